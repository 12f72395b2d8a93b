package com.dorronor.shbbiz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.activity.FilterActivity;
import com.dorronor.shbbiz.activity.OrderDateSearch;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderListFragmentTest extends ServerTest {
    @Test
    public void theFilteredDateOpensTheDateSearch() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderListFragment fragment = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onClick(fragment.getView().findViewById(R.id.tv_filter));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
        ((DatePicker) filter.findViewById(R.id.date_picker)).updateDate(2024, 4, 1);
        filter.findViewById(R.id.tv_confirm).performClick();
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDateSearch.class.getName(), search.getComponent().getClassName());
        assertEquals("2024-05-01", search.getStringExtra("date"));
    }
}
