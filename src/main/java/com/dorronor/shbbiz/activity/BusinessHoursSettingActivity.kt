/*
 * Both the initial shop-info call and the hours update go through request. Its success handler
 * redraws the hours line and the slot list from business_hours and yy_peitime in the response.
 * Slot edits happen in EditorSendTimeActivity, which receives the full list, the mode and a
 * position. Its returned list replaces the local one through onActivityResult and showSlots.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.PeiTime
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.TimePickerDialog
import com.dorronor.shbbiz.model.Api
import kotlinx.android.synthetic.main.activity_business_hours_setting.*
import org.json.JSONObject

/**
 * Business hours of the shop info (picked with TimePickerDialog, saved through
 * Api.API_UPDATE_PS_TIME) and its delivery time slots yy_peitime (each added or edited in
 * EditorSendTimeActivity, which saves the whole list and returns it as "pei_times").
 */
class BusinessHoursSettingActivity : BaseActivity() {
    /**
     * Replaced as a whole by showSlots. It is sent as a Serializable extra, so it is kept as an
     * ArrayList.
     */
    private var peiTimes = ArrayList<PeiTime>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_hours_setting)
        title_back.setOnClickListener { finish() }
        tv_business_time.setOnClickListener {
            val dialog = TimePickerDialog(this)
            // The picked start and end are sent as stime and ltime. The screen refreshes from that
            // call's response.
            dialog.setOnConfirmListener { start, end ->
                request(Api.API_UPDATE_PS_TIME, JSONObject().put("stime", start).put("ltime", end))
            }
            dialog.show()
        }
        // "add" with position -1 is for a new slot; rows use "repair" with their index.
        tv_send_time.setOnClickListener { editSlot("add", -1) }
        request("biz/shop/info/info", JSONObject())
    }

    private fun request(api: String, json: JSONObject) {
        HttpRequestUtil.httpRequest(api, json.toString(), object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                val hours = response.data.business_hours ?: emptyList()
                // Ranges are joined with a full-width comma, for example
                // "08:00-12:00，14:00-20:00". A null list leaves only the label.
                tv_business_time.text = "营业时间  " + hours.joinToString("，") { "${it.stime}-${it.ltime}" }
                showSlots(response.data.yy_peitime)
            }
        })
    }

    private fun showSlots(slots: List<PeiTime>?) {
        // A null list becomes empty. The copy keeps the list an ArrayList for the Intent extra.
        peiTimes = ArrayList(slots ?: emptyList())
        ll_slots.removeAllViews()
        peiTimes.forEachIndexed { i, slot ->
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, ll_slots, false) as TextView
            row.text = "${slot.stime}-${slot.ltime}"
            // Each row captures its own index i, so a tap edits that slot.
            row.setOnClickListener { editSlot("repair", i) }
            ll_slots.addView(row)
        }
    }

    private fun editSlot(type: String, position: Int) {
        val intent = Intent(this, EditorSendTimeActivity::class.java)
            .putExtra("type", type).putExtra("pei_times", peiTimes).putExtra("position", position)
        startActivityForResult(intent, REQUEST_SLOTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as backing out with RESULT_CANCELED, leaves the slots as they
        // were.
        if (requestCode == REQUEST_SLOTS && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            showSlots(data?.getSerializableExtra("pei_times") as List<PeiTime>?)
        }
    }

    private companion object {
        const val REQUEST_SLOTS = 1
    }
}
