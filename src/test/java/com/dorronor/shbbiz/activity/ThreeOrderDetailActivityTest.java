/*
 * Opens the detail screen of order "301", adds a tip through AddTipDialog, and then presses print
 * with no printer connected. The fees line must end with "小费 ￥0.00" before the tip and with "小费
 * ￥3.00" after 3 is entered and confirmed. The print click must end with the connect-printer
 * string as the latest toast.
 */
package com.dorronor.shbbiz.activity;

import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.dialog.AddTipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ThreeOrderDetailActivityTest extends ServerTest {
    @Test
    public void addsATipAndTellsWhenNoPrinterIsConnected() {
        ThreeOrderDetailActivity activity = Robolectric.buildActivity(ThreeOrderDetailActivity.class,
                ThreeOrderDetailActivity.buildIntent("301", RuntimeEnvironment.getApplication())).setup().get();
        TextView fees = activity.findViewById(R.id.tv_fees);
        waitUntil(() -> fees.getText().toString().endsWith("小费 ￥0.00"));
        activity.findViewById(R.id.tv_add_tip).performClick();
        // The latest dialog has to be the one that the tip click opened; if another dialog was
        // shown last, the cast throws ClassCastException.
        AddTipDialog dialog = (AddTipDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("3");
        // onViewClicked is called directly with the confirm view, so the amount typed into et_msg
        // is what gets sent.
        dialog.onViewClicked(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> fees.getText().toString().endsWith("小费 ￥3.00"));
        assertEquals("加小费成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_print).performClick();
        // The toast is awaited rather than asserted at once, so it may appear some time after the
        // click returns.
        waitUntil(() -> activity.getString(R.string.请先连接打印机).equals(ShadowToast.getTextOfLatestToast()));
    }
}
