/*
 * Binds each goods row through data binding and passes showType so the layout picks its mode. Taps
 * on the row or on its edit and shelf buttons go out through the base adapter's listeners, with
 * the holder's current position. In sort mode, rows are reordered inside mData itself, either by
 * the top button or by a drag from the handle. A drag needs touchHelper to be set and reports its
 * moves to onMove. items then exposes the new order.
 */
package com.dorronor.shbbiz.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ListLayoutGoodsLayoutBinding
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import java.util.Collections

/**
 * Goods rows of one category. showType picks the row's mode: 18 sale (edit, on/off shelf), 19 batch
 * (a tap selects), 20 sort (drag the handle or move to the top).
 */
class GoodsListAdapter : DataBindingAdapter<GoodsInfoBean>(), ItemTouchCallBack.OnItemTouchListener {

    var showType = SHOW_TYPE_SALE
    var touchHelper: ItemTouchHelper? = null
    val items: List<GoodsInfoBean> get() = mData

    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        val item = mData[position]
        val binding = holder.dataBinding as ListLayoutGoodsLayoutBinding
        binding.itemData = item
        binding.showType = showType
        binding.executePendingBindings()
        binding.root.setOnClickListener { onItemClickListener?.invoke(holder.adapterPosition, item) }
        binding.tvEdit.setOnClickListener { onItemActionClickListener?.invoke(holder.adapterPosition, item, ACTION_EDIT) }
        binding.tvShangJia.setOnClickListener { onItemActionClickListener?.invoke(holder.adapterPosition, item, ACTION_ON_SALE) }
        binding.tvXiajia.setOnClickListener { onItemActionClickListener?.invoke(holder.adapterPosition, item, ACTION_OFF_SALE) }
        binding.tvTop.setOnClickListener {
            val from = holder.adapterPosition
            // Moves the tapped item to index 0 and shifts the rows above it down by one; for
            // example, moving index 3 turns old 0..2 into 1..3.
            mData.add(0, mData.removeAt(from))
            notifyItemMoved(from, 0)
        }
        binding.ivSort.setOnLongClickListener {
            touchHelper?.startDrag(holder)
            true
        }
    }

    override fun onMove(from: Int, to: Int): Boolean {
        // Swapping the two entries and notifying the move keeps mData in the order the list shows.
        Collections.swap(mData, from, to)
        notifyItemMoved(from, to)
        return true
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.list_layout_goods_layout

    companion object {
        const val SHOW_TYPE_SALE = 18
        const val SHOW_TYPE_BATCH = 19
        const val SHOW_TYPE_SORT = 20
        const val ACTION_EDIT = 1
        const val ACTION_ON_SALE = 2
        const val ACTION_OFF_SALE = 3
    }
}
