/*
 * Tests the payment bridge that a web page reaches through the JavaScript interface named android.
 * pay hands the bridge a JSON request whose rebackurl points back to the test server. With the
 * page open, the answer is a payment-failed toast and a load of that URL. Once the page is
 * destroyed, no toast appears. open builds the activity on the test server's /webview/hezuo page.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IdentifyWebViewActivityTest extends ServerTest {
    @Test
    public void aPagesPaymentIsAnsweredUnpaidAndReturnsToItsPage() {
        String site = "http://127.0.0.1:" + server.port();
        IdentifyWebViewActivity page = open(site).get();
        WebView web = page.findViewById(R.id.web_view);
        pay(web, site);
        // The WebView's last load must be the rebackurl passed in the request.
        waitUntil(() -> (site + "/webview/bills/bills").equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(page.getString(R.string.支付失败), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaymentAnsweredAfterThePageClosedIsDropped() {
        String site = "http://127.0.0.1:" + server.port();
        ActivityController<IdentifyWebViewActivity> page = open(site);
        pay(page.get().findViewById(R.id.web_view), site);
        // The page is torn down before the payment answer can come back.
        page.pause().stop().destroy();
        // Two fixed seconds give a late answer time to arrive. It must show nothing.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<IdentifyWebViewActivity> open(String site) {
        return Robolectric.buildActivity(IdentifyWebViewActivity.class,
                new Intent().putExtra("url", site + "/webview/hezuo")).setup();
    }

    private static void pay(WebView web, String site) {
        // The bridge is the object registered on the WebView under the name android, cast to
        // PayBridge.
        IdentifyWebViewActivity.PayBridge bridge = (IdentifyWebViewActivity.PayBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.pay("{\"code\":\"PS1001\",\"amount\":\"30.00\",\"rebackurl\":\"" + site + "/webview/bills/bills\"}");
    }
}
