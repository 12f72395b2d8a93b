/*
 * Shows a full-width, centred dialog with one text field, optionally prefilled with editContent.
 * When confirm is tapped with non-empty text, the dialog passes that text to
 * onConfirmClickListener; empty text only shows a toast and keeps the dialog open.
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
import kotlinx.android.synthetic.main.dialog_edit_sub_cate_layout.*

class EditSubCateDialog(context: Context, val editContent: String? = null) : Dialog(context, R.style.DialogTheme) {

    var onConfirmClickListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_sub_cate_layout)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.CENTER)

        etName.setText(editContent)
        // Puts the cursor after any prefilled text so that typing appends to it.
        if (!TextUtils.isEmpty(etName.text.toString())) {
            etName.setSelection(etName.text.length)
        }

        tvConfirm.setOnClickListener {
            if (TextUtils.isEmpty(etName.text.toString())) {
                Toast.makeText(context, R.string.请输入子分类名称, Toast.LENGTH_SHORT).show()
            } else {
                // The dialog closes before the callback runs, so with a null listener the confirm
                // button just closes it.
                dismiss()
                onConfirmClickListener?.invoke(etName.text.toString())
            }
        }

        tvCancel.setOnClickListener { dismiss() }
    }

}
