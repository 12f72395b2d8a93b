/*
 * Connects PrintSettingActivity's annotated fields and its back-button click handler to views from
 * the inflated layout, and clears them again. bind looks up each required view by id, casts it
 * into the target's field and keeps the back button so its listener can be removed later. The
 * returned InnerUnbinder must be unbound at most once, after which the target's view fields are
 * null.
 */
package com.common.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, so each bound view must exist
    // in the layout for binding to succeed.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The back button is kept in the unbinder because its click listener has to be removed in
    // unbind.
    unbinder.ibBackView = view;
    // Butter Knife's debouncing listener drops clicks that come while a previous click is still
    // being handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_ble, "field 'rvBle'");
    target.rvBle = finder.castView(view, R.id.rv_ble, "field 'rvBle'");
    view = finder.findRequiredView(source, R.id.rv_cloud, "field 'rvCloud'");
    target.rvCloud = finder.castView(view, R.id.rv_cloud, "field 'rvCloud'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
    private T target;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listener stops the anonymous listener from keeping the activity reachable
      // through the button.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.rvBle = null;
      target.rvCloud = null;
      target.tvPhone = null;
    }
  }
}
