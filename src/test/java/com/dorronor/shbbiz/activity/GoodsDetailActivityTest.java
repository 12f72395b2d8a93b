/*
 * Exercises the product detail screen against the test server and reads the results back through
 * the search view model rather than the screen. The first test creates a product and checks the
 * stored price format and photo URL, then edits the product and deletes it. Before the first save
 * succeeds, a save without a category is refused, and a category and a photo are picked. The
 * second test points the API at an unreachable port and checks that the failing unit request
 * reports nothing to the RxJava global error handler. The helpers are shared steps: open waits for
 * an existing product's fields to load, and saved requires the screen to finish with RESULT_OK.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.dialog.ClassifyDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.viewmodel.GoodsInfoViewModel;
import com.dorronor.shbbiz.viewmodel.SearchGoodsViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailActivityTest extends ServerTest {

    @Test
    public void createsEditsAndDeletesAProduct() {
        GoodsDetailActivity add = open(null);
        text(add, R.id.etName).setText("酸辣土豆丝");
        text(add, R.id.etPrice).setText("12");
        text(add, R.id.etCurrentStock).setText("30");
        add.findViewById(R.id.right_tv).performClick();
        // Name, price and stock are filled but no category is chosen, so saving must toast and
        // keep the screen open.
        waitUntil(() -> "请选择商品分类".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        add.findViewById(R.id.tvCate).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ClassifyDialog);
        Dialog cates = ShadowDialog.getLatestDialog();
        RecyclerView grid = cates.findViewById(R.id.rv_list);
        // Position 1 of the category grid is the category whose name is asserted below. The wait
        // covers the grid's asynchronous load.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        cates.findViewById(R.id.tv_confirm).performClick();
        assertEquals("盖浇饭", ((TextView) add.findViewById(R.id.tvCate)).getText().toString());

        // Tapping the picture starts a picker for result. The shadow content resolver serves three
        // bytes for the fake URI, so the activity has data to upload when the result is delivered.
        add.findViewById(R.id.ivGoodsPic).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/photo/1");
        shadowOf(add.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        GoodsInfoViewModel model = ViewModelProviders.of(add).get(GoodsInfoViewModel.class);
        // Waits for the upload to answer before saving, so the photo asserted below is the
        // uploaded one.
        waitUntil(() -> model.getUploadResult().getValue() != null);
        saved(add);

        GoodsInfoBean made = search("酸辣土豆丝").get(0);
        // A price typed as 12 comes back as 12.00, and later 15.5 comes back as 15.50: the stored
        // price has two decimals.
        assertEquals("12.00", made.getPrice());
        assertEquals("30", made.getSale_sku());
        assertTrue(made.getPhoto().startsWith("http://127.0.0.1:" + server.port() + "/upload/"));

        // Opening the same product id must show the category saved earlier.
        GoodsDetailActivity edit = open(made.getProduct_id());
        assertEquals("盖浇饭", ((TextView) edit.findViewById(R.id.tvCate)).getText().toString());
        text(edit, R.id.etName).setText("酸辣土豆丝(大份)");
        text(edit, R.id.etPrice).setText("15.5");
        saved(edit);
        assertEquals("15.50", search("酸辣土豆丝(大份)").get(0).getPrice());

        // Delete asks for confirmation. The positive button of the latest dialog confirms it, and
        // the screen then finishes.
        GoodsDetailActivity delete = open(made.getProduct_id());
        delete.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(delete::isFinishing);
        assertTrue(search("酸辣土豆丝").isEmpty());
    }

    @Test
    public void aFailedUnitListIsNoUnhandledError() {
        List<Throwable> errors = new ArrayList<>();
        // Collects whatever RxJava would report to its global handler. The reset in finally gives
        // later tests the default handler back even if the body throws.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Points every request at a local address on port 1, so the unit list request made by
            // a new product screen fails.
            Api.BASE_URL = "http://127.0.0.1:1/api.php";
            open(null);
            // Waits a fixed two seconds because there is no success signal to wait for. An error
            // raised late still lands in this window.
            long end = System.currentTimeMillis() + 2000;
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(errors.isEmpty());
    }

    /**
     * A null productId builds an add screen. A non-null id loads that product, and the method
     * waits until its name field is filled.
     */
    private static GoodsDetailActivity open(String productId) {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), false, productId)).setup().get();
        if (productId != null) {
            waitUntil(() -> text(activity, R.id.etName).length() > 0);
        }
        return activity;
    }

    /**
     * Saves through the title bar's right button and requires the activity to finish with
     * RESULT_OK.
     */
    private static void saved(GoodsDetailActivity activity) {
        activity.findViewById(R.id.right_tv).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private static EditText text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * A fresh SearchGoodsViewModel queries by title with a null first argument. The list value
     * stays null until the answer arrives, and after the delete an empty list means no match.
     */
    private static List<GoodsInfoBean> search(String title) {
        SearchGoodsViewModel model = new SearchGoodsViewModel(RuntimeEnvironment.getApplication());
        model.requestSearchGoodsList(null, title);
        waitUntil(() -> model.getSearchGoodsList().getValue() != null);
        return model.getSearchGoodsList().getValue();
    }
}
