package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_bulletin_manager.*

/**
 * Edits the shop bulletin handed in as "info" and returns the new text as "info".
 */
class BulletinManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulletin_manager)
        title_back.setOnClickListener { finish() }
        et_info.setText(intent.getStringExtra("info"))
        bt_save.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("info", et_info.text.toString()))
            finish()
        }
    }
}
