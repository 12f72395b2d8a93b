/*
 * Builds, but does not show, the loading dialog. The caller calls show() and dismiss(). The window
 * has no title and a transparent background, so only the spinner appears.
 */
package com.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class DialogUtil {

    /** A borderless dialog holding a spinning ProgressBar; touching outside does not close it. */
    public static Dialog getLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
