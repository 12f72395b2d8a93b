/*
 * Keeps a single selection in a list of category titles: the row at selectIndex is marked
 * selected, and tapping another row moves the selection and rebinds every row.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.xiaodd.waimaibiz.R

class CateListAdapter(context: Context) : BaseRvAdapter<GoodsManagerItemsBean>(context) {
    private var selectIndex = 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.itemView.isSelected = selectIndex == position

        holder.itemView.setOnClickListener {
            // Only notify the listener when the selection actually changes
            listener?.let {
                if (selectIndex == position) null else it
            }?.onItemClick(position, item)
            selectIndex = position
            // A full rebind is needed so the previously selected row also clears its selected
            // state.
            notifyDataSetChanged()
        }
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_classification_layout
    }

    fun getSelectedItem(): GoodsManagerItemsBean? {
        // Guards against a list shorter than the index; with no data, 0 > 0 is false, so null is
        // returned.
        return if (data.size > selectIndex) data[selectIndex] else null
    }
}
