/*
 * Shows a paged list of past orders, filtered by a status derived from the list-type argument, an
 * order type, a time range and search text. Pull-to-refresh resets to page 1 and load-more
 * advances currentPage, and both ask HistoryOrderViewModel for that page. Page 1 results replace
 * the adapter contents, later pages are appended, and every result stops both spinners. A refresh
 * is started by becoming visible, resuming, setting searchContent, or the adapter's reload
 * callback.
 */
package com.dorronor.shbbiz.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.HistoryOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_history_order_list.*

class HistoryOrderListFragment : Fragment() {

    // Created in initView, which runs from onViewCreated before onActivityCreated registers the
    // observers that use it.
    private lateinit var adapter: CommonOrderAdapter
    // Stays null when newInstance got null, and getStatus then sends no status.
    private var orderListType: Int? = null
    private var startTime: String? = null
    private var endTime: String? = null
    // One-based; refresh sets it to 1 and load-more adds 1 before each request.
    private var currentPage = 1
    private lateinit var viewModel: HistoryOrderViewModel

    // Setting it starts an auto refresh through srlRefresh, so it needs the view to exist.
    var searchContent: String? = null
        set(value) {
            field = value
            srlRefresh.autoRefresh()
        }
    // Read only when a request is made, so a change shows on the next refresh or load-more.
    var orderType: String? = null

    // Only stores the range; nothing is reloaded until the next refresh.
    fun setTime(startTime: String?, endTime: String?) {
        this.startTime = startTime
        this.endTime = endTime
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history_order_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = obtainViewModel(HistoryOrderViewModel::class.java)
        initObserver()
    }

    private fun initObserver() {
        // For example, a page-1 result clears the list before its items are added, while a page-2
        // result is appended below page 1.
        viewModel.pageData.observe(viewLifecycleOwner, Observer {
            if (it.page == 1) {
                adapter.clearData()
            }
            adapter.addData(it.data)
            adapter.notifyDataSetChanged()
        })

        // Both spinners are stopped because the result does not say whether a refresh or a
        // load-more finished.
        viewModel.refreshOrLoadMoreResult.observe(viewLifecycleOwner, Observer {
            srlRefresh?.finishRefresh()
            srlRefresh?.finishLoadMore()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When newInstance got null there is no arguments bundle, so this stays null.
        orderListType = arguments?.getInt(ARG_KEY_ORDER_TYPE)

        initView()
    }

    // Maps the list type to the status sent with each request: 18 gives 1, 19 gives 2 and 20 gives
    // 3. Any other value, including null, gives null.
    private fun getStatus(): Int? {
        return when (orderListType) {
            ORDER_LIST_TYPE_COMPLETED -> 1
            ORDER_LIST_TYPE_REFUNDED -> 2
            ORDER_LIST_TYPE_CANCELED -> 3
            else -> null
        }
    }

    private fun initView() {
        srlRefresh.setRefreshHeader(ClassicsHeader(context!!))
        srlRefresh.setRefreshFooter(ClassicsFooter(context!!))
        // Every filter is read at request time, so current values of orderType, the time range and
        // searchContent apply.
        srlRefresh.setOnRefreshListener {
            currentPage = 1
            viewModel.requestOrderList(
                currentPage, getStatus(),
                orderType, startTime, endTime, searchContent
            )
        }
        srlRefresh.setOnLoadMoreListener {
            currentPage += 1
            viewModel.requestOrderList(
                currentPage, getStatus(),
                orderType, startTime, endTime, searchContent
            )
        }

        rvList.layoutManager = LinearLayoutManager(context!!)
        adapter = CommonOrderAdapter(context!!)
        // Lets the adapter start the same refresh path as a pull-down.
        adapter.setOnReloadListener {
            srlRefresh.autoRefresh()
        }
        rvList.adapter = adapter
        adapter.setOnItemClickListener(object : BaseListener<Item>() {
            override fun onItemClick(position: Int, item: Item) {

                // Items whose from is none of these three values do nothing when tapped.
                when (item.from) {
                    "waimai" -> {
                        startActivity(OrderDetailActivity.buildIntent(context!!, item.order_id))
                    }
                    "own" -> {
                        startActivity(
                            ThreeOrderDetailActivity.buildIntent(
                                item.order_id,
                                context!!
                            )
                        )
                    }
                    "dinein" -> {
                        startActivity(
                            TangShiOrderDetailActivity.buildIntent(
                                context!!,
                                item.order_id
                            )
                        )
                    }
                }
            }
        })
        // Both keys open EvaluationReplyActivity with the comment id, and seeComment also sets
        // viewComment; other keys are ignored.
        adapter.setWaiMaiOperationListener { key, item ->
            if (key == "replyComment") {
                val intent = Intent(activity, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                startActivity(intent)
            } else if (key == "seeComment") {
                val intent = Intent(context!!, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                intent.putExtra("viewComment", true)
                startActivity(intent)
            }

        }
    }

    // Refreshes when the fragment becomes visible; before the view exists, view is null and
    // nothing happens.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.takeIf { isVisibleToUser }
            ?.autoRefresh()
    }

    // Refreshes on resume only while userVisibleHint is true, so a resumed but hidden page does
    // not load.
    override fun onResume() {
        super.onResume()
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)?.takeIf { userVisibleHint }?.autoRefresh()
    }

    companion object {

        private const val ARG_KEY_ORDER_TYPE = "orderType"
        const val ORDER_LIST_TYPE_COMPLETED = 18 //已完成
        const val ORDER_LIST_TYPE_REFUNDED = 19    //已退款
        const val ORDER_LIST_TYPE_CANCELED = 20    //已取消

        @JvmStatic
        fun newInstance(orderListType: Int?) = HistoryOrderListFragment().apply {
            orderListType?.let {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ORDER_TYPE, it)
                }
            }
        }
    }
}
