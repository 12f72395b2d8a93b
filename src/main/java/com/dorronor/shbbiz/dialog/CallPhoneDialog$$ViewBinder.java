/*
 * Binds the three buttons and the divider of a CallPhoneDialog and sends clicks on each button to
 * the dialog's single onViewClicked. The divider is bound as a plain View, with no cast and no
 * listener. The InnerUnbinder holds the three clickable views so unbind can remove their listeners
 * before clearing the fields. It rejects a second unbind.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each clickable view is recorded on this unbinder as soon as it is found, so unbind has all
    // three listeners to clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_rider, "field 'btRider' and method 'onViewClicked'");
    target.btRider = finder.castView(view, R.id.bt_rider, "field 'btRider'");
    unbinder.riderView = view;
    // All three debounced listeners call the same onViewClicked, which tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider has no listener, so the unbinder keeps no reference to it and only nulls the
    // field.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = finder.findRequiredView(source, R.id.bt_call_customer, "field 'btCallCustomer' and method 'onViewClicked'");
    target.btCallCustomer = finder.castView(view, R.id.bt_call_customer, "field 'btCallCustomer'");
    unbinder.callCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field spelling must match the layout and CallPhoneDialog exactly, or
    // findRequiredView fails during binding.
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends CallPhoneDialog> implements Unbinder {
    private T target;

    View riderView;

    View callCustomerView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is cleared, using the views held on the unbinder.
     */
    protected void unbind(T target) {
      riderView.setOnClickListener(null);
      target.btRider = null;
      target.vDivider = null;
      callCustomerView.setOnClickListener(null);
      target.btCallCustomer = null;
      cancelView.setOnClickListener(null);
      target.btCancle = null;
    }
  }
}
