package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.biz.httputils.mode.Verify
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.activity_business_license.*

/**
 * 营业执照: shows the business licence photo of the "verify" extra (null before the settings screen has
 * loaded it, so the photo stays empty).
 */
class BusinessLicenseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_license)
        title_back.setOnClickListener { finish() }
        val verify = intent.extras?.getSerializable("verify") as Verify?
        Utils.setImg(this, iv_photo, verify?.yyzz_photo)
        showVerifyState(verify?.yyzz_photo, tv_state, bt_commit)
    }
}
