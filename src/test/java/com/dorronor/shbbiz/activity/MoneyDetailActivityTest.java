/*
 * Tests the money log. It checks a first page of ten entries with the balance, a load-more that
 * fails and leaves pageNum at 1, and a retry that brings the count to twelve. It then opens an
 * entry whose detail screen shows a failure view until its retry button loads the entry. Failures
 * come from pointing Api.BASE_URL at port 1, and the saved base is restored before each retry.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoneyDetailActivityTest extends ServerTest {
    @Test
    public void pagesTheMoneyLogAndRetriesAFailedEntry() {
        MoneyDetailActivity money = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        waitUntil(() -> money.adapter.getCount() == 10);
        assertEquals("1288.50", ((TextView) money.findViewById(R.id.tv_amount)).getText().toString());
        ListView list = money.findViewById(R.id.lv_message);
        list.setSelection(9);
        // The list must be unable to scroll further down before the drag, or the refresh layout
        // would not treat it as load more.
        waitUntil(() -> !list.canScrollVertically(1));
        View refresh = money.findViewById(R.id.refresh_layout);
        String base = Api.BASE_URL;
        Api.BASE_URL = "http://127.0.0.1:1/api.php";
        loadMore(refresh);
        // The failed load must leave pageNum at 1.
        waitUntil(() -> money.pageNum == 1);
        Api.BASE_URL = base;
        loadMore(refresh);
        waitUntil(() -> money.adapter.getCount() == 12);

        // Position 10 is the first entry of the second page.
        list.performItemClick(null, 10, 10);
        Intent open = shadowOf(money).getNextStartedActivity();
        Api.BASE_URL = "http://127.0.0.1:1/api.php";
        MoneyListDetailsActivity detail = Robolectric.buildActivity(MoneyListDetailsActivity.class, open).setup().get();
        // The detail is built while the API is unreachable, so its first load fails and shows the
        // fail view.
        waitUntil(() -> detail.findViewById(R.id.fail).getVisibility() == View.VISIBLE);
        Api.BASE_URL = base;
        detail.findViewById(R.id.button).performClick();
        waitUntil(() -> detail.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.支出), ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("提现到银行卡", ((TextView) detail.findViewById(R.id.tv_notes)).getText().toString());
    }

    /**
     * A down at y 300, then a move to y 100 ten milliseconds later: an upward drag of 200 pixels
     * at the bottom of the list.
     */
    private static void loadMore(View refresh) {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
    }
}
