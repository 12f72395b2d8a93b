/*
 * Tests pickup verification through the scanner, with codes typed on the entry screen or scanned.
 * A 14-character code is refused with a toast. A 15-character pickup code opens the order resume
 * for order 7, and a group coupon code, scanned or typed, leads to the coupon web page on the test
 * server. The typed path is openEntry and then confirm, which hands the entry's result back to the
 * scanner as an activity result and returns the next activity the scanner starts.
 */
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
        VerificationCodeActivity entry = openEntry(scan);
        // Fourteen characters, one short, so confirm must toast, show no dialog and keep the
        // screen open.
        input(entry).setText("10000000000010");
        entry.onViewClicked(entry.findViewById(R.id.bt_confirm));
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(entry.isFinishing());

        Intent shown = confirm(scan, entry, "100000000000106");
        assertEquals(WaimaiResumeActivity.class.getName(), shown.getComponent().getClassName());
        WaimaiResumeActivity resume = Robolectric.buildActivity(WaimaiResumeActivity.class, shown).setup().get();
        // The resume text must include the line with order number 7.
        assertTrue(((TextView) resume.findViewById(R.id.tv_content)).getText().toString().contains("订单编号：#7\n"));
    }

    @Test
    public void aScannedGroupCouponOpensItsWebPage() {
        ScanOrderActivity scan = Robolectric.buildActivity(ScanOrderActivity.class).setup().get();
        // Calls the scanner's success callback directly, as if the camera had read this code.
        scan.onScanQRCodeSuccess("300000000000001");
        waitUntil(scan::isFinishing);
        assertOpensTheCouponPage(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aTypedGroupCouponOpensItsWebPage() {
        ScanOrderActivity scan = Robolectric.buildActivity(ScanOrderActivity.class).setup().get();
        Intent shown = confirm(scan, openEntry(scan), "300000000000001");
        WaimaiResumeActivity resume = Robolectric.buildActivity(WaimaiResumeActivity.class, shown).setup().get();
        // For a coupon, the resume screen finishes at once and starts the web page instead.
        assertTrue(resume.isFinishing());
        assertOpensTheCouponPage(shadowOf(resume).getNextStartedActivity());
    }

    private static VerificationCodeActivity openEntry(ScanOrderActivity scan) {
        scan.onClick(scan.findViewById(R.id.tv_input));
        // peekNextStartedActivity leaves the intent in the queue, so confirm can still take it
        // with getNextStartedActivity.
        return Robolectric.buildActivity(VerificationCodeActivity.class, shadowOf(scan).peekNextStartedActivity()).setup().get();
    }

    private static EditText input(VerificationCodeActivity entry) {
        // The code field is the first child of the vc_code view group.
        return (EditText) ((ViewGroup) entry.findViewById(R.id.vc_code)).getChildAt(0);
    }

    /** Confirms code on the entry screen, hands its result to the scanner and gives what the scanner opens. */
    private static Intent confirm(ScanOrderActivity scan, VerificationCodeActivity entry, String code) {
        input(entry).setText(code);
        entry.onViewClicked(entry.findViewById(R.id.bt_confirm));
        waitUntil(entry::isFinishing);
        // Takes the intent that opened the entry screen, which receiveResult needs in order to
        // match the request.
        Intent forCode = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(forCode, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        // The intent the scanner starts after receiving the result is what confirm returns.
        return shadowOf(scan).getNextStartedActivity();
    }

    private void assertOpensTheCouponPage(Intent web) {
        assertEquals(IdentifyWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The coupon page URL is built on the test server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/webview/quan", web.getStringExtra("url"));
    }
}
