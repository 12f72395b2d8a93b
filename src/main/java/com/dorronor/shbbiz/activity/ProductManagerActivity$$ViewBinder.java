/*
 * Binds ProductManagerActivity: it casts the title view into titleName and sends clicks on the
 * back button and the two menu rows to target.onClick through ButterKnife debouncing listeners.
 * The InnerUnbinder records each clickable view so that unbind can remove the listeners and clear
 * titleName.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

public class ProductManagerActivity$$ViewBinder<T extends ProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // titleName has only a field binding, so no view reference is kept for it.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // The back button and both menu rows have only method bindings and no fields; their views are
    // stored so the listeners can be detached.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_manager, "method 'onClick'");
    unbinder.productManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_category_manager, "method 'onClick'");
    unbinder.categoryManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProductManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View productManagerView;

    View categoryManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind nulls target after its first run, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only titleName was assigned as a field, so it is the only field reset here.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleBackView.setOnClickListener(null);
      productManagerView.setOnClickListener(null);
      categoryManagerView.setOnClickListener(null);
    }
  }
}
