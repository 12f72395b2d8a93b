/*
 * Implements the goods row binding. Setters, and property callbacks from the observed item, only
 * set bits in a shared dirty-flag word; executeBindings later snapshots and clears that word, then
 * pushes text, images and visibilities into the views. Bit 0x1 marks a new item, 0x2 a new show
 * type, 0x4 a change to the item's is_onsale property, and 0x8 a full invalidation, which the
 * constructor sets so the first pass fills every view. Setters and the binding pass touch the flag
 * word only inside synchronized blocks, so bits set from another thread are not lost.
 */
package com.dorronor.shbbiz.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.GoodsListAdapter;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.utils.DatabindingAdapter;

public class ListLayoutGoodsLayoutBindingImpl extends ListLayoutGoodsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 13 to 16 in the bindings
        // array; the bound views take slots 1 to 12 from their layout tags, and the root takes
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.barrierBtn, 15);
        sViewsWithIds.put(R.id.divider1, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListLayoutGoodsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array length: the root, twelve tagged views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListLayoutGoodsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only itemData is observed, as slot 0 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (Barrier) bindings[15]
            , (View) bindings[16]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, which leaves each tag free for other use.
        this.ivGoodsPic.setTag(null);
        this.ivSelect.setTag(null);
        this.ivSort.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvKucun.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSales.setTag(null);
        this.tvShangJia.setTag(null);
        this.tvTop.setTag(null);
        this.tvXiajia.setTag(null);
        this.tvXiajiaTag.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is in each mask that selects view updates (0x9,
                // 0xa, 0xd, 0xf), so the next pass recomputes all views whatever other bits are
                // set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false, so the caller can tell that the variable does not
        // belong to this layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((GoodsInfoBean) variable);
        }
        else if (BR.showType == variableId) {
            setShowType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable GoodsInfoBean ItemData) {
        // Moves the property-change listener from the old item to the new one in observable slot
        // 0, so that is_onsale changes reach onFieldChange.
        updateRegistration(0, ItemData);
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable Integer ShowType) {
        // No registration here: the show type is a plain Integer, so the row updates only when
        // this setter is called again.
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemData((GoodsInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemData(GoodsInfoBean ItemData, int fieldId) {
        // A change to all properties counts as a new item (0x1). An is_onsale change sets 0x4,
        // which refreshes the stock text, the off-sale tag and the two sale buttons but not the
        // image, title, price or mode views. Any other property returns false and requests no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.is_onsale) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the flags are read and zeroed under the lock, a setter that runs during this
        // pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsInfoBean itemData = mItemData;
        Integer showType = mShowType;
        String itemDataIsOnsale = null;
        String itemDataIsOnsale1 = null;
        String itemDataSaleSku = null;
        String itemDataSales = null;
        String itemDataPhoto = null;
        String itemDataTitle = null;
        String itemDataPrice = null;
        boolean itemDataSelected = false;
        String salesText = null;
        String kucunText = null;
        boolean onSale = false;
        boolean notOnSale = false;
        int xiajiaTagVisibility = 0;
        int showTypeValue = 0;
        boolean isSort = false;
        boolean isBatch = false;
        boolean isSale = false;
        int sortVisibility = 0;
        int batchVisibility = 0;
        int saleVisibility = 0;
        int shangJiaVisibility = 0;
        int xiajiaVisibility = 0;

        // Masks: 0xd = item, is_onsale or full; 0x9 = item or full; 0xf = item, showType,
        // is_onsale or full; 0xa = showType or full. Bits from 0x10 up only record branches taken
        // in this pass and never reach mDirtyFlags.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null item, every string stays null and selected stays false, and these
                // values are still bound to the views.
                if (itemData != null) {
                    itemDataIsOnsale = itemData.getIs_onsale();
                    itemDataSelected = itemData.isSelected();
                    itemDataTitle = itemData.getTitle();
                    itemDataPrice = itemData.getPrice();
                    itemDataSales = itemData.getSales();
                    itemDataPhoto = itemData.getPhoto();
                }

                // Only the exact string "1" counts as on sale; null or any other value, such as
                // "0", makes notOnSale true and shows the off-sale tag.
                onSale = TextUtils.equals(itemDataIsOnsale, "1");
                salesText = tvSales.getResources().getString(R.string.sales_format, itemDataSales);
                notOnSale = !onSale;
                if (notOnSale) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }

                // the off-sale tag is shown while the item is not on sale
                xiajiaTagVisibility = ((notOnSale) ? (View.VISIBLE) : (View.GONE));
            }

            if (itemData != null) {
                itemDataSaleSku = itemData.getSale_sku();
            }
            kucunText = tvKucun.getResources().getString(R.string.kucun_format, itemDataSaleSku);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // A null show type counts as 0 in the comparisons below.
                if (showType != null) {
                    showTypeValue = showType.intValue();
                }

            if ((dirtyFlags & 0xaL) != 0) {
                isSort = (showTypeValue == GoodsListAdapter.SHOW_TYPE_SORT);
                isBatch = (showTypeValue == GoodsListAdapter.SHOW_TYPE_BATCH);
                if (isSort) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (isBatch) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                sortVisibility = ((isSort) ? (View.VISIBLE) : (View.GONE));
                batchVisibility = ((isBatch) ? (View.VISIBLE) : (View.GONE));
            }

                // isSale is computed whenever any bit in 0xf is set, because the sale buttons
                // below depend on it even when only is_onsale changed.
                isSale = (showTypeValue == GoodsListAdapter.SHOW_TYPE_SALE);
            if ((dirtyFlags & 0xfL) != 0) {
                if (isSale) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isSale) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                saleVisibility = ((isSale) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // When the row is in sale mode (0x80) and only showType changed, the first block was
        // skipped and onSale is still false. This block reads is_onsale again so the buttons match
        // the item: for example, flags 0x2 with an on-sale item give showXiajia true.
        if ((dirtyFlags & 0x8080L) != 0) {

                if (itemData != null) {
                    itemDataIsOnsale1 = itemData.getIs_onsale();
                }

                onSale = TextUtils.equals(itemDataIsOnsale1, "1");
            if ((dirtyFlags & 0x80L) != 0) {
                        notOnSale = !onSale;

                if ((dirtyFlags & 0x9L) != 0) {
                    if (notOnSale) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // the on-sale and off-sale buttons only appear in the sale view
                boolean showShangJia = ((isSale) ? (notOnSale) : (false));
                boolean showXiajia = ((isSale) ? (onSale) : (false));
            if ((dirtyFlags & 0xbL) != 0) {
                if (showShangJia) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (showXiajia) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Example: in the sale view with is_onsale "0", only the on-shelf button is
                // visible; in any other show type both buttons are GONE.
                shangJiaVisibility = ((showShangJia) ? (View.VISIBLE) : (View.GONE));
                xiajiaVisibility = ((showXiajia) ? (View.VISIBLE) : (View.GONE));
        }

        // Runs on item change or full invalidate, not when only is_onsale changes; the off-sale
        // tag and the stock text follow is_onsale below.
        if ((dirtyFlags & 0x9L) != 0) {
            DatabindingAdapter.loadImage(this.ivGoodsPic, itemDataPhoto);
            DatabindingAdapter.setSelected(this.ivSelect, itemDataSelected);
            TextViewBindingAdapter.setText(this.tvGoodsName, itemDataTitle);
            DatabindingAdapter.setPrice(this.tvPrice, itemDataPrice, 12);
            TextViewBindingAdapter.setText(this.tvSales, salesText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Sort mode shows the sort handle and the top button, batch mode the selection icon,
            // and sale mode the edit button; each of these is GONE in the other modes.
            this.ivSelect.setVisibility(batchVisibility);
            this.ivSort.setVisibility(sortVisibility);
            this.tvEdit.setVisibility(saleVisibility);
            this.tvTop.setVisibility(sortVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvKucun, kucunText);
            this.tvXiajiaTag.setVisibility(xiajiaTagVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Refreshed when any input bit is set, because these depend on both the show type and
            // is_onsale.
            this.tvShangJia.setVisibility(shangJiaVisibility);
            this.tvXiajia.setVisibility(xiajiaVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): showType
        flag 2 (0x4L): itemData.is_onsale
        flag 3 (0x8L): null
    flag mapping end*/
}
