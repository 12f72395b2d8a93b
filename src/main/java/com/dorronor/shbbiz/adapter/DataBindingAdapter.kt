/*
 * Serves as the base for RecyclerView adapters that inflate each row through data binding, using
 * the layout a subclass returns from getLayoutId, and keep their rows in mData. Subclasses read
 * mData and the two click callbacks when binding.
 */
package com.dorronor.shbbiz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingAdapter<T> : RecyclerView.Adapter<DataBindingHolder>() {

    protected val mData = ArrayList<T>()

    var onItemClickListener: ((position: Int, data: T) -> Unit)? = null
    var onItemActionClickListener: ((position: Int, data: T, actionType: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType),
                parent, false)
        return DataBindingHolder(viewDataBinding)
    }

    @LayoutRes
    protected abstract fun getLayoutId(viewType: Int): Int

    /**
     * A null or empty list leaves mData unchanged; neither this nor clear notifies observers, so a
     * refresh call must follow.
     */
    fun addData(list: List<T>?) {
        list?.takeIf { it.isNotEmpty() }?.let {
            mData.addAll(it)
        }
    }

    fun clear() {
        mData.clear()
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
