/*
 * Loads the shop info once on creation and fills three labels from its my_bank part. When my_bank
 * is null, the bank name reads "未设置" and the account name and number stay empty after their
 * labels.
 */
package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_set_bank.*

/**
 * 银行卡设置 (bank card settings): the bank account of the shop info that the shop's money is
 * paid out to.
 */
class SetBankActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_bank)
        title_back.setOnClickListener { finish() }
        HttpRequestUtil.httpRequest("biz/shop/info/info", "{}", object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                // bank is null when no account is returned; each of the three fields then falls
                // back on its own.
                val bank = response.data.my_bank
                tv_bank_name.text = "开户银行：" + (bank?.bank_name ?: "未设置")
                tv_account_name.text = "开户名：" + (bank?.account_name ?: "")
                tv_account_number.text = "银行卡号：" + (bank?.account_number ?: "")
            }
        })
    }
}
