/*
 * Binds TimePickerDialog's views through ButterKnife. bind sets the cancel and confirm text
 * fields, routes clicks on both to onViewClicked(View), and fills the four wheel fields for the
 * start and end hour and minute. The InnerUnbinder keeps the two clickable views so unbind can
 * remove their listeners. It then nulls all six fields, and a second call throws.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.xiaodd.waimaibiz.R;

public class TimePickerDialog$$ViewBinder<T extends TimePickerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each button view is found once and serves as both the field value and the click source. The
    // click listener passes that view on, so onViewClicked chooses the action by its id.
    unbinder.cancelView = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(unbinder.cancelView, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.confirmView = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(unbinder.confirmView, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheels get no listeners here. Their selection listeners are attached by the dialog
    // itself in initView.
    target.wvHour1 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'"), com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'");
    target.wvMinute1 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'"), com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'");
    target.wvHour2 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'"), com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'");
    target.wvMinute2 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'"), com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TimePickerDialog> implements Unbinder {
    private T target;

    View cancelView;
    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Reading target into a local and nulling the field only after unbind(target) means any
      // later call hits the exception.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.wvHour1 = null;
      target.wvMinute1 = null;
      target.wvHour2 = null;
      target.wvMinute2 = null;
    }
  }
}
