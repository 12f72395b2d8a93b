package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.TimePickerDialog
import kotlinx.android.synthetic.main.activity_business_hours_setting.*

/**
 * Business hours (picked with TimePickerDialog) and the delivery time slots (edited in
 * EditorSendTimeActivity).
 */
class BusinessHoursSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_hours_setting)
        title_back.setOnClickListener { finish() }
        tv_business_time.setOnClickListener {
            val dialog = TimePickerDialog(this)
            dialog.setOnConfirmListener { _, _ ->
                throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
            }
            dialog.show()
        }
        tv_send_time.setOnClickListener {
            throw UnsupportedOperationException("finished in issue: Shop: dashboard, settings and their pages ...")
        }
    }
}
