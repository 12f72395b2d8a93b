/*
 * Shows address entries through data binding with the address item layout. A tap on the row goes
 * to onItemClickListener, and the edit and delete views go to onItemActionClickListener with
 * ACTION_TYPE_EDIT or ACTION_TYPE_DELETE.
 */
package com.dorronor.shbbiz.adapter

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ListItemAddressLayoutBinding
import com.dorronor.shbbiz.model.AddressInfoBean

class AddressAdapter : DataBindingAdapter<AddressInfoBean>() {


    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        val item = mData[position]
        // If the holder's binding is not this layout's type, binding is null and the row stays
        // unbound.
        val binding = holder.dataBinding as? ListItemAddressLayoutBinding
        binding?.run {
            setItem(item)
            root.setOnClickListener {
                onItemClickListener?.invoke(position, item)
            }
            tvEdit.setOnClickListener {
                onItemActionClickListener?.invoke(position, item, ACTION_TYPE_EDIT)
            }
            tvDelete.setOnClickListener {
                onItemActionClickListener?.invoke(position, item, ACTION_TYPE_DELETE)
            }
        }
    }


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.list_item_address_layout

    }

    companion object {
        const val ACTION_TYPE_EDIT = 18
        const val ACTION_TYPE_DELETE = 19
    }
}
