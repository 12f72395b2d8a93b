/*
 * Binds one specification row from a spec bean and an enable switch, with the same dirty-bit
 * scheme as the goods form: setters OR a bit and request a rebind, and executeBindings clears the
 * bits under the lock and updates the texts, the enabled states, or both. Neither variable is
 * observed (the local field count is 0 and onFieldChange always returns false), so changes inside
 * the spec bean show only after setSpec or invalidateAll.
 */
package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.SpecificationInfoBean;

/**
 * Pushes spec and enable onto one specification row. Slots 1 to 5 are the tagged EditTexts, 6 to
 * 21 are found by id.
 */
public class ItemSpecManagerLayoutBindingImpl extends ItemSpecManagerLayoutBinding {

    /**
     * Slots of the views without expressions, e.g. groupPackagePrice in slot 11, passed on as a
     * Group; these views are never touched by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.divider3, 8);
        sViewsWithIds.put(R.id.divider4, 9);
        sViewsWithIds.put(R.id.divider5, 10);
        sViewsWithIds.put(R.id.groupPackagePrice, 11);
        sViewsWithIds.put(R.id.tag1, 12);
        sViewsWithIds.put(R.id.tag11, 13);
        sViewsWithIds.put(R.id.tag2, 14);
        sViewsWithIds.put(R.id.tag3, 15);
        sViewsWithIds.put(R.id.tag4, 16);
        sViewsWithIds.put(R.id.tag5, 17);
        sViewsWithIds.put(R.id.tag9, 18);
        sViewsWithIds.put(R.id.tvDelete, 19);
        sViewsWithIds.put(R.id.tvGuQing, 20);
        sViewsWithIds.put(R.id.tvZhiMan, 21);
    }
    /**
     * Slot 0, the row root, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSpecManagerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, the five tagged EditTexts in 1..5, and 6..21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ItemSpecManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; the casts follow the superclass parameter order,
        // so the EditTexts arrive from slots 4, 5, 1, 3, 2.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (Group) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        // Only the five tagged EditTexts carry slot markers to clear.
        this.etCurrentStock.setTag(null);
        this.etMaxStock.setTag(null);
        this.etName.setTag(null);
        this.etPackagePrice.setTag(null);
        this.etPrice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full pass writes texts and enabled
                // states.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type fails its cast.
        if (BR.spec == variableId) {
            setSpec((SpecificationInfoBean) variable);
        }
        else if (BR.enable == variableId) {
            setEnable((Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setSpec(@Nullable SpecificationInfoBean Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            // Bit 0x1 selects the text block only, leaving enabled states untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.spec);
        super.requestRebind();
    }
    @Override
    public void setEnable(@Nullable Boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            // Bit 0x2 selects only the enabled block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps bits set by a racing setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecificationInfoBean spec = mSpec;

        // Flags: 0x1 spec, 0x2 enable, 0x4 full.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null spec blanks all five fields, unlike the goods form, which keeps its
            // single-spec text when that spec is null.
            boolean has = spec != null;
            TextViewBindingAdapter.setText(this.etName, has ? spec.getSpec_name() : null);
            TextViewBindingAdapter.setText(this.etPrice, has ? spec.getPrice() : null);
            TextViewBindingAdapter.setText(this.etPackagePrice, has ? spec.getPackage_price() : null);
            TextViewBindingAdapter.setText(this.etCurrentStock, has ? spec.getSale_sku() : null);
            TextViewBindingAdapter.setText(this.etMaxStock, has ? spec.getMax_sku() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null enable reads as false, leaving the row read-only.
            boolean enable = Boolean.TRUE.equals(mEnable);
            // groupPackagePrice and the action TextViews are not affected by enable.
            this.etName.setEnabled(enable);
            this.etPrice.setEnabled(enable);
            this.etPackagePrice.setEnabled(enable);
            this.etCurrentStock.setEnabled(enable);
            this.etMaxStock.setEnabled(enable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
