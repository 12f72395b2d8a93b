/*
 * Shows a full-width, centred dialog that asks for a stock count. When confirm is tapped with
 * non-empty text, the text is converted with Utils.parseInt and passed to onConfirmListenr; empty
 * text only shows a toast and leaves the dialog open.
 */
package com.dorronor.shbbiz.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.dialog_set_stock_layout.*

class SetStockDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    var onConfirmListenr: ((stockNum: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_set_stock_layout)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)

        tvConfirm.setOnClickListener {
            if (TextUtils.isEmpty(etStock.text.toString())) {
                Toast.makeText(context, R.string.请输入库存数, Toast.LENGTH_SHORT).show()
            } else {
                // Only emptiness is checked here, and the dialog is dismissed before the text is
                // parsed and handed to the listener.
                dismiss()
                val stockNum = Utils.parseInt(etStock.text.toString())
                onConfirmListenr?.invoke(stockNum)
            }
        }

        tvCancel.setOnClickListener { dismiss() }
    }

}
