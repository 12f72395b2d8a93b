/*
 * Binds SetTipDialog's views through ButterKnife. bind fills the title, delivery amount, tip input
 * and both button fields, and sends clicks on either button to the shared onViewClicked(View),
 * which tells them apart by id. The InnerUnbinder keeps the two clickable views so unbind can
 * remove their listeners and null every field it set, and it can run only once.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class SetTipDialog$$ViewBinder<T extends SetTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.tvDeliveryAmount = finder.castView(finder.findRequiredView(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'"), R.id.tv_delivery_amount, "field 'tvDeliveryAmount'");
    target.etAddTip = finder.castView(finder.findRequiredView(source, R.id.et_add_tip, "field 'etAddTip'"), R.id.et_add_tip, "field 'etAddTip'");
    // The negative view is looked up once and used both as the field value and as the click
    // source. Its listener passes the clicked view on, so onViewClicked can switch on that view's
    // id.
    unbinder.negativeView = finder.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = finder.castView(unbinder.negativeView, R.id.tv_negative, "field 'tvNegative'");
    // DebouncingOnClickListener ignores repeat clicks until the first one has been handled, so a
    // quick double tap is reported once.
    unbinder.negativeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.positiveView = finder.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = finder.castView(unbinder.positiveView, R.id.tv_positive, "field 'tvPositive'");
    unbinder.positiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetTipDialog> implements Unbinder {
    private T target;

    View negativeView;
    View positiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first call, so calling unbind again throws rather than touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.tvDeliveryAmount = null;
      target.etAddTip = null;

      negativeView.setOnClickListener(null);
      target.tvNegative = null;
      positiveView.setOnClickListener(null);
      target.tvPositive = null;
    }
  }
}
