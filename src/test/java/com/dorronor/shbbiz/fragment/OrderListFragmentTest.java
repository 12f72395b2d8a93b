/*
 * Hosts OrderListFragment in a bare FragmentActivity and checks two of its flows against the test
 * server. The first flow opens FilterActivity for a result, sets a date, feeds the result back and
 * expects the host to start OrderDateSearch with that date. The second reads the list of the
 * CompletedFragment child. It expects order #4 and no #8, marks order 105 delivered through a
 * direct HttpRequestUtil call, selects tab 1 and waits for #8. shows() is the row matcher both
 * waits use.
 */
package com.dorronor.shbbiz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.activity.FilterActivity;
import com.dorronor.shbbiz.activity.OrderDateSearch;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrderListFragmentTest extends ServerTest {
    @Test
    public void theFilteredDateOpensTheDateSearch() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderListFragment fragment = new OrderListFragment();
        // commitNow runs the transaction at once, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onClick(fragment.getView().findViewById(R.id.tv_filter));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        ((DatePicker) filter.findViewById(R.id.date_picker)).updateDate(2024, 4, 1);
        filter.findViewById(R.id.tv_confirm).performClick();
        // Hands FilterActivity's result to the host as an answer to the same request; only then is
        // OrderDateSearch expected to start.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDateSearch.class.getName(), search.getComponent().getClassName());
        assertEquals("2024-05-01", search.getStringExtra("date"));
    }

    @Test
    public void aDeliveredOrderShowsInCompletedWhenThatTabIsSelected() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderListFragment fragment = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView completed = fragment.getChildFragmentManager().getFragments().stream()
                .filter(CompletedFragment.class::isInstance).findFirst().get().requireView().findViewById(R.id.rvList);
        waitUntil(() -> shows(completed, "#4 "));
        assertFalse(shows(completed, "#8 "));

        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, because captured locals must be effectively final.
        boolean[] delivered = new boolean[1];
        HttpRequestUtil.httpRequest("biz/waimai/order/delivered", "{\"order_id\":\"105\"}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                delivered[0] = true;
            }
        });
        waitUntil(() -> delivered[0]);
        ((TabLayout) fragment.requireView().findViewById(R.id.tableLayout)).getTabAt(1).select();
        // #8 is awaited only after the server update and the selection of tab 1.
        waitUntil(() -> shows(completed, "#8 "));
    }

    /** Whether an order row of list shows the order number dayNum. */
    private static boolean shows(RecyclerView list, String dayNum) {
        // RecyclerView children are only the rows attached at the time, so an order scrolled out
        // of view counts as not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_day_num);
            // Callers pass the number with a trailing space, so "#4 " does not match a row showing
            // "#40".
            if (number != null && number.getText().toString().contains(dayNum)) {
                return true;
            }
        }
        return false;
    }
}
