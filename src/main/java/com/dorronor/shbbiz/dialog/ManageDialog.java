/*
 * A plain Dialog that adds nothing beyond the context constructor.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;

public class ManageDialog extends Dialog {
    public ManageDialog(Context context) {
        super(context);
    }
}
