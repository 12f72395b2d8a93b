/*
 * Moves the order with id "201", passed in through buildIntent, from new to completed on its
 * detail screen, then finds it again through the order list. The buttons in ll_buttons are found
 * by tag, first "jie" and then "pay". After each click the test waits for the next state before it
 * reads tv_status. Finally the activity's TangShiOrderViewModel requests a list, and order 201
 * must appear in it.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import org.robolectric.RuntimeEnvironment;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.viewmodel.TangShiOrderViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TangShiOrderDetailActivityTest extends ServerTest {
    @Test
    public void acceptsThenConfirmsPayment() {
        TangShiOrderDetailActivity activity = Robolectric.buildActivity(TangShiOrderDetailActivity.class,
                TangShiOrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "201")).setup().get();
        LinearLayout buttons = activity.findViewById(R.id.ll_buttons);
        TextView status = activity.findViewById(R.id.tv_status);
        // The "jie" button is looked up before anything is asserted, so the product row count is
        // read only once that button exists.
        waitUntil(() -> buttons.findViewWithTag("jie") != null);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_products)).getChildCount());
        buttons.findViewWithTag("jie").performClick();
        waitUntil(() -> buttons.findViewWithTag("pay") != null);
        assertEquals("待支付", status.getText().toString());
        buttons.findViewWithTag("pay").performClick();
        // An empty button row marks the end of the flow, after which tv_status is expected to read
        // "已完成".
        waitUntil(() -> buttons.getChildCount() == 0);
        assertEquals("已完成", status.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_info)).getText().toString().endsWith("线下支付"));

        // The view model is scoped to the activity, so ViewModelProviders returns the same
        // instance for every get on that activity.
        TangShiOrderViewModel viewModel = ViewModelProviders.of(activity).get(TangShiOrderViewModel.class);
        viewModel.requestOrderList(3, 1, null);
        // A non-null page value is taken as the reply to requestOrderList(3, 1, null).
        waitUntil(() -> viewModel.getPageData().getValue() != null);
        assertTrue(viewModel.getPageData().getValue().getData().stream().anyMatch(i -> "201".equals(i.order_id)));
    }
}
