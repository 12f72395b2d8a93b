package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.biz.httputils.mode.Verify
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.activity_catering_license.*

/**
 * 餐饮服务许可: shows the catering licence photo of the "verify" extra (null before the settings screen has
 * loaded it, so the photo stays empty).
 */
class CateringLicenseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catering_license)
        title_back.setOnClickListener { finish() }
        val verify = intent.extras?.getSerializable("verify") as Verify?
        Utils.setImg(this, iv_photo, verify?.cy_photo)
        showVerifyState(verify?.cy_photo, tv_state, bt_commit)
    }
}
