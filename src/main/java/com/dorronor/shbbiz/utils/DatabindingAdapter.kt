/*
 * Data binding adapters that layouts call through custom attributes: load an image from a full or
 * relative URL, show a formatted price with a resized currency sign, set a view's selected state
 * and sum up a category list. Each function sits in the companion object with @JvmStatic, so the
 * generated binding code can call it as a static method.
 */
package com.dorronor.shbbiz.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.Api
import com.dorronor.shbbiz.model.SubCateInfoBean
import kotlin.jvm.JvmStatic

class DatabindingAdapter {
    companion object {
        /**
         * imageUrl的扩展属性
         */
        @BindingAdapter("android:imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            // A null url does nothing, so the view keeps whatever image it had before.
            url?.apply {
                // Anything starting with "http" (https included) is used as is, and any other
                // value is treated as a relative path and prefixed with Api.SCHEME and the host.
                val url = if (startsWith("http")) {
                    this
                } else {
                    Api.SCHEME + "biz.example/" + this
                }
                Glide.with(view.context).load(url)
                    .into(view)
            }

        }

        /**
         * 设置文案的扩展属性
         */
        @BindingAdapter(value = ["android:priceFormat", "android:currencySignSize"], requireAll = true)
        @JvmStatic
        fun setPrice(view: TextView, price: String?, currencySignSize: Int) {
            // Because requireAll is true, this adapter only runs when a layout sets both
            // attributes, and a null price leaves the text unchanged.
            price?.apply {
                val format = NumberFormatUtils.getInstance().format(Utils.parseDouble(this))
                val priceText = SpannableString(format)
                //设置人民币符号的样式
                priceText.setSpan(AbsoluteSizeSpan(currencySignSize, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = priceText
            }
        }

        /**
         * 设置控件的选中态
         */
        @BindingAdapter("isSelected")
        @JvmStatic
        fun setSelected(view: View, selected:Boolean?){
            // A null binding value counts as not selected.
            view.isSelected=selected?:false
        }

        /**
         * 格式化商品分类
         */
        @BindingAdapter("formatCateList")
        @JvmStatic
        fun formatCateList(textView: TextView,cateList:List<SubCateInfoBean>?){
            // A null or empty list leaves the text untouched, and with more items it shows the
            // first title and the count, e.g. "Tea" and 3 go into cate_format.
            if (cateList != null && cateList.isNotEmpty()) {
                if (cateList.size==1){
                    textView.text=cateList[0].title
                }else{
                    textView.text=textView.resources.getString(R.string.cate_format,cateList[0].title,cateList.size)
                }
            }
        }
    }
}
