package com.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.listener.BaseListener

/**
 * RecyclerView adapter over data; each row is inflated from getLayoutResourceId(viewType) and
 * bound by the subclass's onBindViewHolder, which reports clicks to listener.
 */
abstract class BaseRvAdapter<T>(val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {

    var data: MutableList<T> = ArrayList()

    var listener: BaseListener<T>? = null

    abstract fun getLayoutResourceId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutResourceId(viewType), parent, false))

    override fun getItemCount(): Int = data.size
}
