/*
 * Binds the cancel and confirm text views and the list of a ClassifyDialog, and sends both clicks
 * to the dialog's onViewClicked. The InnerUnbinder keeps the two clickable views so unbind can
 * detach their listeners, then null the three fields. After one unbind it rejects further calls.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class ClassifyDialog$$ViewBinder<T extends ClassifyDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id and field spelling must match the layout and ClassifyDialog, or binding fails when
    // the view is looked up.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.tvCancleView = view;
    // The debounced listener drops rapid repeat taps and passes the view on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener, so the unbinder keeps no reference to it.
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClassifyDialog> implements Unbinder {
    private T target;

    View tvCancleView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's stored views before the dialog's fields are
     * nulled.
     */
    protected void unbind(T target) {
      tvCancleView.setOnClickListener(null);
      target.tvCancle = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.rvList = null;
    }
  }
}
