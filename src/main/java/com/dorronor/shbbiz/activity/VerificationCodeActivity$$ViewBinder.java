/*
 * Wires the activity's views to its fields and sends clicks on the back button, the right-hand
 * text and the confirm button to the activity's onViewClicked. bind finds each view by id, failing
 * if it is absent, and casts it into the matching target field. For the three clickable views it
 * also stores the view in an InnerUnbinder so their listeners can be removed later. unbind undoes
 * this once: it clears the listeners and fields, then nulls the target so that a second call
 * throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.widget.VerifyCodeView;

public class VerificationCodeActivity$$ViewBinder<T extends VerificationCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error message if the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and vcCode get no listener, so the unbinder keeps no reference to them.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    unbinder.tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vcCode = finder.castView(finder.findRequiredView(source, R.id.vc_code, "field 'vcCode'"), R.id.vc_code, "field 'vcCode'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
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

  /**
   * Holds the target and the clickable views between bind and unbind, so their listeners can still
   * be reached while the target's fields are being nulled.
   */
  protected static class InnerUnbinder<T extends VerificationCodeActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvRightTextView;

    View btConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here, because target is nulled only after unbind(target) has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Removing the listeners releases the anonymous listeners' references to the target
      // activity.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvRightTextView.setOnClickListener(null);
      target.tvRightText = null;
      target.vcCode = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
    }
  }
}
