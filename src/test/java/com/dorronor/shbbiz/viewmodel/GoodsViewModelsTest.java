/*
 * Covers two view models that reload their list after a change. In the first test, categories are
 * loaded and copied into a CateInfoListAdapter. The first two are swapped with onMove(0, 1), and
 * the adapter's ids are sent as the new sort; the reloaded list must have the expected order. In
 * the second test, the on-sale flag of the first hit for "鸡" is changed to "0", and the same
 * search must come back with the same titles and the new flag. Both waits compare list identity,
 * so they end only when the model publishes a new list object.
 */
package com.dorronor.shbbiz.viewmodel;

import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.adapter.CateInfoListAdapter;
import com.dorronor.shbbiz.model.CateInfoBean;
import com.dorronor.shbbiz.model.GoodsInfoBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class GoodsViewModelsTest extends ServerTest {

    @Test
    public void aDraggedCategoryOrderIsSaved() {
        ClassificationManagerViewModel model = new ClassificationManagerViewModel(RuntimeEnvironment.getApplication());
        model.requestCateList(null);
        waitUntil(() -> model.getCateList().getValue() != null);
        List<CateInfoBean> before = model.getCateList().getValue();
        CateInfoListAdapter adapter = new CateInfoListAdapter(RuntimeEnvironment.getApplication());
        // The adapter gets a copy, so reordering it leaves the model's list, and the before
        // reference used in the wait, unchanged.
        adapter.setData(new ArrayList<>(before));
        adapter.onMove(0, 1);
        // The ids come from the reordered adapter; the reloaded list is expected to have "2" and
        // "1" in the order this move gives.
        model.requestCateSort(null, adapter.getCateIds());
        // The wait checks reference, not content: a list with the same order posted as the same
        // object would never end it.
        waitUntil(() -> model.getCateList().getValue() != before);
        List<String> ids = new ArrayList<>();
        model.getCateList().getValue().forEach(cate -> ids.add(cate.cate_id));
        assertEquals(Arrays.asList("2", "1", "3", "4", "6"), ids);
    }

    @Test
    public void aStatusChangeReloadsTheSameSearch() {
        SearchGoodsViewModel model = new SearchGoodsViewModel(RuntimeEnvironment.getApplication());
        model.requestSearchGoodsList(null, "鸡");
        waitUntil(() -> model.getSearchGoodsList().getValue() != null);
        List<GoodsInfoBean> found = model.getSearchGoodsList().getValue();
        assertEquals(Arrays.asList("宫保鸡丁盖饭", "鸡蛋灌饼", "红烧鸡腿饭"), titles(found));
        assertEquals("1", found.get(0).getIs_onsale());
        // Only the first hit's product id is sent, with "0" as the new status.
        model.requestChangeGoodsStatus(null, Collections.singletonList(found.get(0).getProduct_id()), "0");
        waitUntil(() -> model.getSearchGoodsList().getValue() != found);
        List<GoodsInfoBean> again = model.getSearchGoodsList().getValue();
        // The reload must repeat the same search: the same three titles in the same order, with
        // only the first hit's flag changed.
        assertEquals(titles(found), titles(again));
        assertEquals("0", again.get(0).getIs_onsale());
    }

    private static List<String> titles(List<GoodsInfoBean> goods) {
        List<String> titles = new ArrayList<>();
        goods.forEach(g -> titles.add(g.getTitle()));
        return titles;
    }
}
