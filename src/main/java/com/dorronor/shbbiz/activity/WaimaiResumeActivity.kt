package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import com.biz.httputils.mode.Data
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_waimai_resume.*

/**
 * Shows the takeout order or coupon that "biz/quan/get" has just verified for a code (Bundle
 * extra "data"); the merchant closes it when done. A coupon whose answer carries redirect_url
 * opens that page instead, as a scanned one does.
 */
class WaimaiResumeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.extras?.getSerializable("data") as Data?
        if (!data?.redirect_url.isNullOrEmpty()) {
            startActivity(Intent(this, IdentifyWebViewActivity::class.java).putExtra("url", data?.redirect_url)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
            return
        }
        setContentView(R.layout.activity_waimai_resume)
        title_name.text = getString(R.string.券码核销)
        title_back.setOnClickListener { finish() }
        tv_content.text = listOf(
            "核销成功", data?.title, data?.day_num?.let { getString(R.string.订单编号f, "#$it") }, data?.code,
            data?.amount, data?.contact, data?.mobile, data?.addr
        ).filterNot { it.isNullOrEmpty() }.joinToString("\n")
        tv_confirm.setOnClickListener { finish() }
    }
}
