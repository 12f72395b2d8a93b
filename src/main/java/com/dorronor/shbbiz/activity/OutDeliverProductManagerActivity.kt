package com.dorronor.shbbiz.activity

import android.os.Bundle

/**
 * The older takeout goods entry: hands over to GoodsManagerActivity's takeout list.
 */
class OutDeliverProductManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(GoodsManagerActivity.buildIntent(this, false))
        finish()
    }
}
