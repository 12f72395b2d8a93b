/*
 * Extension helpers shared by the app's screens: a product row view whose label adds the product's
 * specification values in brackets, view model lookup, handing Rx Disposables to a BaseViewModel,
 * dp-to-px conversion, short toasts and a two-button alert dialog. The functions keep no shared
 * state and can be called in any order. getTangShiProductView relies on getSpliceName for its
 * label, and dp2px is used for sizes elsewhere.
 */
package com.dorronor.shbbiz.utils

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.biz.httputils.mode.ProductInfo
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable

/*菜品名称要加上菜品规格*/
fun ProductInfo.getSpliceName(): String {
    val nameBuilder = StringBuilder(product_name)
    // The builder starts as "(", so after the closing ")" its length is exactly 2 unless some
    // value was appended.
    val classyBuilder = StringBuilder("(")
    // A null or empty specification list appends nothing here, so the name is returned unchanged.
    if (null != specification && specification.size > 0) {
        val size = specification.size
        for (i in 0 until size) {
            classyBuilder.append(specification[i].`val`)
            // A comma goes between values but not after the last one, e.g. values "L" and "hot"
            // give "Name(L,hot)".
            if (i != specification.size - 1) {
                classyBuilder.append(",")
            }
        }
    }
    classyBuilder.append(")")
    // A single empty value still gives "()" of length 2 and is dropped, while two empty values
    // give "(,)" and are kept.
    if (classyBuilder.length > 2) {
        nameBuilder.append(classyBuilder)
    }
    return nameBuilder.toString()
}

fun getTangShiProductView(inflater: LayoutInflater, productInfo: ProductInfo, container: ViewGroup): View {
    // The view is inflated with attachToRoot false, so the caller must add it to a parent itself.
    val linearLayout = inflater.inflate(R.layout.adapter_product, container, false) as LinearLayout
    val tv_selected_classify = linearLayout.findViewById<TextView>(R.id.tv_selected_classify)
    val tv_product_num = linearLayout.findViewById<TextView>(R.id.tv_product_num)
    val tv_product_price = linearLayout.findViewById<TextView>(R.id.tv_product_price)
    val tv_product_old_price = linearLayout.findViewById<TextView>(R.id.tv_product_old_price)
    tv_product_old_price.visibility = View.GONE
    tv_product_price.text = NumberFormatUtils.getInstance().format(productInfo.product_prices)
    tv_selected_classify.text = productInfo.getSpliceName()
    // The quantity gets an "x" prefix, e.g. product_number 3 shows "x3".
    tv_product_num.text = String.format("x%s", productInfo.product_number)
    return linearLayout
}

/**
 * 扩展函数用于简化ViewModelProviders的初始化
 */
inline fun <reified T:AndroidViewModel> AppCompatActivity.obtainViewModel(clazz:Class<T>)
:T{
    // The provider is scoped to this activity, so repeated calls with the same class return the
    // same instance while the activity's store lives.
    return ViewModelProviders.of(this).get(clazz)
}

/**
 * 扩展函数用于简化ViewModelProviders的初始化
 */
inline fun <reified T:AndroidViewModel> Fragment.obtainViewModel(clazz:Class<T>)
        :T{
    // Scoped to the fragment itself, so this instance is separate from one obtained with the same
    // class through the host activity.
    return ViewModelProviders.of(this).get(clazz)
}

/**
 * 扩展函数
 * 将rxjava的逻辑封装起来
 */
inline fun <reified T:BaseViewModel> Disposable.register(baseViewModel: T){
    // The receiver is passed to BaseViewModel.register, so the subscription can be registered
    // inline at the end of an Rx chain.
    baseViewModel.register(this)
}

/***
 * 扩展函数
 * 用于dp 到 px的转换
 */
fun Int.dp2px(context:Context):Float{
    // The result is a Float in pixels, e.g. 36 on a screen of density 2.0 gives 72f, and callers
    // truncate it with toInt.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,this.toFloat(),context.resources.displayMetrics)
}

fun AndroidViewModel.tipMessage(message: String) {
    // The application context is used, so the toast can be shown from a view model that holds no
    // activity.
    Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
}


fun AndroidViewModel.tipMessage(@StringRes message: Int) {
    Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
}


fun AppCompatActivity.tipMessage(@StringRes message: Int) {
    Toast.makeText(this@tipMessage, message, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.tipMessage(message: String) {
    Toast.makeText(this@tipMessage, message, Toast.LENGTH_SHORT).show()
}

/**
 * Alter 对话框的封装
 */
fun AppCompatActivity.showAlterDialog(@StringRes message: Int, @StringRes negativeText: Int? = R.string.cancel,
                                      @StringRes positiveText: Int = R.string.确定, @ColorInt negativeColor: Int = ContextCompat.getColor(this, R.color.color_00C1DE),
                                      @ColorInt positiveColor: Int = ContextCompat.getColor(this, R.color.color_00C1DE), negativeAction: (() -> Unit)? = null, positiveAction: (() -> Unit)?){
    // Passing null as negativeText leaves out the cancel button, and in both buttons the action
    // runs before the dialog is dismissed.
    val builder = AlertDialog.Builder(this, R.style.LightDialog)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, which ->
                positiveAction?.invoke()
                dialog.dismiss()
            }
    negativeText?.apply { builder.setNegativeButton(this) { dialog, which ->
        negativeAction?.invoke()
        dialog.dismiss() } }
    val alertDialog = builder.create()
    // Colors are set in the show listener because the dialog's buttons are only ready to style
    // once it is shown.
    alertDialog.setOnShowListener {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor)
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor)
    }
    alertDialog.show()
}
