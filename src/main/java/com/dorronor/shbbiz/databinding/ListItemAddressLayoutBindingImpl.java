/*
 * Writes an address item's contact, mobile, address and house texts into the row; the edit and
 * delete views are only located, never written. setItem sets one dirty bit and requests a rebind,
 * and executeBindings clears the bits under the lock and rewrites all four texts. The item is not
 * observed, so changes to its fields appear only after setItem is called again or invalidateAll
 * runs.
 */
package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;

/**
 * Pushes item onto the address row. Slots 1 to 4 are tagged, 5 and 6 (the two actions) are found
 * by id.
 */
public class ListItemAddressLayoutBindingImpl extends ListItemAddressLayoutBinding {

    /**
     * Edit and delete take slots 5 and 6 because they have no expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
    }
    /**
     * Slot 0, the row root, kept only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemAddressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four tagged texts, then edit and delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ListItemAddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the superclass order tvAddr, tvContact, tvDelete, tvEdit, tvHouse,
        // tvMobile, so the slots read 3, 1, 6, 5, 4, 2: contact is 1, mobile 2, address 3, house
        // 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Only the four tagged texts carry slot markers; edit and delete were found by id.
        this.tvAddr.setTag(null);
        this.tvContact.setTag(null);
        this.tvHouse.setTag(null);
        this.tvMobile.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full mark and is inside the 0x3 mask, so the first pass writes
                // all four texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only item is declared; any other id returns false.
        if (BR.item == variableId) {
            setItem((AddressInfoBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AddressInfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing outside setItem dirties the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a racing setItem for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressInfoBean item = mItem;

        // Flags: 0x1 item, 0x2 full.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item clears all four texts; the fields are read directly from the bean.
            boolean has = item != null;
            TextViewBindingAdapter.setText(this.tvContact, has ? item.contact : null);
            TextViewBindingAdapter.setText(this.tvMobile, has ? item.mobile : null);
            TextViewBindingAdapter.setText(this.tvAddr, has ? item.addr : null);
            TextViewBindingAdapter.setText(this.tvHouse, has ? item.house : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
