/*
 * Declares the typed handle for one goods list row: its views as public final fields, plus two
 * bindable values, the goods item and a show-type integer, that drive those views. Every factory
 * method inflates or binds the same list_layout_goods_layout resource through ViewDataBinding's
 * internal routines, so the data binding runtime produces the concrete subclass instead of callers
 * constructing it. The getters read the protected fields. The setters are abstract so the subclass
 * can mark dirty bits and schedule a rebind.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.GoodsInfoBean;

public abstract class ListLayoutGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShangJia;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvXiajia;

  @NonNull
  public final TextView tvXiajiaTag;

  /**
   * Current row item, assigned by the subclass's setItemData, which also registers for its
   * property changes.
   */
  @Bindable
  protected GoodsInfoBean mItemData;

  /**
   * Display mode that the subclass compares against GoodsListAdapter's show-type constants; there
   * a null value is treated as 0.
   */
  @Bindable
  protected Integer mShowType;

  /**
   * Receives views the subclass has already picked out of its bindings array; the local field
   * count tells the base class how many observable slots to track.
   */
  protected ListLayoutGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBtn, View divider1, Guideline guideline1, Guideline guideline2,
      ImageView ivGoodsPic, ImageView ivSelect, ImageView ivSort, TextView tvEdit,
      TextView tvGoodsName, TextView tvKucun, TextView tvPrice, TextView tvSales,
      TextView tvShangJia, TextView tvTop, TextView tvXiajia, TextView tvXiajiaTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBtn = barrierBtn;
    this.divider1 = divider1;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivGoodsPic = ivGoodsPic;
    this.ivSelect = ivSelect;
    this.ivSort = ivSort;
    this.tvEdit = tvEdit;
    this.tvGoodsName = tvGoodsName;
    this.tvKucun = tvKucun;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvShangJia = tvShangJia;
    this.tvTop = tvTop;
    this.tvXiajia = tvXiajia;
    this.tvXiajiaTag = tvXiajiaTag;
  }

  /**
   * Implementations store the value and request a rebind; the views change later in
   * executeBindings, not inside this call.
   */
  public abstract void setItemData(@Nullable GoodsInfoBean itemData);

  @Nullable
  public GoodsInfoBean getItemData() {
    return mItemData;
  }

  public abstract void setShowType(@Nullable Integer showType);

  @Nullable
  public Integer getShowType() {
    return mShowType;
  }

  /**
   * Uses the process-wide default binding component.
   */
  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // row is not added to it.
    return ViewDataBinding.<ListLayoutGoodsLayoutBinding>inflateInternal(inflater, R.layout.list_layout_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row has no parent layout params until a caller attaches it.
    return ViewDataBinding.<ListLayoutGoodsLayoutBinding>inflateInternal(inflater, R.layout.list_layout_goods_layout, null, false, component);
  }

  public static ListLayoutGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLayoutGoodsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_layout_goods_layout; the runtime uses the
    // layout id to pick the matching binding class.
    return (ListLayoutGoodsLayoutBinding)bind(component, view, R.layout.list_layout_goods_layout);
  }
}
