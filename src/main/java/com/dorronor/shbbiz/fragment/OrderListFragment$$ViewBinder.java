/*
 * Binds OrderListFragment's tab strip and pager fields and wires its two clickable text views to
 * the fragment's onClick. It returns an InnerUnbinder that later clears the fields and listeners
 * that bind set. Every lookup is required, so bind needs a view that already contains all four
 * ids, and the unbinder can be used only once.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.xiaodd.waimaibiz.R;

public class OrderListFragment$$ViewBinder<T extends com.dorronor.shbbiz.fragment.OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tableLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tableLayout, "field 'tableLayout'"), R.id.tableLayout, "field 'tableLayout'");
    target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    unbinder.view2131297353 = view;
    // The debouncing listener ignores clicks that arrive before a task posted to the view's
    // message queue has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    unbinder.view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.fragment.OrderListFragment> implements Unbinder {
    private T target;

    /**
     * The clicked views are kept here because the fragment has fields only for the tab strip and
     * the pager. unbind needs these references to detach the listeners.
     */
    View view2131297353;

    View view2131297311;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.tableLayout = null;
      target.viewPager = null;

      view2131297353.setOnClickListener(null);
      view2131297311.setOnClickListener(null);
    }
  }
}
