/*
 * Opens the detail of order 108 and waits for its amount to load. It then opens the price
 * description dialog and checks how many groups it has and two of its lines. line reads a row of a
 * nested list without layout by creating and binding a holder itself.
 */
package com.dorronor.shbbiz.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.dialog.PriceDescDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class OrderDetailActivityTest extends ServerTest {
    @Test
    public void thePriceDialogShowsTheOrdersPriceGroups() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "108")).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        waitUntil(() -> amount.getText().length() > 0);
        activity.findViewById(R.id.tv_price_desc).performClick();
        LinearLayout groups = ((PriceDescDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ll_container_vertical);
        // Five children of the vertical container, each of which line reads as a RecyclerView.
        assertEquals(5, groups.getChildCount());
        assertEquals("首单优惠 -3.00", line(groups.getChildAt(2), 2));
        assertEquals("实付 40.00", line(groups.getChildAt(4), 0));
    }

    /**
     * The adapter's item type is not known here, so raw types let any adapter be bound.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String line(Object group, int position) {
        RecyclerView list = (RecyclerView) group;
        RecyclerView.Adapter adapter = list.getAdapter();
        // Passes view type 0. Binding straight into a fresh holder gives the text at any position,
        // even if the nested list was never laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        // Joins name and value with one space, the form both assertions expect.
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.tv_value)).getText();
    }
}
