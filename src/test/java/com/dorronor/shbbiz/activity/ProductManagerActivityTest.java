/*
 * Checks that the product management screen shows its title and that the category management entry
 * starts ProductCategoryManagerActivity. It needs no test server.
 */
package com.dorronor.shbbiz.activity;

import android.widget.TextView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductManagerActivityTest {
    @Test
    public void showsItsTitleAndOpensCategoryManagement() {
        ProductManagerActivity activity = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
        assertEquals(activity.getString(R.string.商品管理), ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        activity.findViewById(R.id.ll_product_category_manager).performClick();
        // Idles the main looper so work posted by the click runs before the started intent is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(ProductCategoryManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
