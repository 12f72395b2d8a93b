/*
 * Wires an EditDialog's title, input field and two buttons, and sends clicks on confirm and cancel
 * to the dialog's onViewClicked. The returned InnerUnbinder stores the two clickable views so
 * unbind can remove their listeners, then null all four fields. A second unbind is rejected.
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

public class EditDialog$$ViewBinder<T extends EditDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etMsg = finder.castView(finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'"), R.id.et_msg, "field 'etMsg'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    // Debounced, so rapid repeat taps are dropped. The clicked view is passed on so the dialog can
    // tell confirm from cancel by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.xiaodd.waimaibiz.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, com.xiaodd.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling again throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.etMsg = null;
      // The stored view reference stays valid even though the dialog's field is cleared just
      // after.
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
    }
  }
}
