package com.dorronor.shbbiz.utils;

import android.app.Dialog;
import android.content.Context;

import com.common.utils.DialogUtil;

/**
 * One loading dialog at a time: showing a new one closes the previous one.
 */
public class ProgressDialogUtil {
    private static Dialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = DialogUtil.getLoadingDialog(context);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
