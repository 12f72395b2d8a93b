/*
 * Drives the order manager page of MainActivity against the test server. Before each test, the
 * activity is built, its OrderMangerFragment is taken by the tag "orderManager", and the test
 * waits for order #12 on page 0. Each test picks a row through row(page, dayNum) and clicks its
 * tagged button. It then waits for the row to disappear and reads the counter TextViews as strings
 * through count(). row() returns null while a page has no matching row, so the same helper serves
 * both as the appear wait and as the disappear wait.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.activity.ReplyReminderActivity;
import com.dorronor.shbbiz.dialog.EditDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Clicks bound by ButterKnife call their handlers: its debouncer stays off when an earlier test ends right after such a click. */
public class OrderMangerFragmentTest extends ServerTest {
    /**
     * The controller is kept rather than the activity alone, so a test can run pause and resume on
     * the same MainActivity.
     */
    private ActivityController<MainActivity> controller;
    private OrderMangerFragment manager;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        manager = (OrderMangerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("orderManager");
        // Every test starts only after page 0 has shown order #12, so the counters asserted first
        // are already loaded.
        waitUntil(() -> row(0, 12) != null);
    }

    @Test
    public void acceptingAnOrderMovesItOffTheFirstTabAndTheCountersFollow() {
        // Accepting #12 moves one order from one counter to the other: receive goes from 3 to 2
        // and send goes from 3 to 4.
        assertEquals("3", count(R.id.tv_receive_num));
        assertEquals("3", count(R.id.tv_send_order_num));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.iv_read_point).getVisibility());
        row(0, 12).findViewWithTag("jiedan").performClick();
        waitUntil(() -> row(0, 12) == null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count(R.id.tv_receive_num));
        assertEquals("4", count(R.id.tv_send_order_num));
    }

    @Test
    public void refusingARefundTakesAReasonAndSendsTheOrderBackToItsTab() {
        // The back-order entry switches to page 4, where the refund row for #6 is awaited.
        manager.onClick(controller.get().findViewById(R.id.ll_back_order));
        waitUntil(() -> row(4, 6) != null);
        row(4, 6).findViewWithTag("refuse").performClick();
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText("餐已出锅，无法退款");
        // Confirms the dialog with the reason typed into et_msg; the row leaving page 4 is the
        // sign that the refusal went through.
        dialog.onViewClicked(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> row(4, 6) == null);
        // With the refund refused, the back-order count drops to "0" and the send count reads "4".
        assertEquals("0", count(R.id.tv_back_order_num));
        assertEquals("4", count(R.id.tv_send_order_num));
    }

    @Test
    public void replyingToAReminderClearsIt() {
        assertEquals("1", count(R.id.tv_reminder_order_num));
        manager.onClick(controller.get().findViewById(R.id.ll_reminder_order));
        waitUntil(() -> row(3, 10) != null);
        row(3, 10).findViewWithTag("replyCui").performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // The reply button of row #10 starts ReplyReminderActivity for order id "103".
        assertEquals("103", intent.getStringExtra("order_id"));
        ReplyReminderActivity reply = Robolectric.buildActivity(ReplyReminderActivity.class, intent).setup().get();
        reply.findViewById(R.id.rb_two).performClick();
        reply.onClick(reply.findViewById(R.id.bt_keep));
        waitUntil(reply::isFinishing);
        // The reminder row and its count are checked only after MainActivity goes through a pause
        // and a resume, not right after the reply screen finishes.
        controller.pause().resume();
        waitUntil(() -> row(3, 10) == null);
        assertEquals("0", count(R.id.tv_reminder_order_num));
    }

    private String count(int id) {
        // Returns the counter text as shown, so the asserts compare strings such as "3" rather
        // than numbers.
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** The row of order #dayNum on page index, or null. */
    private View row(int index, int dayNum) {
        // index picks the page from getmFragmentList; requireView throws IllegalStateException if
        // that page has no view yet.
        RecyclerView list = manager.getmFragmentList().get(index).requireView().findViewById(R.id.rvList);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_day_num);
            // The number is matched as "#" + dayNum + " ", so dayNum 12 matches "#12 " but not
            // "#120 ".
            if (number != null && number.getText().toString().contains("#" + dayNum + " ")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
