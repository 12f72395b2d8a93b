package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.biz.httputils.mode.Verify
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.activity_identity_verify.*

/**
 * 身份认证: shows the name, id number and id photo of the "verify" extra (null before the settings
 * screen has loaded it, so everything stays empty).
 */
class IdentityVerifyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_verify)
        title_back.setOnClickListener { finish() }
        val verify = intent.extras?.getSerializable("verify") as Verify?
        tv_realname.text = verify?.realname
        tv_id_number.text = verify?.id_number
        Utils.setImg(this, iv_photo, verify?.id_photo)
        bt_commit.setOnClickListener {
            throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
        }
    }
}
