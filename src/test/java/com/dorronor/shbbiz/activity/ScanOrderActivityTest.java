package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clicks bound by ButterKnife call their handlers: its debouncer stays off when an earlier test ends right after such a click. */
public class ScanOrderActivityTest extends ServerTest {
    @Test
    public void aTypedCodeOf15CharactersVerifiesThePickupOrder() {
        ScanOrderActivity scan = Robolectric.buildActivity(ScanOrderActivity.class).setup().get();
        scan.onClick(scan.findViewById(R.id.tv_input));
        Intent forCode = shadowOf(scan).getNextStartedActivity();
        VerificationCodeActivity entry = Robolectric.buildActivity(VerificationCodeActivity.class, forCode).setup().get();
        EditText input = (EditText) ((ViewGroup) entry.findViewById(R.id.vc_code)).getChildAt(0);

        input.setText("10000000000010");
        entry.onViewClicked(entry.findViewById(R.id.bt_confirm));
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(entry.isFinishing());

        input.setText("100000000000106");
        entry.onViewClicked(entry.findViewById(R.id.bt_confirm));
        waitUntil(entry::isFinishing);
        shadowOf(scan).receiveResult(forCode, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        Intent shown = shadowOf(scan).getNextStartedActivity();
        assertEquals(WaimaiResumeActivity.class.getName(), shown.getComponent().getClassName());
        WaimaiResumeActivity resume = Robolectric.buildActivity(WaimaiResumeActivity.class, shown).setup().get();
        assertTrue(((TextView) resume.findViewById(R.id.tv_content)).getText().toString().contains("106"));
    }

    @Test
    public void aScannedGroupCouponOpensItsWebPage() {
        ScanOrderActivity scan = Robolectric.buildActivity(ScanOrderActivity.class).setup().get();
        scan.onScanQRCodeSuccess("300000000000001");
        waitUntil(scan::isFinishing);
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/webview/quan", web.getStringExtra("url"));
    }
}
