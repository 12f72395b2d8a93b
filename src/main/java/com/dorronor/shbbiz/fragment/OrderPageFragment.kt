/*
 * Subclasses choose the list by overriding refreshKey, status, orderType and date, and may replace
 * bindViewModel, request, detailIntent and onOperation. Requests go to HistoryOrderViewModel.
 * Results return through its pageData LiveData, whose page number decides whether the adapter is
 * cleared, while a second LiveData ends both refresh indicators. The EventBus registration lives
 * from onViewCreated to onDestroyView. wasResumed skips the first resume, because onViewCreated
 * has already asked for page 1.
 */
package com.dorronor.shbbiz.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.EvaluationReplyActivity
import com.dorronor.shbbiz.activity.OrderDetailActivity
import com.dorronor.shbbiz.activity.TangShiOrderDetailActivity
import com.dorronor.shbbiz.activity.ThreeOrderDetailActivity
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.model.RefreshEvent
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.HistoryOrderViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_order_page.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A paged order list ("biz/order/items" of one status, one date and one kind, each optional).
 * Pull reloads page 1, load-more asks for the page after the last one that arrived; a
 * RefreshEvent carrying refreshKey, a pager turning to this page, or coming back to the shown
 * page, reloads page 1.
 */
open class OrderPageFragment : Fragment() {
    /**
     * With the default null, only a RefreshEvent whose message is also null triggers a reload,
     * since Kotlin == treats two nulls as equal.
     */
    protected open val refreshKey: String? = null
    protected open val status: Int? = null
    protected open val orderType: String? = null
    protected open val date: String? = null
    private lateinit var adapter: CommonOrderAdapter
    private lateinit var historyViewModel: HistoryOrderViewModel
    /**
     * The last page that arrived, not the last one requested, so a load-more that brings no page
     * asks for the same page again next time.
     */
    private var currentPage = 1
    private var wasResumed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CommonOrderAdapter(requireContext())
        // The adapter's reload action restarts from page 1.
        adapter.setOnReloadListener { request(1) }
        adapter.setOnItemClickListener(object : BaseListener<Item>() {
            override fun onItemClick(position: Int, item: Item) {
                // A null intent, from an unknown source, makes the click do nothing.
                detailIntent(item)?.let { startActivity(it) }
            }
        })
        adapter.setWaiMaiOperationListener { key, item -> onOperation(key, item) }
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = adapter
        srlRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
        srlRefresh.setRefreshFooter(ClassicsFooter(requireContext()))
        srlRefresh.setOnRefreshListener { request(1) }
        // E.g. with page 3 shown, load-more requests page 4.
        srlRefresh.setOnLoadMoreListener { request(currentPage + 1) }
        EventBus.getDefault().register(this)
        // Must run before request, which reads the lateinit historyViewModel and would otherwise
        // throw.
        bindViewModel()
        request(1)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes reload only while the fragment is both visible and the pager's current
        // page.
        if (wasResumed && isVisible && userVisibleHint) request(1)
        wasResumed = true
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view check skips hints that arrive before onViewCreated, when the view model and
        // list are not set up yet.
        if (isVisibleToUser && view != null) request(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so a recreated view's first resume does not load page 1 twice.
        wasResumed = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        if (refreshKey == event.getmMsg()) request(1)
    }

    protected open fun bindViewModel() {
        historyViewModel = obtainViewModel(HistoryOrderViewModel::class.java)
        observe(historyViewModel.pageData, historyViewModel.refreshOrLoadMoreResult)
    }

    protected open fun request(page: Int) {
        // date is passed as both bounds, so a set date limits the list to that one day.
        historyViewModel.requestOrderList(page, status, orderType, date, date, null)
    }

    protected fun observe(pageData: LiveData<PageData<ArrayList<Item>>>, finished: LiveData<Boolean>) {
        pageData.observe(viewLifecycleOwner, Observer {
            // E.g. page 3 arrives: currentPage becomes 3 and the list is appended.
            currentPage = it.page
            // Page 1 replaces the list; any later page appends to it.
            if (it.page == 1) adapter.clearData()
            adapter.addData(it.data)
            adapter.notifyDataSetChanged()
        })
        finished.observe(viewLifecycleOwner, Observer {
            // Both indicators are finished because the flag does not say which action started the
            // load.
            srlRefresh?.finishRefresh()
            srlRefresh?.finishLoadMore()
        })
    }

    /**
     * item.from picks the detail screen; note that ThreeOrderDetailActivity takes the order id
     * before the context.
     */
    protected open fun detailIntent(item: Item): Intent? = when (item.from) {
        "waimai" -> OrderDetailActivity.buildIntent(requireContext(), item.order_id)
        "own" -> ThreeOrderDetailActivity.buildIntent(item.order_id, requireContext())
        "dinein" -> TangShiOrderDetailActivity.buildIntent(requireContext(), item.order_id)
        else -> null
    }

    /** The rows of "biz/order/items" carry only the comment buttons. */
    protected open fun onOperation(key: String, item: Item) {
        // Other keys are ignored; viewComment is true only for seeComment, and comment_id is null
        // when the item has no comment_info.
        if (key == "replyComment" || key == "seeComment") {
            startActivity(Intent(requireContext(), EvaluationReplyActivity::class.java)
                .putExtra("comment_id", item.comment_info?.comment_id).putExtra("viewComment", key == "seeComment"))
        }
    }
}
