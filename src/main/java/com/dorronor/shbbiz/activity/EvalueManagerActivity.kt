package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_evalue_manager.*

/**
 * 评价管理 (the review list).
 */
class EvalueManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evalue_manager)
        title_back.setOnClickListener { finish() }
    }
}
