/*
 * Hosts ShopManagerFragment in a bare FragmentActivity and waits for the order count to be filled.
 * It then fetches Api.API_SHOP_INFO directly and compares that reply's today_order and
 * today_amount with the labels. It also checks that the dine-in group is visible. Last, it clicks
 * the iv_duizhang tile and expects the started activity to get a url built from the test server's
 * address.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopManagerFragmentTest extends ServerTest {
    @Test
    public void showsTodaysFiguresAndOpensTheWebTilesAtTheAppLinks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopManagerFragment fragment = new ShopManagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        TextView count = view.findViewById(R.id.tv_order_count);
        // A non-empty order count marks the fragment's first load, so the figures are compared
        // only after it.
        waitUntil(() -> count.getText().length() > 0);

        // A one-element array lets the anonymous callback hand the reply out to the lambda and the
        // asserts below.
        BizResponse[] info = new BizResponse[1];
        HttpRequestUtil.httpRequest(Api.API_SHOP_INFO, "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                info[0] = response;
            }
        });
        waitUntil(() -> info[0] != null);
        assertEquals(info[0].data.today_order, count.getText().toString());
        assertEquals(info[0].data.today_amount, ((TextView) view.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.group_tang_shi).getVisibility());

        fragment.onViewClicked(view.findViewById(R.id.iv_duizhang));
        assertEquals("http://127.0.0.1:" + server.port() + "/webview/bills/bills",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
