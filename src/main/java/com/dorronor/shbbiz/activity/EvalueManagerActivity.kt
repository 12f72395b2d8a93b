/*
 * load(page) records the page and asks the view model for a page of completed takeout orders. The
 * pageData observer keeps only orders with a comment id. It clears on page 1, appends otherwise,
 * and skips ahead when a page has no commented orders. refreshOrLoadMoreResult stops both
 * indicators. The EventBus registration in onCreate is paired with unregistering in onDestroy, so
 * "eva_ok" events only reach the live screen.
 */
package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.model.RefreshEvent
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.HistoryOrderViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.activity_evalue_manager.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 评价管理 (the review list): the completed takeout orders that have a comment, paged from the
 * history orders. A row, or its reply / see-comment button, opens EvaluationReplyActivity; a
 * sent reply ("eva_ok") reloads the list.
 */
class EvalueManagerActivity : BaseActivity() {
    private lateinit var viewModel: HistoryOrderViewModel
    private lateinit var adapter: CommonOrderAdapter
    /**
     * Set by load before the response arrives, so it holds the page last requested.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evalue_manager)
        title_back.setOnClickListener { finish() }
        viewModel = obtainViewModel(HistoryOrderViewModel::class.java)
        adapter = CommonOrderAdapter(this)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // autoRefresh shows the header and fires the refresh listener, which calls load(1).
        adapter.setOnReloadListener { srlRefresh.autoRefresh() }
        adapter.setOnItemClickListener(object : BaseListener<Item>() {
            // A row opens in view mode when its seeComment button flag is "1".
            override fun onItemClick(position: Int, item: Item) = open(item, item.show_btn?.get("seeComment") == "1")
        })
        adapter.setWaiMaiOperationListener { key, item -> open(item, key == "seeComment") }
        viewModel.pageData.observe(this, Observer {
            if (it.page == 1) adapter.clearData()
            // Orders with null comment_info or an empty comment_id are dropped; for example, 3 of
            // 10 orders on a page are shown.
            val commented = it.data.filter { item -> !item.comment_info?.comment_id.isNullOrEmpty() }
            adapter.addData(ArrayList(commented))
            adapter.notifyDataSetChanged()
            // A page without comments gives nothing to show or scroll to, so the next one is asked for.
            if (commented.isEmpty() && it.data.isNotEmpty()) load(it.page + 1)
        })
        viewModel.refreshOrLoadMoreResult.observe(this, Observer {
            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
        })
        srlRefresh.setRefreshHeader(ClassicsHeader(this))
        srlRefresh.setRefreshFooter(ClassicsFooter(this))
        srlRefresh.setOnRefreshListener { load(1) }
        srlRefresh.setOnLoadMoreListener { load(page + 1) }
        // Registered before the first load so that a reply sent from EvaluationReplyActivity
        // reaches onRefreshEvent.
        EventBus.getDefault().register(this)
        srlRefresh.autoRefresh()
    }

    private fun load(page: Int) {
        this.page = page
        // Only page varies; the other arguments fix the takeout history list.
        viewModel.requestOrderList(page, 1, "waimai", null, null, null)
    }

    private fun open(item: Item, viewComment: Boolean) {
        // Only orders that passed the comment filter reach the adapter, so comment_info is present
        // here.
        startActivity(Intent(this, EvaluationReplyActivity::class.java)
            .putExtra("comment_id", item.comment_info.comment_id).putExtra("viewComment", viewComment))
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        // Other RefreshEvent messages are ignored.
        if (event.getmMsg() == "eva_ok") load(1)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the destroyed screen.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
