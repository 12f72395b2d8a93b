/*
 * Tests the category list. One test adds a category with a custom display time through the add
 * form; the other deletes two categories in batch mode. The add form is built from the intent the
 * list started for result, and its result is handed back to the list by hand so the list reloads.
 * Every click goes through click, which idles the main looper first, and pick opens a time field's
 * wheel dialog and confirms an index. open waits for the list's first load, and titles reads every
 * title from the adapter.
 */
package com.dorronor.shbbiz.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bigkoo.pickerview.lib.WheelView;
import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.adapter.ProductCategoryManagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ProductCategoryManagerActivityTest extends ServerTest {

    @Test
    public void addsACategoryShownInACustomTimeRangeButNotWithoutItsEndTime() {
        ProductCategoryManagerActivity list = open();
        click(list.findViewById(R.id.fm_add));
        // The add button starts the form for result, and this intent is kept so receiveResult can
        // match the request later.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddOrModifyClassify form = Robolectric.buildActivity(AddOrModifyClassify.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_classfy_name)).setText("夜宵");
        ((EditText) form.findViewById(R.id.et_sort_num)).setText("9");
        // Switches to a custom display time, which needs both a start and an end time.
        click(form.findViewById(R.id.tv_custom_display));
        pick(form.findViewById(R.id.tv_start_time), 84);
        // Only the start time is set, so saving must toast and keep the form open.
        click(form.findViewById(R.id.bt_save));
        assertEquals(form.getString(R.string.请选择时间), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        pick(form.findViewById(R.id.tv_end_time), 4);
        click(form.findViewById(R.id.bt_save));
        waitUntil(form::isFinishing);
        // The list started the form for result, so the form's result code and intent are passed to
        // the list as its activity result.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ListView rows = list.findViewById(R.id.lv_message);
        // Five categories before plus the new one make six, with the new one last at index 5.
        waitUntil(() -> rows.getAdapter().getCount() == 6);
        ClassifyModel added = (ClassifyModel) rows.getAdapter().getItem(5);
        assertEquals("夜宵", added.getTitle());
        assertEquals("21:00-22:15", added.getSettime().getStime() + "-" + added.getSettime().getLtime());
    }

    @Test
    public void batchModeDeletesTheSelectedCategories() {
        ProductCategoryManagerActivity list = open();
        click(list.findViewById(R.id.right_tv));
        // The right title button enters batch mode and shows the bottom bar that holds the delete
        // action.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());
        ListView rows = list.findViewById(R.id.lv_message);
        ProductCategoryManagerAdapter adapter = (ProductCategoryManagerAdapter) rows.getAdapter();
        // getView with a null convert view builds a fresh row for that position. Clicking it
        // selects that category, here positions 0 and 3.
        adapter.getView(0, null, rows).performClick();
        adapter.getView(3, null, rows).performClick();
        click(list.findViewById(R.id.tv_delete));
        waitUntil(() -> list.getString(R.string.删除成功).equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen loads the list again, so the three remaining titles show the deletion was
        // stored.
        assertEquals(Arrays.asList("盖浇饭", "早餐", "堂食套餐"), titles(open()));
    }

    private ProductCategoryManagerActivity open() {
        ProductCategoryManagerActivity list = Robolectric.buildActivity(ProductCategoryManagerActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_message);
        // The adapter is empty until the first load answers.
        waitUntil(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    private static List<String> titles(ProductCategoryManagerActivity list) {
        ListView rows = list.findViewById(R.id.lv_message);
        List<String> titles = new ArrayList<>();
        // Reads each item straight from the adapter in position order, so the result keeps the
        // list's order.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            titles.add(((ClassifyModel) rows.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** ButterKnife takes one click per main-looper turn. */
    private static void click(View view) {
        // Idling first ends the turn of any earlier click, so this click is handled rather than
        // dropped.
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    /** Opens the time picker of field and confirms the entry at index. */
    private static void pick(View field, int index) {
        click(field);
        // The picker is the latest AlertDialog, and its custom view is the WheelView whose current
        // item is set before confirming.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) shadowOf(picker).getView()).setCurrentItem(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
