package com.dorronor.shbbiz.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter
import com.dorronor.shbbiz.fragment.HistoryOrderListFragment
import kotlinx.android.synthetic.main.activity_history_order.*

/** History orders in three tabs: completed, refunded and canceled. */
class HistoryOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_order)
        title_name.text = "历史订单"
        title_back.setOnClickListener { finish() }
        val titles = arrayOf<CharSequence>(getString(R.string.已完成), "已退款", getString(R.string.已取消))
        val pages = listOf<Fragment>(
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_COMPLETED),
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_REFUNDED),
            HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_CANCELED)
        )
        viewPager.adapter = OrderListFragmentAdapter(supportFragmentManager, titles, pages)
        viewPager.offscreenPageLimit = 2
        tableLayout.setupWithViewPager(viewPager)
    }
}
