/*
 * Declares the six TextViews and the item variable of the address row, plus static factories that
 * inflate the row layout or attach to an already inflated one. The subclass that fills these
 * fields supplies setItem and writes the views; callers set item and read it back through getItem.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;

/**
 * Binding for R.layout.list_item_address_layout: one delivery address row of AddressAdapter.
 */
public abstract class ListItemAddressLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the slot array of the subclass.
   */
  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvMobile;

  /**
   * Written only by setItem in the implementation; getItem returns it as is, null until set.
   */
  @Bindable
  protected AddressInfoBean mItem;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the view
   * parameters are in name order, which the subclass must match when casting slots.
   */
  protected ListItemAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddr, TextView tvContact, TextView tvDelete, TextView tvEdit, TextView tvHouse,
      TextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddr = tvAddr;
    this.tvContact = tvContact;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvHouse = tvHouse;
    this.tvMobile = tvMobile;
  }

  /**
   * The implementation stores the item and schedules a rebind rather than writing the views at
   * once.
   */
  public abstract void setItem(@Nullable AddressInfoBean item);

  @Nullable
  public AddressInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root, attaching only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ListItemAddressLayoutBinding>inflateInternal(inflater, R.layout.list_item_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters from the file are not applied until it is added
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row is returned unattached.
    return ViewDataBinding.<ListItemAddressLayoutBinding>inflateInternal(inflater, R.layout.list_item_address_layout, null, false, component);
  }

  public static ListItemAddressLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, e.g. one kept in a holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of list_item_address_layout.
    return (ListItemAddressLayoutBinding)bind(component, view, R.layout.list_item_address_layout);
  }
}
