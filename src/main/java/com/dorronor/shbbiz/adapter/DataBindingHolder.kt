/*
 * Holds each row's inflated binding so adapters can cast it when binding rows.
 */
package com.dorronor.shbbiz.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
    var dataBinding: ViewDataBinding? = viewDataBinding
}
