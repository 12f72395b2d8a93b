package com.dorronor.shbbiz.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.activity_order_detail.*

/** Takeout order detail for the extra "order_id"; its operations and printing are not here yet. */
class OrderDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        title_name.text = "订单详情"
        title_back.setOnClickListener { finish() }
        tv_order_id.text = getString(R.string.订单编号f, intent.getStringExtra(EXTRA_ORDER_ID))
        tv_print.setOnClickListener { throw UnsupportedOperationException("finished in issue: Takeout orders") }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "order_id"

        @JvmStatic
        fun buildIntent(context: Context, orderId: String?): Intent =
            Intent(context, OrderDetailActivity::class.java).putExtra(EXTRA_ORDER_ID, orderId)
    }
}
