package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_evi_album.*

/**
 * 实景相册 (shop photo album) of the album kind given as "type".
 */
class EviAlbumActivity : BaseActivity() {

    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evi_album)
        title_back.setOnClickListener { finish() }
        type = intent.getStringExtra("type")
        bt_upload.setOnClickListener {
            throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
        }
    }
}
