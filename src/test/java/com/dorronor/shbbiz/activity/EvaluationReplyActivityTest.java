/*
 * Drives the comment reply flow against the test server. The comment list opens a reply screen for
 * its first row. That screen refuses a blank reply with a toast and stays open, then sends a real
 * reply and finishes. A reply screen reopened from the same intent with the viewComment flag then
 * shows the text just sent.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class EvaluationReplyActivityTest extends ServerTest {
    @Test
    public void theCommentListOpensACommentThatRefusesAnEmptyReplyThenReplies() {
        EvalueManagerActivity list = Robolectric.buildActivity(EvalueManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Rows arrive asynchronously, so the check on tv_day_num makes sure the first row is bound
        // and not just laid out before it is clicked.
        waitUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_day_num) != null);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        EvaluationReplyActivity reply = Robolectric.buildActivity(EvaluationReplyActivity.class, intent).setup().get();
        TextView name = reply.findViewById(R.id.tv_mobile);
        waitUntil(() -> "小王".equals(name.getText().toString()));

        EditText text = reply.findViewById(R.id.et_reply_content);
        // Whitespace only, so a reply that is blank after trimming must still be refused.
        text.setText("   ");
        reply.onClick(reply.findViewById(R.id.bt_confirm));
        assertEquals(reply.getString(R.string.请输入回复内容), ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        text.setText("谢谢惠顾，欢迎再来");
        reply.onClick(reply.findViewById(R.id.bt_confirm));
        waitUntil(reply::isFinishing);
        assertEquals(reply.getString(R.string.回复成功), ShadowToast.getTextOfLatestToast());

        // Reuses the intent the list started for the first row, so the reopened screen loads the
        // same comment, now in view mode.
        EditText shown = Robolectric.buildActivity(EvaluationReplyActivity.class,
                intent.putExtra("viewComment", true)).setup().get().findViewById(R.id.et_reply_content);
        waitUntil(() -> "谢谢惠顾，欢迎再来".equals(shown.getText().toString()));
    }
}
