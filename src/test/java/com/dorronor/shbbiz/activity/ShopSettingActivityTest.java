/*
 * Drives the shop settings screen through one bulletin edit against the test server that
 * ServerTest provides. The settings activity is set up, and its labels are read only after the
 * push label shows the enabled string. A click on the bulletin row starts an activity for result,
 * with the current text in the "info" extra. That same intent builds BulletinManagerActivity,
 * which saves new text and finishes with RESULT_OK. Its result is handed back to settings, and
 * both that instance and a newly built one must then send the saved text on the next click.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopSettingActivityTest extends ServerTest {
    @Test
    public void editsTheBulletinAndGetsItBack() {
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        TextView push = settings.findViewById(R.id.tv_push);
        // The identity status and the bulletin extra are read only after this wait, so the
        // screen's loaded data is in place when they are asserted.
        waitUntil(() -> settings.getString(R.string.已开启).equals(push.getText().toString()));
        assertEquals(settings.getString(R.string.已完善), ((TextView) settings.findViewById(R.id.tv_identity_status)).getText().toString());

        settings.onClick(settings.findViewById(R.id.ll_bulletin));
        ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("新店开业，满30减5", open.intent.getStringExtra("info"));
        // Building the editor from the intent that settings started gives it exactly the "info"
        // extra that settings sent, here "新店开业，满30减5".
        BulletinManagerActivity bulletin = Robolectric.buildActivity(BulletinManagerActivity.class, open.intent).setup().get();
        ((EditText) bulletin.findViewById(R.id.et_info)).setText("周一店休");
        bulletin.findViewById(R.id.bt_save).performClick();
        // The save reaches the server asynchronously, so the result code is read only once the
        // editor is finishing.
        waitUntil(bulletin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bulletin).getResultCode());

        // Passes the editor's result intent to the settings instance as a result for the same
        // request; the next click must then carry "周一店休".
        shadowOf(settings).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(bulletin).getResultIntent());
        settings.onClick(settings.findViewById(R.id.ll_bulletin));
        Intent again = shadowOf(settings).getNextStartedActivity();
        assertEquals("周一店休", again.getStringExtra("info"));

        // Opened again, the screen loads the saved text on resume.
        ShopSettingActivity reopened = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        TextView reopenedPush = reopened.findViewById(R.id.tv_push);
        // The same load wait as above, now on the new instance, so its bulletin click reads the
        // text held by the server.
        waitUntil(() -> reopened.getString(R.string.已开启).equals(reopenedPush.getText().toString()));
        reopened.onClick(reopened.findViewById(R.id.ll_bulletin));
        assertEquals("周一店休", shadowOf(reopened).getNextStartedActivity().getStringExtra("info"));
    }
}
