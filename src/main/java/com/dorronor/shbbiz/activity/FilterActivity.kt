/*
 * Formats the day chosen on the DatePicker and returns it to the caller in the activity result;
 * the back button finishes without setting a result.
 */
package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_filter.*
import java.util.Locale

/** Picks a day; confirming returns RESULT_OK with extra "date" as "yyyy-MM-dd". */
class FilterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        title_name.text = "按日期筛选"
        title_back.setOnClickListener { finish() }
        tv_confirm.setOnClickListener {
            // DatePicker months start at 0, so 1 is added and a month value of 2 is written as
            // "03"; Locale.US keeps the digits ASCII whatever the device locale.
            val date = String.format(Locale.US, "%04d-%02d-%02d", date_picker.year, date_picker.month + 1, date_picker.dayOfMonth)
            setResult(RESULT_OK, Intent().putExtra("date", date))
            finish()
        }
    }
}
