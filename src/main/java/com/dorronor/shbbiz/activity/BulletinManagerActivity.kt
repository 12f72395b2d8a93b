package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.Api
import com.dorronor.shbbiz.model.RefreshEvent
import kotlinx.android.synthetic.main.activity_bulletin_manager.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Edits the shop bulletin handed in as "info", saves it through Api.API_BASIC_SHOP_INFO and
 * returns the new text as "info"; on a failed save HttpRequestUtil shows the server's message
 * and the page stays open.
 */
class BulletinManagerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bulletin_manager)
        title_back.setOnClickListener { finish() }
        et_info.setText(intent.getStringExtra("info"))
        bt_save.setOnClickListener {
            val info = et_info.text.toString()
            val json = JSONObject().put("info", info).toString()
            HttpRequestUtil.httpRequest(Api.API_BASIC_SHOP_INFO, json, object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse) {
                    EventBus.getDefault().post(RefreshEvent("shop_set"))
                    setResult(Activity.RESULT_OK, Intent().putExtra("info", info))
                    finish()
                }
            })
        }
    }
}
