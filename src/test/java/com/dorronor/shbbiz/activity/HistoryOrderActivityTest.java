/*
 * Checks the completed-orders page of order history. The first page loads four orders, an upward
 * drag on the refresh layout loads one more, and a search by order number narrows the list to the
 * one matching order. The page fragment is detached and re-attached midway, as a pager does, so
 * the refresh layout and list are looked up again from the rebuilt view. swipeUp fakes the drag
 * that asks for more.
 */
package com.dorronor.shbbiz.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryOrderActivityTest extends ServerTest {
    @Test
    public void pagesThroughCompletedOrdersAndSearchesByNumber() {
        HistoryOrderActivity activity = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment completed = fragments.getFragments().get(0);
        waitUntil(() -> ((RecyclerView) completed.getView().findViewById(R.id.rvList)).getAdapter().getItemCount() == 4);
        // The page's view is built again, as a pager does, and its list still gets each page once.
        fragments.beginTransaction().detach(completed).commitNow();
        fragments.beginTransaction().attach(completed).commitNow();
        ViewGroup refresh = completed.getView().findViewById(R.id.srlRefresh);
        RecyclerView list = completed.getView().findViewById(R.id.rvList);
        shadowOf(getMainLooper()).idle();
        // Waits for the refresh layout's content to sit at its rest offset while the count stays
        // at 4. So no page was appended twice after the rebuild.
        waitUntil(() -> refresh.getChildAt(0).getTranslationY() == 0 && list.getAdapter().getItemCount() == 4);
        // Scrolls to the last of the four rows so the list is at its bottom before the drag.
        list.scrollToPosition(3);
        shadowOf(getMainLooper()).idle();
        swipeUp(refresh);
        // A count of 5 means exactly one more order came in.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);

        ((EditText) activity.findViewById(R.id.et_search)).setText("110");
        activity.findViewById(R.id.tv_search).performClick();
        // The search result row must be bound before its number text is read.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_day_num) != null);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_day_num)).getText().toString().startsWith("订单编号：#15 "));
    }

    /**
     * Sends a down at y 500, moves to 300 and 100, and lifts at 100, all at x 100 with one
     * timestamp: an upward drag of 400 pixels.
     */
    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }
}
