package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_set_bank.*

/**
 * 银行卡设置 (bank card settings).
 */
class SetBankActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_bank)
        title_back.setOnClickListener { finish() }
        bt_save.setOnClickListener {
            throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
        }
    }
}
