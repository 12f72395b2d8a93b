/*
 * Every load goes through request(page), which asks the view model for reservation orders filtered
 * by the current date. Answers come back through LiveData. pageData replaces the list on page 1
 * and appends on later pages. refreshOrLoadMoreResult stops both refresh indicators. A true
 * operationResult reloads from page 1. onResume also reloads page 1, so the list is fetched on
 * first open and again whenever the screen returns.
 */
package com.dorronor.shbbiz.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.operate
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.activity_advance_order.*
import java.util.Calendar
import java.util.Locale

/**
 * Reservation orders ("预订单", "biz/waimai/order/yuding"), of every day or of the delivery date
 * picked ("yyyy-MM-dd"); paged and refreshable, with the same buttons and detail as the order tabs.
 */
class AdvanceOrderActivity : BaseActivity() {
    private lateinit var viewModel: WaiMaiOrderViewModel
    private val adapter by lazy { CommonOrderAdapter(this) }
    /**
     * A null date means all dates and is passed unchanged to requestBookOrderList.
     */
    private var date: String? = null
    /**
     * Holds the page number of the last response, so load-more asks for the one after it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_order)
        title_name.text = "预订单"
        title_back.setOnClickListener { finish() }
        viewModel = obtainViewModel(WaiMaiOrderViewModel::class.java)
        adapter.setOnReloadListener { request(1) }
        adapter.setOnItemClickListener(object : BaseListener<Item>() {
            override fun onItemClick(position: Int, item: Item) =
                startActivity(OrderDetailActivity.buildIntent(this@AdvanceOrderActivity, item.order_id))
        })
        // An order without comment_info passes a null comment id to operate.
        adapter.setWaiMaiOperationListener { key, item -> viewModel.operate(this, key, item.order_id, item.comment_info?.comment_id) }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        srlRefresh.setRefreshHeader(ClassicsHeader(this))
        srlRefresh.setRefreshFooter(ClassicsFooter(this))
        srlRefresh.setOnRefreshListener { request(1) }
        srlRefresh.setOnLoadMoreListener { request(page + 1) }
        viewModel.pageData.observe(this, Observer {
            // The page is taken from the response rather than the request, so a load-more that
            // never answers does not skip a page.
            page = it.page
            if (it.page == 1) adapter.clearData()
            adapter.addData(it.data)
            adapter.notifyDataSetChanged()
        })
        viewModel.refreshOrLoadMoreResult.observe(this, Observer {
            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
        })
        viewModel.operationResult.observe(this, Observer { if (it) request(1) })
        tv_date.setOnClickListener { pickDate() }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, which is why onCreate makes no request of its own.
        request(1)
    }

    private fun pickDate() {
        val now = Calendar.getInstance()
        // DatePicker months start at 0, hence the month + 1. A month of 0 and day 5 formats as
        // "-01-05".
        DatePickerDialog(this, { _, year, month, day ->
            showDate(String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day))
        }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).apply {
            // The neutral button clears the date filter and reloads every day's orders.
            setButton(DialogInterface.BUTTON_NEUTRAL, "全部日期") { _, _ -> showDate(null) }
        }.show()
    }

    private fun showDate(picked: String?) {
        date = picked
        tv_date.text = picked ?: "全部日期"
        request(1)
    }

    private fun request(page: Int) = viewModel.requestBookOrderList(null, page, date)
}
