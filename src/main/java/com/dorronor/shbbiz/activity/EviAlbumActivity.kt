/*
 * A single shop-info request fills the grid's PhotoAdapter once with photo_list. A tap hands the
 * adapter's whole photo list and the tapped index to LookImageActivity as "pics" and "page".
 */
package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.PhotoAdapter
import kotlinx.android.synthetic.main.activity_evi_album.*
import org.json.JSONObject

/**
 * 实景相册 (shop photo album) of the album kind given as "type": the photos of the shop info; a
 * tapped photo opens the image viewer there.
 */
class EviAlbumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evi_album)
        title_back.setOnClickListener { finish() }
        val adapter = PhotoAdapter(this)
        gv_photo.adapter = adapter
        // adapter.datas is read at tap time, so the viewer gets the list as loaded when the tap
        // happens.
        gv_photo.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, LookImageActivity::class.java)
                .putStringArrayListExtra("pics", adapter.datas).putExtra("page", position))
        }
        // With a missing "type" extra, org.json's put with a null value leaves the key out, and
        // the request body is "{}".
        val json = JSONObject().put("type", intent.getStringExtra("type"))
        HttpRequestUtil.httpRequest("biz/shop/info/info", json.toString(), object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                // A null photo_list shows an empty grid.
                adapter.setDatas(response.data.photo_list ?: emptyList())
                adapter.notifyDataSetChanged()
            }
        })
    }
}
