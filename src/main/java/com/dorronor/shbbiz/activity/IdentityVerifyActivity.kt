package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.biz.httputils.mode.Verify
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.Api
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
        showVerifyState(verify?.id_photo, tv_state, bt_commit)
    }
}

/**
 * A part of the verification is submitted once its photo is there; until then the button opens
 * the merchant verification page (Api.IDENTIFY), if Api.appInfo has set it.
 */
internal fun BaseActivity.showVerifyState(photo: String?, state: TextView, commit: Button) {
    val submitted = !photo.isNullOrEmpty()
    state.text = if (submitted) "已提交" else "未提交"
    commit.visibility = if (submitted || Api.IDENTIFY == null) View.GONE else View.VISIBLE
    commit.setOnClickListener {
        startActivity(Intent(this, IdentifyWebViewActivity::class.java).putExtra("url", Api.IDENTIFY))
    }
}
