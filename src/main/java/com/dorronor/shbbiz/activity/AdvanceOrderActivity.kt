package com.dorronor.shbbiz.activity

import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_advance_order.*

/** Reservation orders ("预订单"); listing them by date is not here yet. */
class AdvanceOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_order)
        title_name.text = "预订单"
        title_back.setOnClickListener { finish() }
        tv_date.setOnClickListener { throw UnsupportedOperationException("finished in issue: Takeout orders") }
    }
}
