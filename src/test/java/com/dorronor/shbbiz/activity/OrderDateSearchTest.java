/*
 * Opens the order search for today's date. It checks that the completed and cancelled tab titles
 * each carry a count of one, and that the completed list shows that one order with its number.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.fragment.SearchCompletedFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDateSearchTest extends ServerTest {
    @Test
    public void showsTheDaysCountsAndCompletedOrders() {
        // The date extra is today's date as LocalDate prints it, in ISO yyyy-MM-dd form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDateSearch.class)
                .putExtra("date", LocalDate.now().toString());
        OrderDateSearch activity = Robolectric.buildActivity(OrderDateSearch.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tableLayout);
        waitUntil(() -> "已完成(1)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("已取消(1)", tabs.getTabAt(1).getText().toString());
        // The completed list is found by fragment type, not by position in the fragment manager.
        RecyclerView list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchCompletedFragment).findFirst().get().getView().findViewById(R.id.rvList);
        // Waits until the single row is bound, not just added.
        waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_day_num) != null);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_day_num)).getText().toString().startsWith("订单编号：#4 "));
    }
}
