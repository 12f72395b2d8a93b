/*
 * Turns a map of server flags into an ordered set of order-action buttons and lays them out in a
 * row. getButtonList picks ButtonConfig entries in the fixed order of btnOrder, buildButton turns
 * one config into a centered TextView, and addToContainer gives each view its size, weight and
 * margin before adding it. Callers pass the result of each step to the next.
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

class WaiMaiBtnHelper {

    /**
     * linkedMapOf keeps insertion order, so this order is the order buttons appear in:
     * negative-styled configs first, then positive ones. Each map key equals its config's key,
     * which buildButton stores as the view tag.
     */
    private val btnOrder = linkedMapOf(
        "cancel" to ButtonConfig(
            "cancel",
            R.drawable.bg_btn_negative_shape,
            R.string.取消订单,
            R.color.color_666666
        ),
        "refuse" to ButtonConfig(
            "refuse",
            R.drawable.bg_btn_negative_shape,
            R.string.拒绝退款,
            R.color.color_666666
        ),
        "seeComment" to ButtonConfig(
            "seeComment",
            R.drawable.bg_btn_negative_shape,
            R.string.查看评论,
            R.color.color_666666
        ),
        "jiedan" to ButtonConfig(
            "jiedan",
            R.drawable.bg_btn_positive_shape,
            R.string.接单,
            android.R.color.white
        ),
        "makeProduct" to ButtonConfig(
            "makeProduct",
            R.drawable.bg_btn_positive_shape,
            R.string.准备出餐,
            android.R.color.white
        ),
        "setpei" to ButtonConfig(
            "setpei",
            R.drawable.bg_btn_positive_shape,
            R.string.开始配送,
            android.R.color.white
        ),
        "replyCui" to ButtonConfig(
            "replyCui",
            R.drawable.bg_btn_positive_shape,
            R.string.回复催单,
            android.R.color.white
        ),
        "delivered" to ButtonConfig(
            "delivered",
            R.drawable.bg_btn_positive_shape,
            R.string.确认送达,
            android.R.color.white
        ),
        "setSpend" to ButtonConfig(
            "setSpend",
            R.drawable.bg_btn_positive_shape,
            R.string.验证核销,
            android.R.color.white
        ),
        "agree" to ButtonConfig(
            "agree",
            R.drawable.bg_btn_positive_shape,
            R.string.同意退款,
            android.R.color.white
        ),
        "replyComment" to ButtonConfig(
            "replyComment",
            R.drawable.bg_btn_positive_shape,
            R.string.回复评论,
            android.R.color.white
        )
    )

    /**
     * Loops over btnOrder rather than showButtons, so the output order never depends on the
     * caller's map order. Only values equal to exactly "1" count, keys unknown to btnOrder are
     * ignored, and a null map gives an empty list. Example:
     * {"agree":"1","cancel":"1","refuse":"0"} gives [cancel, agree].
     */
    fun getButtonList(showButtons: HashMap<String, String>?): ArrayList<ButtonConfig> {
        val pickedList = arrayListOf<ButtonConfig>()
        showButtons?.let { theShowButtons ->
            btnOrder.entries.forEach { entry ->
                if ("1" == theShowButtons[entry.key]) {
                    pickedList.add(entry.value)
                }
            }
        }
        return pickedList
    }

    /**
     * The tag set to the config key lets a click handler tell which action the view stands for.
     * Colors are resolved through ContextCompat from the config's color resource.
     */
    fun buildButton(context: Context, buttonConfig: ButtonConfig): View {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(
                ContextCompat.getColor(context, buttonConfig.textColor)
            )
            setBackgroundResource(buttonConfig.backGround)
            setText(buttonConfig.text)
            tag = buttonConfig.key
        }
    }

    /**
     * Example: one button gets a fixed 100dp width and no weight. Two buttons get weights 1 and 2,
     * so the second takes about two-thirds of the free space and has an 8dp left margin. Three or
     * more all get weight 1 and share the space equally. Existing children are not removed, so the
     * new views are appended to what the container already holds.
     */
    fun addToContainer(container: ViewGroup, buttonList: List<View>) {
        val size = buttonList.size
        val maxWidth = 100.dp2px(container.context).toInt()
        val height = 36.dp2px(container.context).toInt()
        for (index in buttonList.indices) {
            // A width of 0 with a weight lets LinearLayout split the row by weight; weights only
            // take effect in a LinearLayout parent.
            val width = if (size > 1) 0 else maxWidth
            val layoutParams = LinearLayout.LayoutParams(
                width, height
            )
            if (size > 1) {
                if (index == 0) {
                    layoutParams.weight = 1f
                } else {
                    layoutParams.weight = if (size > 2) 1f else 2f
                    layoutParams.leftMargin = 8.dp2px(container.context).toInt()
                }
            }
            val view = buttonList[index]
            view.layoutParams = layoutParams
            // A view that already has a parent makes addView throw, so each view must be freshly
            // built.
            container.addView(buttonList[index])
        }
    }

}
