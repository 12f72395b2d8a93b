/*
 * A plain Dialog that adds nothing beyond the context constructor.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;

public class TipDialog extends Dialog {
    public TipDialog(Context context) {
        super(context);
    }
}
