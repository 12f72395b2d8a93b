/*
 * Binds a goods record, a single specification and an enable switch onto the goods editing form.
 * Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the view
 * groups whose bits are set. The goods bean is also registered as an observable in local field
 * slot 0, so its whole-object change notices set the same bit through onFieldChange. The
 * constructor runs invalidateAll, so the first pass writes every bound view.
 */
package com.dorronor.shbbiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorronor.shbbiz.BR;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.model.SpecificationInfoBean;
import com.dorronor.shbbiz.utils.DatabindingAdapter;

/**
 * Pushes goodsInfo, singleSpec and enable onto the goods edit form. Slots 1 to 16 are tagged views,
 * 17 to 67 are found by id.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array; mapBindings places each found view there, e.g. R.id.title lands in slot 60, which the
     * constructor hands over as a View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierAttr, 17);
        sViewsWithIds.put(R.id.barrierSpec, 18);
        sViewsWithIds.put(R.id.bg1, 19);
        sViewsWithIds.put(R.id.bg3, 20);
        sViewsWithIds.put(R.id.bg4, 21);
        sViewsWithIds.put(R.id.bg5, 22);
        sViewsWithIds.put(R.id.divider1, 23);
        sViewsWithIds.put(R.id.divider10, 24);
        sViewsWithIds.put(R.id.divider12, 25);
        sViewsWithIds.put(R.id.divider13, 26);
        sViewsWithIds.put(R.id.divider14, 27);
        sViewsWithIds.put(R.id.divider15, 28);
        sViewsWithIds.put(R.id.divider2, 29);
        sViewsWithIds.put(R.id.divider3, 30);
        sViewsWithIds.put(R.id.divider4, 31);
        sViewsWithIds.put(R.id.divider5, 32);
        sViewsWithIds.put(R.id.divider7, 33);
        sViewsWithIds.put(R.id.divider8, 34);
        sViewsWithIds.put(R.id.divider9, 35);
        sViewsWithIds.put(R.id.ivQuestion, 36);
        sViewsWithIds.put(R.id.llAttrContainer, 37);
        sViewsWithIds.put(R.id.llSpecContainer, 38);
        sViewsWithIds.put(R.id.tag1, 39);
        sViewsWithIds.put(R.id.tag10, 40);
        sViewsWithIds.put(R.id.tag11, 41);
        sViewsWithIds.put(R.id.tag12, 42);
        sViewsWithIds.put(R.id.tag13, 43);
        sViewsWithIds.put(R.id.tag14, 44);
        sViewsWithIds.put(R.id.tag15, 45);
        sViewsWithIds.put(R.id.tag16, 46);
        sViewsWithIds.put(R.id.tag17, 47);
        sViewsWithIds.put(R.id.tag18, 48);
        sViewsWithIds.put(R.id.tag19, 49);
        sViewsWithIds.put(R.id.tag2, 50);
        sViewsWithIds.put(R.id.tag20, 51);
        sViewsWithIds.put(R.id.tag3, 52);
        sViewsWithIds.put(R.id.tag30, 53);
        sViewsWithIds.put(R.id.tag4, 54);
        sViewsWithIds.put(R.id.tag5, 55);
        sViewsWithIds.put(R.id.tag6, 56);
        sViewsWithIds.put(R.id.tag7, 57);
        sViewsWithIds.put(R.id.tag8, 58);
        sViewsWithIds.put(R.id.tag9, 59);
        sViewsWithIds.put(R.id.title, 60);
        sViewsWithIds.put(R.id.tvAddAttr, 61);
        sViewsWithIds.put(R.id.tvAddMultiple, 62);
        sViewsWithIds.put(R.id.tvDelete, 63);
        sViewsWithIds.put(R.id.tvGuQing, 64);
        sViewsWithIds.put(R.id.tvManagerAttr, 65);
        sViewsWithIds.put(R.id.tvManagerSpec, 66);
        sViewsWithIds.put(R.id.tvZhiMan, 67);
    }
    /**
     * Slot 0, the layout root; kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 68 is the slot count 0..67: slot 0 is the root, 1..16 are the tagged views and 17..67
        // come from sViewsWithIds; the null means the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, null, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and must match the single registration
        // slot used by setGoodsInfo. Arguments follow the superclass constructor's parameter
        // order, not slot order, e.g. slot 6 comes before slot 23, so moving a cast here binds the
        // wrong view.
        super(bindingComponent, root, 1
            , (Barrier) bindings[17]
            , (Barrier) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[23]
            , (View) bindings[24]
            , (View) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]
            , (View) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (View) bindings[32]
            , (View) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[2]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (Group) bindings[16]
            , (ImageView) bindings[1]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (TextView) bindings[55]
            , (TextView) bindings[56]
            , (TextView) bindings[57]
            , (TextView) bindings[58]
            , (TextView) bindings[59]
            , (ToggleButton) bindings[11]
            , (ToggleButton) bindings[12]
            , (ToggleButton) bindings[13]
            , (ToggleButton) bindings[14]
            , (View) bindings[60]
            , (TextView) bindings[61]
            , (TextView) bindings[62]
            , (TextView) bindings[3]
            , (TextView) bindings[63]
            , (TextView) bindings[64]
            , (TextView) bindings[65]
            , (TextView) bindings[66]
            , (TextView) bindings[4]
            , (TextView) bindings[67]
            , (TextView) bindings[15]
            );
        // Tagged views hold a slot marker in their tag that mapBindings reads; clearing it after
        // mapping leaves the tag free for other use.
        this.clSingleSpec.setTag(null);
        this.etCurrentStock.setTag(null);
        this.etMaxStock.setTag(null);
        this.etName.setTag(null);
        this.etPackagePrice.setTag(null);
        this.etPrice.setTag(null);
        this.etSort.setTag(null);
        this.groupZhiMan.setTag(null);
        this.ivGoodsPic.setTag(null);
        this.tbHot.setTag(null);
        this.tbMust.setTag(null);
        this.tbRecommend.setTag(null);
        this.tbZhiMan.setTag(null);
        this.tvCate.setTag(null);
        this.tvUnit.setTag(null);
        this.tvZhiManTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on the same view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the whole form from the
        // current, possibly null, variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough: 0x8 is inside every mask executeBindings
                // tests (0x9, 0xc, 0xa).
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now, so several changes close together
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, field change or invalidateAll until the next executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable write by its BR id; the casts throw ClassCastException on a
        // value of the wrong type, and an id this layout does not declare returns false.
        if (BR.goodsInfo == variableId) {
            setGoodsInfo((GoodsInfoBean) variable);
        }
        else if (BR.enable == variableId) {
            setEnable((Boolean) variable);
        }
        else if (BR.singleSpec == variableId) {
            setSingleSpec((SpecificationInfoBean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setGoodsInfo(@Nullable GoodsInfoBean GoodsInfo) {
        // Observed in slot 0, so a property change on the bean rebinds the form.
        updateRegistration(0, GoodsInfo);
        this.mGoodsInfo = GoodsInfo;
        synchronized(this) {
            // Bit 0x1 selects the goods block in executeBindings; bits from successive setters
            // accumulate, e.g. setGoodsInfo then setEnable leave 0x3 for one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the goodsInfo variable changed.
        notifyPropertyChanged(BR.goodsInfo);
        super.requestRebind();
    }
    @Override
    public void setEnable(@Nullable Boolean Enable) {
        // Enable is not registered as an observable, so it changes only through this setter.
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enable);
        super.requestRebind();
    }
    @Override
    public void setSingleSpec(@Nullable SpecificationInfoBean SingleSpec) {
        // Unlike goodsInfo, the spec bean is not registered, so edits inside it show only after
        // this setter or invalidateAll runs again.
        this.mSingleSpec = SingleSpec;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.singleSpec);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notice (BR._all) from slot 0 marks the goods block dirty; a notice
        // naming one property returns false and leaves the views as they are.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use, so a setter racing with
        // this pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsInfoBean goodsInfo = mGoodsInfo;
        SpecificationInfoBean singleSpec = mSingleSpec;

        // Flags: 0x1 goodsInfo, 0x2 enable, 0x4 singleSpec, 0x8 full.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null bean clears every text, unchecks all four toggles and hides groupZhiMan.
            boolean has = goodsInfo != null;
            // A flag counts as on only when it equals the string "1"; any other value, including
            // null, reads as off. The same rule holds for the hot, must and tuijian toggles below.
            boolean zhiMan = has && "1".equals(goodsInfo.getIs_zhiman());
            DatabindingAdapter.loadImage(this.ivGoodsPic, has ? goodsInfo.getPhoto() : null);
            TextViewBindingAdapter.setText(this.etName, has ? goodsInfo.getTitle() : null);
            DatabindingAdapter.formatCateList(this.tvCate, has ? goodsInfo.getCate_list() : null);
            TextViewBindingAdapter.setText(this.tvUnit, has ? goodsInfo.getUnit() : null);
            TextViewBindingAdapter.setText(this.etSort, has ? goodsInfo.getOrderby() : null);
            this.tbHot.setChecked(has && "1".equals(goodsInfo.getIs_hot()));
            this.tbMust.setChecked(has && "1".equals(goodsInfo.getIs_must()));
            this.tbRecommend.setChecked(has && "1".equals(goodsInfo.getIs_tuijian()));
            this.tbZhiMan.setChecked(zhiMan);
            TextViewBindingAdapter.setText(this.tvZhiManTime, has ? goodsInfo.getZhiman_time() : null);
            // groupZhiMan is shown only when is_zhiman is "1" and is GONE otherwise, so its
            // visibility always matches tbZhiMan's checked state after this pass.
            this.groupZhiMan.setVisibility(zhiMan ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Without a single spec the goods has several, shown as rows in llSpecContainer.
            this.clSingleSpec.setVisibility(singleSpec != null ? View.VISIBLE : View.GONE);
            // When singleSpec is null the four price and stock fields keep whatever text they had;
            // only their container is hidden.
            if (singleSpec != null) {
                TextViewBindingAdapter.setText(this.etPrice, singleSpec.getPrice());
                TextViewBindingAdapter.setText(this.etPackagePrice, singleSpec.getPackage_price());
                TextViewBindingAdapter.setText(this.etCurrentStock, singleSpec.getSale_sku());
                TextViewBindingAdapter.setText(this.etMaxStock, singleSpec.getMax_sku());
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null enable reads as false, leaving the form read-only.
            boolean enable = Boolean.TRUE.equals(mEnable);
            // Only these six EditTexts and the cate and unit TextViews follow enable; the picture
            // and the four toggles keep their own enabled state.
            this.etName.setEnabled(enable);
            this.etSort.setEnabled(enable);
            this.etPrice.setEnabled(enable);
            this.etPackagePrice.setEnabled(enable);
            this.etCurrentStock.setEnabled(enable);
            this.etMaxStock.setEnabled(enable);
            this.tvCate.setEnabled(enable);
            this.tvUnit.setEnabled(enable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
