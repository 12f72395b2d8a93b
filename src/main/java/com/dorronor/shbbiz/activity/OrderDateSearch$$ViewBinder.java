/*
 * Wires an OrderDateSearch instance to its layout: bind looks up the tab layout, view pager and
 * title text by resource id, casts them into the activity's fields, and puts a debounced click
 * listener on the back view that forwards to the activity's onClick. The returned unbinder keeps
 * the back view so that a later unbind can detach that listener and clear the fields.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.xiaodd.waimaibiz.R;

public class OrderDateSearch$$ViewBinder<T extends OrderDateSearch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these views stops binding here.
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    // The back view is held by the unbinder, not the activity, because only unbind needs it again
    // to remove the listener.
    unbinder.titleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDateSearch> implements Unbinder {
    private T target;

    View titleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, since the first one sets target to null after clearing the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tableLayout = null;
      target.viewPager = null;
      target.titleName = null;

      titleBack.setOnClickListener(null);
    }
  }
}
