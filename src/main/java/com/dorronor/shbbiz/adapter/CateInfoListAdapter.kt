/*
 * Lists category titles in one of two modes. In edit mode an edit icon reports the tapped item to
 * the base adapter's listener, and in sort mode a handle's long press starts a drag through
 * touchHelper. Moves reported to onMove reorder data in place, so getCateIds returns the ids in
 * the order the user arranged.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.xiaodd.waimaibiz.R
import java.util.Collections

class CateInfoListAdapter(context: Context) : BaseRvAdapter<CateInfoBean>(context), ItemTouchCallBack.OnItemTouchListener {

    /**
     * Changing this value updates the icons only after the rows are bound again.
     */
    var currentShowType = SHOW_TYPE_EDIT

    /**
     * Must be set for a long press to start a drag; while it is null, the handle still consumes
     * the press but nothing moves.
     */
    var touchHelper: ItemTouchHelper? = null;
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_edit).visibility = if (currentShowType == SHOW_TYPE_EDIT) View.VISIBLE else View.GONE
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).visibility = if (currentShowType == SHOW_TYPE_SORT) View.VISIBLE else View.GONE

        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_edit).setOnClickListener {
            listener?.onItemClick(position, item)
        }
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).setOnLongClickListener {
            touchHelper?.startDrag(holder)

            return@setOnLongClickListener true
        }
    }

    override fun onMove(from: Int, to: Int): Boolean {
        Collections.swap(data, from, to);
        notifyItemMoved(from, to);
        return true;
    }

    fun getCateIds(): List<String?> {
        return data.map {
            it.cate_id
        }.toList()
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_classification_layout2
    }

    companion object {
        const val SHOW_TYPE_EDIT = 18
        const val SHOW_TYPE_SORT = 19
    }
}
