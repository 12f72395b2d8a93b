/*
 * Runs AddressViewModel through create, list, edit and delete against the test server, then
 * through a create that is refused. Outcomes arrive in the getEditResult and getDeleteResult
 * LiveData. getEditResult is reset to false before each later request, so a TRUE left over from an
 * earlier request cannot end the next wait. list() clears the page data and asks for page 1 again,
 * so each lookup sees the server's current state.
 */
package com.dorronor.shbbiz.viewmodel;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ServerTest;
import com.dorronor.shbbiz.model.AddressInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressViewModelTest extends ServerTest {
    private AddressViewModel model;

    @Test
    public void createsListsEditsAndDeletesAnAddressAndRefusesAnIncompleteOne() {
        model = new AddressViewModel(RuntimeEnvironment.getApplication());
        // Gson parses leniently here, which is what lets the unquoted keys and single-quoted
        // values through.
        AddressInfoBean bean = new Gson().fromJson("{contact:'孙经理',mobile:'13800000002',house:'A座1楼',"
                + "addr:'合肥市庐阳区长江中路1号',lng:'117.29',lat:'31.87'}", AddressInfoBean.class);
        model.requestCreateAddress(bean);
        waitUntil(() -> Boolean.TRUE.equals(model.getEditResult().getValue()));
        AddressInfoBean created = find(list(), "孙经理");
        assertEquals("A座1楼", created.house);

        // Resetting to false keeps the TRUE from the create from ending the edit wait early.
        model.getEditResult().setValue(false);
        created.house = "A座2楼";
        model.requestEditAddress(created);
        waitUntil(() -> Boolean.TRUE.equals(model.getEditResult().getValue()));
        assertEquals("A座2楼", find(list(), "孙经理").house);

        // The id comes from the entry read back from the list, not from the bean built from JSON.
        model.requestDeleteAddress(created.addr_id);
        waitUntil(() -> Boolean.TRUE.equals(model.getDeleteResult().getValue()));
        assertNull(find(list(), "孙经理"));

        model.getEditResult().setValue(false);
        bean.lat = "";
        // With lat blank, the create stops without a server reply: the toast is checked at once,
        // with no wait, and getEditResult stays FALSE.
        model.requestCreateAddress(bean);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.请将信息补充完整), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, model.getEditResult().getValue());
    }

    private List<AddressInfoBean> list() {
        // Clearing first means the non-null wait below ends on this request's page, not on the one
        // before.
        model.getAddressPageData().setValue(null);
        model.requestAddressList(1);
        waitUntil(() -> model.getAddressPageData().getValue() != null);
        return model.getAddressPageData().getValue().getData();
    }

    private static AddressInfoBean find(List<AddressInfoBean> list, String contact) {
        // Returns the first entry with that contact, or null; the delete check relies on the null.
        return list.stream().filter(a -> contact.equals(a.contact)).findFirst().orElse(null);
    }
}
