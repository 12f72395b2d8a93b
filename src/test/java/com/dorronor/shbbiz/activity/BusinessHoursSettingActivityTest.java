/*
 * Adds one delivery time slot and edits another on the business hours screen, then reopens the
 * screen to confirm the server kept the edit. Robolectric does not run activities that are
 * started, so save() builds EditorSendTimeActivity from the captured intent and drives its wheel
 * dialogs. It then hands the editor's result back to the settings screen through receiveResult.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BusinessHoursSettingActivityTest extends ServerTest {
    @Test
    public void addsADeliverySlotAndEditsOne() {
        BusinessHoursSettingActivity hours = Robolectric.buildActivity(BusinessHoursSettingActivity.class).setup().get();
        LinearLayout slots = hours.findViewById(R.id.ll_slots);
        // The seeded data holds two slots.
        waitUntil(() -> slots.getChildCount() == 2);

        hours.findViewById(R.id.tv_send_time).performClick();
        save(hours, 7, 9);
        // After saving, the list holds three slots and the first one shows the new 07:00-09:00.
        assertEquals(3, slots.getChildCount());
        assertEquals("07:00-09:00", text(slots, 0));

        // Clicking the third slot opens the editor for that slot.
        slots.getChildAt(2).performClick();
        save(hours, 17, 20);
        assertEquals("17:00-20:00", text(slots, 2));

        // A fresh activity loads the slots from the server again, so the edit must have been saved
        // there.
        LinearLayout reloaded = Robolectric.buildActivity(BusinessHoursSettingActivity.class).setup().get().findViewById(R.id.ll_slots);
        waitUntil(() -> reloaded.getChildCount() == 3);
        assertEquals("17:00-20:00", text(reloaded, 2));
    }

    private static void save(BusinessHoursSettingActivity hours, int start, int end) {
        // Takes the intent that the last click started, to build the editor from it.
        Intent open = shadowOf(hours).getNextStartedActivity();
        EditorSendTimeActivity editor = Robolectric.buildActivity(EditorSendTimeActivity.class, open).setup().get();
        pick(editor, R.id.ll_start_time, start);
        pick(editor, R.id.ll_end_time, end);
        editor.onClick(editor.findViewById(R.id.bt_keep));
        waitUntil(editor::isFinishing);
        // Passes the editor's result back as if the editor had returned to this screen.
        shadowOf(hours).receiveResult(open, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    private static void pick(EditorSendTimeActivity editor, int field, int hour) {
        editor.onClick(editor.findViewById(field));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is a row of wheels: hours first, then minutes. Item index equals the
        // value, so hour 7 with minute index 0 gives "07:00".
        LinearLayout wheels = (LinearLayout) shadowOf(dialog).getView();
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(hour);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's posted callbacks before the next field is picked.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(LinearLayout slots, int i) {
        return ((TextView) slots.getChildAt(i)).getText().toString();
    }
}
