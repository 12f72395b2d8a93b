/*
 * Lists orders in a RecyclerView and turns each order's show_btn into buttons built by
 * WaiMaiBtnHelper. While the list is empty, it reports a single item of an empty type: a centered
 * text that calls the reload listener when tapped. Otherwise each position maps to one Item. The
 * owner fills the adapter with clearData and addData and must call a notify method itself, since
 * neither of them does. Taps on a row, a button or the empty text go out through three optional
 * listeners.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.common.utils.TimeFormatUtil
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper
import kotlinx.android.synthetic.main.item_common_order.view.*

/**
 * Order rows (number, state, order time and, for a reservation, its delivery time) with the
 * WaiMaiBtnHelper buttons of each item's show_btn; a tapped button reports its key. An empty list shows one row that asks the owner to reload.
 */
class CommonOrderAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<Item>()
    private val btnHelper = WaiMaiBtnHelper()
    private var itemClickListener: BaseListener<Item>? = null
    private var operationListener: ((String, Item) -> Unit)? = null
    private var reloadListener: (() -> Unit)? = null

    fun setOnItemClickListener(listener: BaseListener<Item>) {
        itemClickListener = listener
    }

    fun setWaiMaiOperationListener(listener: (String, Item) -> Unit) {
        operationListener = listener
    }

    fun setOnReloadListener(listener: () -> Unit) {
        reloadListener = listener
    }

    fun clearData() = data.clear()

    fun addData(items: ArrayList<Item>?) {
        items?.let { data.addAll(it) }
    }

    // An empty list still counts one row so the reload text is shown; for example, 0 items give 1
    // and 3 items give 3.
    override fun getItemCount() = if (data.isEmpty()) 1 else data.size

    // The type depends only on whether the list is empty, so position 0 is the empty row exactly
    // when data is empty.
    override fun getItemViewType(position: Int) = if (data.isEmpty()) TYPE_EMPTY else TYPE_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_EMPTY) {
            TextView(context).apply {
                text = "暂无订单，点击刷新"
                gravity = Gravity.CENTER
                // setPadding takes raw pixels, here 96 above and below.
                setPadding(0, 96, 0, 96)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setOnClickListener { reloadListener?.invoke() }
            }
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_common_order, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has nothing to bind; its text and click handler were set when it was
        // created.
        if (holder.itemViewType == TYPE_EMPTY) return
        val item = data[position]
        val view = holder.itemView
        view.tv_day_num.text = context.getString(R.string.订单编号f, "#" + item.day_num) + "  " + item.order_status_label.orEmpty()
        view.tv_time.text =
            context.getString(R.string.下单时间f, TimeFormatUtil.timestampFormat(item.dateline, "MM-dd HH:mm")) +
                    if (item.pei_time.isNullOrEmpty() || item.pei_time == "0") "" else "  " + context.getString(R.string.送达时间f, item.pei_time_label)
        view.tv_addr.text = item.addr
        view.tv_amount.text = NumberFormatUtils.getInstance().format(item.amount)
        // Holders are reused, so the buttons are rebuilt on every bind; without clearing, a
        // recycled row would keep the previous order's buttons.
        view.ll_buttons.removeAllViews()
        btnHelper.addToContainer(view.ll_buttons, btnHelper.getButtonList(item.show_btn).map { config ->
            btnHelper.buildButton(context, config).apply {
                // Reports the button's key together with the item captured at bind time.
                setOnClickListener { operationListener?.invoke(config.key, item) }
            }
        })
        // position is the one given to this bind and is not read again at tap time.
        view.setOnClickListener { itemClickListener?.onItemClick(position, item) }
    }

    private companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_ORDER = 1
    }
}
