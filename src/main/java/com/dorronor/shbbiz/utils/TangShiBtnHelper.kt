/*
 * Builds the action buttons for an order row. getButtonList picks the configs switched on by
 * flags, buildButton turns one config into a TextView tagged with its key, and addToContainer lays
 * the views out in a LinearLayout with weights. Callers use them in that order: pick the configs,
 * build each view, then add the list.
 */
package com.dorronor.shbbiz.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorronor.shbbiz.R

class TangShiBtnHelper {
    /**
     * A LinkedHashMap keeps insertion order, so buttons always appear as cancel, pay, jie,
     * whatever the order of the flags map.
     */
    private val btnOrder=LinkedHashMap<String,ButtonConfig>()

    init {
        btnOrder["cancel"]=ButtonConfig("cancel",R.drawable.bg_btn_negative_shape, R.string.取消订单,R.color.color_666666)
        btnOrder["pay"]=ButtonConfig("pay",R.drawable.bg_btn_positive_shape, R.string.确认支付,android.R.color.white)
        btnOrder["jie"]=ButtonConfig("jie",R.drawable.bg_btn_positive_shape, R.string.接单,android.R.color.white)
    }


    /**
     * A null flags map gives an empty list.
     */
    fun getButtonList(showButtons:HashMap<String,String>?):ArrayList<ButtonConfig>{
        val localShowButtons=ArrayList<ButtonConfig>()
        //注意顺序，不可打乱
        if (null!=showButtons){
            for (entry in btnOrder.entries){
                // Only the exact value "1" shows a button, and keys not in btnOrder are ignored,
                // e.g. {"pay":"1","cancel":"1","jie":"0"} gives [cancel, pay].
                if ("1"==showButtons[entry.key]){
                    localShowButtons.add(entry.value)
                }
            }
        }
        return localShowButtons
    }

    fun buildButton(context: Context,
                    buttonConfig: ButtonConfig): View {
        val textView =TextView(context)
        textView.gravity=Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context,buttonConfig.textColor))
        textView.setBackgroundResource(buttonConfig.backGround)
        textView.setText(buttonConfig.text)
        // The key is stored as the tag so a click handler can tell which action was tapped.
        textView.tag=buttonConfig.key
        return textView
    }

    /**
     * The params are LinearLayout.LayoutParams, so the container is expected to be a LinearLayout,
     * and an empty list adds nothing.
     */
    fun addToContainer(container: ViewGroup,buttonList:List<View>) {
        val buttonSize=buttonList.size
        val height=36.dp2px(container.context).toInt()
        for (i in buttonList.indices) {
            //如果只有一个按钮的话，则使用固定100dp的宽度
            val width = if (buttonSize>1) {
                0
            } else {
                100.dp2px(container.context).toInt()
            }
            val params=LinearLayout.LayoutParams(width,height)
            //第一个按钮的权重为1，之后的按钮权重为2
            if (buttonSize>1){
                if (i==0){
                    params.weight=1f
                }else{
                    params.weight=2f
                    params.leftMargin=8.dp2px(container.context).toInt()
                }
            }
            val view=buttonList[i]
            view.layoutParams=params
            container.addView(view)
        }
    }
}
