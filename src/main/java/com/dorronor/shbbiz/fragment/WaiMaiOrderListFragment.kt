package com.dorronor.shbbiz.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.biz.httputils.mode.Item
import com.dorronor.shbbiz.activity.OrderDetailActivity
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.operate
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel

/**
 * One takeout tab of OrderMangerFragment: list type 18..22 (receive, send, pick-up, reminder,
 * refund) asks "biz/waimai/order/items" for status 1..5, whose count_obj feeds the tab counters.
 * It reloads page 1 on RefreshEvent of its page index (list type - 18), after an operation
 * succeeds, when its tab is turned to and when the merchant comes back to it.
 */
class WaiMaiOrderListFragment : OrderPageFragment() {
    private val listType: Int get() = requireArguments().getInt(ARG_LIST_TYPE)
    override val refreshKey: String? get() = "" + (listType - 18)
    private lateinit var viewModel: WaiMaiOrderViewModel

    override fun bindViewModel() {
        viewModel = obtainViewModel(WaiMaiOrderViewModel::class.java)
        observe(viewModel.pageData, viewModel.refreshOrLoadMoreResult)
        viewModel.operationResult.observe(viewLifecycleOwner, Observer { if (it) request(1) })
    }

    override fun request(page: Int) {
        viewModel.requestOrderList(listType - 17, page)
    }

    override fun detailIntent(item: Item): Intent? = OrderDetailActivity.buildIntent(requireContext(), item.order_id)

    override fun onOperation(key: String, item: Item) =
        viewModel.operate(requireContext(), key, item.order_id, item.comment_info?.comment_id)


    companion object {
        private const val ARG_LIST_TYPE = "listType"

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(listType: Int, startTime: String?, endTime: String?) = WaiMaiOrderListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LIST_TYPE, listType) }
        }
    }
}
