/*
 * Checks that the reservation list follows the picked delivery date: the seeded reservation #5
 * shows on opening and for tomorrow, and today shows the empty placeholder. pick opens the date
 * dialog, sets a date and confirms it. rows joins each row's day number, or the placeholder text,
 * into one string for comparison.
 */
package com.dorronor.shbbiz.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class AdvanceOrderActivityTest extends ServerTest {
    @Test
    public void listsTheReservationsOfThePickedDeliveryDate() {
        AdvanceOrderActivity activity = Robolectric.buildActivity(AdvanceOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        waitUntil(() -> rows(list).contains("#5 "));
        pick(activity, LocalDate.now());
        waitUntil(() -> rows(list).equals("暂无订单，点击刷新"));
        pick(activity, LocalDate.now().plusDays(1));
        waitUntil(() -> rows(list).contains("#5 "));
    }

    private static void pick(AdvanceOrderActivity activity, LocalDate date) {
        activity.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate counts from 1, so March, month 3, is
        // passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.tv_day_num);
            // A row without tv_day_num is taken to be the empty-list placeholder, which is itself
            // a TextView.
            text.append(number != null ? number.getText() : ((TextView) list.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
