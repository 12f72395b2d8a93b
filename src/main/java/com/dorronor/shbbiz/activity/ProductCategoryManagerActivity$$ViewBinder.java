/*
 * Binds ProductCategoryManagerActivity's views from the source by id: it assigns the title,
 * select-all, bottom-bar, list, right-label and add-button views to the target's fields, and sends
 * clicks on four of them to target.onClick through ButterKnife debouncing listeners. Each view
 * that gets a listener is also stored in the InnerUnbinder. That lets unbind detach every listener
 * and null the fields again. Title and right-label ids come from com.xiaodd.waimaibiz.R, and the
 * others from com.dorronor.shbbiz.R.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

public class ProductCategoryManagerActivity$$ViewBinder<T extends ProductCategoryManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only cast and assigned, so the unbinder keeps no reference
    // to them.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'"), com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'"), com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'");
    target.llBottom = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'"), com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'"), com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fm_add, "field 'fmAdd' and method 'onClick'");
    target.fmAdd = finder.castView(view, com.dorronor.shbbiz.R.id.fm_add, "field 'fmAdd'");
    unbinder.fmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete has only a click binding and no field, but its view is still kept so its listener
    // can be removed later.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delete, "method 'onClick'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductCategoryManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View rightTvView;

    View fmAddView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call lands here and throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than target fields, which is why
     * tv_delete, having no field, can still be cleared.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llBottom = null;
      target.lvMessage = null;
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      fmAddView.setOnClickListener(null);
      target.fmAdd = null;
      deleteView.setOnClickListener(null);
    }
  }
}
