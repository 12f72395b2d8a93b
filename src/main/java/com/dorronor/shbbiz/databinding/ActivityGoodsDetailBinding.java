/*
 * Holds typed references to the widgets of the activity_goods_detail layout, plus three bindable
 * variables for it: goods info, an enable flag and a single specification. The static inflate
 * methods build the layout through ViewDataBinding.inflateInternal, and bind wraps a view that was
 * already inflated. Each path returns a concrete subclass, which hands the views to the protected
 * constructor. The constructor stores each view once in a final field, so a binding keeps the same
 * widgets for its whole life. The setters are abstract, so storing and applying a variable is the
 * subclass's job; the getters only read back the protected fields.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.model.SpecificationInfoBean;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierAttr;

  @NonNull
  public final Barrier barrierSpec;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  @NonNull
  public final View bg5;

  @NonNull
  public final ConstraintLayout clSingleSpec;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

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
  public final EditText etSort;

  @NonNull
  public final Group groupZhiMan;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llAttrContainer;

  @NonNull
  public final LinearLayout llSpecContainer;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag10;

  @NonNull
  public final TextView tag11;

  @NonNull
  public final TextView tag12;

  @NonNull
  public final TextView tag13;

  @NonNull
  public final TextView tag14;

  @NonNull
  public final TextView tag15;

  @NonNull
  public final TextView tag16;

  @NonNull
  public final TextView tag17;

  @NonNull
  public final TextView tag18;

  @NonNull
  public final TextView tag19;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag20;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag30;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag7;

  @NonNull
  public final TextView tag8;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final ToggleButton tbHot;

  @NonNull
  public final ToggleButton tbMust;

  @NonNull
  public final ToggleButton tbRecommend;

  @NonNull
  public final ToggleButton tbZhiMan;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvAddAttr;

  @NonNull
  public final TextView tvAddMultiple;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuQing;

  @NonNull
  public final TextView tvManagerAttr;

  @NonNull
  public final TextView tvManagerSpec;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZhiMan;

  @NonNull
  public final TextView tvZhiManTime;

  @Bindable
  protected GoodsInfoBean mGoodsInfo;

  /**
   * A boxed Boolean, so null (never set) is a separate state from false; auto-unboxing a null
   * result of getEnable throws NullPointerException.
   */
  @Bindable
  protected Boolean mEnable;

  /**
   * This class never assigns this field, so what getSingleSpec returns depends entirely on the
   * subclass's setSingleSpec.
   */
  @Bindable
  protected SpecificationInfoBean mSingleSpec;

  /**
   * Parameters arrive in the same order as the fields are declared. Many share a type (View,
   * TextView, EditText), so swapping two of them still compiles but wires the wrong widget to a
   * field. _localFieldCount is passed to ViewDataBinding as the number of observable local fields
   * it tracks.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAttr, Barrier barrierSpec, View bg1, View bg3, View bg4, View bg5,
      ConstraintLayout clSingleSpec, View divider1, View divider10, View divider12,
      View divider13, View divider14, View divider15, View divider2, View divider3, View divider4,
      View divider5, View divider7, View divider8, View divider9, EditText etCurrentStock,
      EditText etMaxStock, EditText etName, EditText etPackagePrice, EditText etPrice,
      EditText etSort, Group groupZhiMan, ImageView ivGoodsPic, ImageView ivQuestion,
      LinearLayout llAttrContainer, LinearLayout llSpecContainer, TextView tag1, TextView tag10,
      TextView tag11, TextView tag12, TextView tag13, TextView tag14, TextView tag15,
      TextView tag16, TextView tag17, TextView tag18, TextView tag19, TextView tag2,
      TextView tag20, TextView tag3, TextView tag30, TextView tag4, TextView tag5, TextView tag6,
      TextView tag7, TextView tag8, TextView tag9, ToggleButton tbHot, ToggleButton tbMust,
      ToggleButton tbRecommend, ToggleButton tbZhiMan, View title, TextView tvAddAttr,
      TextView tvAddMultiple, TextView tvCate, TextView tvDelete, TextView tvGuQing,
      TextView tvManagerAttr, TextView tvManagerSpec, TextView tvUnit, TextView tvZhiMan,
      TextView tvZhiManTime) {
    // super must run before any field is assigned; it records the component and root view that the
    // inflate or bind path supplied.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAttr = barrierAttr;
    this.barrierSpec = barrierSpec;
    this.bg1 = bg1;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.clSingleSpec = clSingleSpec;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.etCurrentStock = etCurrentStock;
    this.etMaxStock = etMaxStock;
    this.etName = etName;
    this.etPackagePrice = etPackagePrice;
    this.etPrice = etPrice;
    this.etSort = etSort;
    this.groupZhiMan = groupZhiMan;
    this.ivGoodsPic = ivGoodsPic;
    this.ivQuestion = ivQuestion;
    this.llAttrContainer = llAttrContainer;
    this.llSpecContainer = llSpecContainer;
    this.tag1 = tag1;
    this.tag10 = tag10;
    this.tag11 = tag11;
    this.tag12 = tag12;
    this.tag13 = tag13;
    this.tag14 = tag14;
    this.tag15 = tag15;
    this.tag16 = tag16;
    this.tag17 = tag17;
    this.tag18 = tag18;
    this.tag19 = tag19;
    this.tag2 = tag2;
    this.tag20 = tag20;
    this.tag3 = tag3;
    this.tag30 = tag30;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tag9 = tag9;
    this.tbHot = tbHot;
    this.tbMust = tbMust;
    this.tbRecommend = tbRecommend;
    this.tbZhiMan = tbZhiMan;
    this.title = title;
    this.tvAddAttr = tvAddAttr;
    this.tvAddMultiple = tvAddMultiple;
    this.tvCate = tvCate;
    this.tvDelete = tvDelete;
    this.tvGuQing = tvGuQing;
    this.tvManagerAttr = tvManagerAttr;
    this.tvManagerSpec = tvManagerSpec;
    this.tvUnit = tvUnit;
    this.tvZhiMan = tvZhiMan;
    this.tvZhiManTime = tvZhiManTime;
  }

  /**
   * Abstract, so the concrete binding decides how a new goods info is stored and applied to the
   * views; the signature allows null.
   */
  public abstract void setGoodsInfo(@Nullable GoodsInfoBean goodsInfo);

  @Nullable
  public GoodsInfoBean getGoodsInfo() {
    return mGoodsInfo;
  }

  /**
   * Accepts null as well as true or false; see mEnable for the unboxing hazard on the read side.
   */
  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  public abstract void setSingleSpec(@Nullable SpecificationInfoBean singleSpec);

  @Nullable
  public SpecificationInfoBean getSingleSpec() {
    return mSingleSpec;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated views; the default component from DataBindingUtil fills the fourth argument.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.activity_goods_detail; inflateInternal returns the binding built
    // for that layout, typed by the explicit type argument.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  /**
   * An overload with no parent; it goes to the path below that passes a null root and false.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, nothing is attached, and the layout's root layout
    // params are not resolved against a parent; the caller places getRoot() itself.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_goods_detail, using the default component.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's protected static bind with this layout id and casts the result, so
    // the view passed in must come from this layout.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
