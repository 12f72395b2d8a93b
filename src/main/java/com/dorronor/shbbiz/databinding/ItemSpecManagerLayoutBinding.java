/*
 * Binds one item_spec_manager_layout view: final references to its widgets plus two bindable
 * variables, a specification and an enable flag. Its static inflate and bind methods work like
 * those of the goods detail binding: the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.item_spec_manager_layout. The setters are abstract and left to a concrete subclass, and
 * the getters return the protected fields as stored.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.SpecificationInfoBean;

public abstract class ItemSpecManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final EditText etCurrentStock;

  @NonNull
  public final EditText etMaxStock;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPackagePrice;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final Group groupPackagePrice;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag11;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuQing;

  @NonNull
  public final TextView tvZhiMan;

  /**
   * This class never assigns this field, so it stays null until the subclass's setSpec stores a
   * value.
   */
  @Bindable
  protected SpecificationInfoBean mSpec;

  /**
   * A boxed Boolean, so null, true and false are three distinct states; unboxing a null getEnable
   * result throws NullPointerException.
   */
  @Bindable
  protected Boolean mEnable;

  /**
   * Views arrive in field declaration order. divider1 to divider5 are all View and the tag fields
   * are all TextView, so a misordered argument list still compiles but binds the wrong widget.
   */
  protected ItemSpecManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, View divider3, View divider4,
      View divider5, EditText etCurrentStock, EditText etMaxStock, EditText etName,
      EditText etPackagePrice, EditText etPrice, Group groupPackagePrice, TextView tag1,
      TextView tag11, TextView tag2, TextView tag3, TextView tag4, TextView tag5, TextView tag9,
      TextView tvDelete, TextView tvGuQing, TextView tvZhiMan) {
    // super must run first; _localFieldCount tells ViewDataBinding how many observable local
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.etCurrentStock = etCurrentStock;
    this.etMaxStock = etMaxStock;
    this.etName = etName;
    this.etPackagePrice = etPackagePrice;
    this.etPrice = etPrice;
    this.groupPackagePrice = groupPackagePrice;
    this.tag1 = tag1;
    this.tag11 = tag11;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag9 = tag9;
    this.tvDelete = tvDelete;
    this.tvGuQing = tvGuQing;
    this.tvZhiMan = tvZhiMan;
  }

  /**
   * The signature accepts null; how a new spec reaches the views is left to the concrete binding.
   */
  public abstract void setSpec(@Nullable SpecificationInfoBean spec);

  @Nullable
  public SpecificationInfoBean getSpec() {
    return mSpec;
  }

  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  /**
   * When attachToRoot is true, root becomes the parent of the inflated views; otherwise it only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.item_spec_manager_layout, whatever the caller's intent, and types
    // the result through the explicit type argument.
    return ViewDataBinding.<ItemSpecManagerLayoutBinding>inflateInternal(inflater, R.layout.item_spec_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated views are not attached anywhere; the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ItemSpecManagerLayoutBinding>inflateInternal(inflater, R.layout.item_spec_manager_layout, null, false, component);
  }

  public static ItemSpecManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecManagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding that is built, so the view must come from
    // item_spec_manager_layout for the cast to hold.
    return (ItemSpecManagerLayoutBinding)bind(component, view, R.layout.item_spec_manager_layout);
  }
}
