/*
 * Tests three modes of the goods management screen against the test server. Sale mode takes the
 * first product off the shelf, batch mode sets the stock of a selected row, and sort mode moves a
 * product up and saves the order. Each test calls open first, which sets the activity and goods
 * fields that row reads. row returns the data binding at a position, or null when that row is not
 * laid out. So the waits check for null before touching views, because a reload rebinds the list.
 */
package com.dorronor.shbbiz.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.adapter.DataBindingHolder;
import com.dorronor.shbbiz.databinding.ListLayoutGoodsLayoutBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class GoodsManagerActivityTest extends ServerTest {
    private GoodsManagerActivity activity;
    private RecyclerView goods;

    @Test
    public void saleModeTakesGoodsOffTheShelf() {
        open();
        assertEquals("红烧鸡腿饭", row(0).tvGoodsName.getText().toString());
        assertEquals(View.GONE, row(0).tvXiajiaTag.getVisibility());
        row(0).tvXiajia.performClick();
        // The row is rebound once the server answers, so its holder may be briefly absent. The
        // on-shelf button turning visible marks the new state.
        waitUntil(() -> row(0) != null && row(0).tvShangJia.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(0).tvXiajia.getVisibility());
        assertEquals(View.VISIBLE, row(0).tvXiajiaTag.getVisibility());

        // A change of the on-sale flag alone redraws the tag and the shelf buttons.
        row(0).getItemData().setIs_onsale("1");
        // executePendingBindings applies the flag change at once instead of waiting for the next
        // frame.
        row(0).executePendingBindings();
        assertEquals(View.GONE, row(0).tvXiajiaTag.getVisibility());
        assertEquals(View.GONE, row(0).tvShangJia.getVisibility());
        assertEquals(View.VISIBLE, row(0).tvXiajia.getVisibility());
    }

    @Test
    public void batchModeSetsTheStockOfTheSelectedGoods() {
        open();
        // The right title button enters batch mode, where each row shows a selection mark.
        activity.findViewById(R.id.right_tv).performClick();
        waitUntil(() -> row(0) != null && row(0).ivSelect.getVisibility() == View.VISIBLE);
        row(0).getRoot().performClick();
        activity.findViewById(R.id.tv_stock).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etStock)).setText("99");
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> row(0) != null && row(0).tvKucun.getText().toString().equals("库存99"));
        // ll_sale is visible once the stock update is done. The sort test also waits on it after
        // saving.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sale).getVisibility());
    }

    @Test
    public void sortModeSavesTheNewOrder() {
        open();
        RecyclerView cates = activity.findViewById(R.id.rv_cate);
        // Picks the second category. Its first product is asserted next.
        cates.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> row(1) != null);
        assertEquals("宫保鸡丁盖饭", row(0).tvGoodsName.getText().toString());
        activity.findViewById(R.id.tv_sort).performClick();
        waitUntil(() -> row(1) != null && row(1).tvTop.getVisibility() == View.VISIBLE);
        // tvTop on the second row moves it to the top. After saving, the two rows have swapped.
        row(1).tvTop.performClick();
        activity.findViewById(R.id.tv_save_sort).performClick();
        // Waits for both the bar and a rebound second row, so the order checked is the one shown
        // after saving.
        waitUntil(() -> activity.findViewById(R.id.ll_sale).getVisibility() == View.VISIBLE && row(1) != null);
        assertEquals("麻婆豆腐盖饭", row(0).tvGoodsName.getText().toString());
        assertEquals("宫保鸡丁盖饭", row(1).tvGoodsName.getText().toString());
    }

    private void open() {
        activity = Robolectric.buildActivity(GoodsManagerActivity.class,
                GoodsManagerActivity.buildIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        goods = activity.findViewById(R.id.rv_goods);
        waitUntil(() -> row(0) != null);
    }

    private ListLayoutGoodsLayoutBinding row(int position) {
        DataBindingHolder holder = (DataBindingHolder) goods.findViewHolderForAdapterPosition(position);
        return holder == null ? null : (ListLayoutGoodsLayoutBinding) holder.getDataBinding();
    }
}
