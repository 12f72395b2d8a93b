package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.biz.httputils.mode.Data
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_waimai_resume.*

/**
 * Shows the takeout order or coupon that "biz/quan/get" has just verified for a code (Bundle
 * extra "data"); the merchant closes it when done.
 */
class WaimaiResumeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waimai_resume)
        title_name.text = getString(R.string.券码核销)
        title_back.setOnClickListener { finish() }
        val data = intent.extras?.getSerializable("data") as Data?
        tv_content.text = listOf(
            "核销成功", data?.title, data?.order_id?.let { getString(R.string.订单编号f, it) }, data?.code,
            data?.amount, data?.contact, data?.mobile, data?.addr
        ).filterNot { it.isNullOrEmpty() }.joinToString("\n")
        tv_confirm.setOnClickListener { finish() }
    }
}
