package androidx.databinding;

import android.view.View;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.databinding.ActivityGoodsDetailBindingImpl;
import com.dorronor.shbbiz.databinding.ItemSpecManagerLayoutBindingImpl;
import com.dorronor.shbbiz.databinding.ListItemAddressLayoutBindingImpl;
import com.dorronor.shbbiz.databinding.ListLayoutGoodsLayoutBindingImpl;

/**
 * Maps the app's four data-binding layouts to their hand-kept bindings; any other layout has none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_goods_detail:
                checkTag(view, "activity_goods_detail");
                return new ActivityGoodsDetailBindingImpl(component, view);
            case R.layout.item_spec_manager_layout:
                checkTag(view, "item_spec_manager_layout");
                return new ItemSpecManagerLayoutBindingImpl(component, view);
            case R.layout.list_item_address_layout:
                checkTag(view, "list_item_address_layout");
                return new ListItemAddressLayoutBindingImpl(component, view);
            case R.layout.list_layout_goods_layout:
                checkTag(view, "list_layout_goods_layout");
                return new ListLayoutGoodsLayoutBindingImpl(component, view);
            default:
                return null;
        }
    }

    private static void checkTag(View view, String layout) {
        if (!("layout/" + layout + "_0").equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + view.getTag());
        }
    }
}
