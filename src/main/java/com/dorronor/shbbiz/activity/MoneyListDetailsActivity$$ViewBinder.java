/*
 * Binds MoneyListDetailsActivity's title, amount, type, time and notes texts and its multi-state
 * container by id into the activity's fields. It then forwards back-button clicks to the
 * activity's onClick through a debouncing listener that drops rapid repeat clicks. bind returns an
 * InnerUnbinder that holds the back button. Its unbind nulls the six fields and detaches that
 * listener, and only the first call succeeds.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

public class MoneyListDetailsActivity$$ViewBinder<T extends MoneyListDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.<TextView>castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.<TextView>castView(view, com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_type, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, com.dorronor.shbbiz.R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, com.dorronor.shbbiz.R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_notes, "field 'tvNotes'");
    target.tvNotes = finder.<TextView>castView(view, com.dorronor.shbbiz.R.id.tv_notes, "field 'tvNotes'");
    // multiStateView is bound the same way as the text fields, so after bind the activity can
    // switch it between loading, content and failure states.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.<SimpleMultiStateView>castView(view, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return an InnerUnbinder subtype whose
   * unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyListDetailsActivity> implements Unbinder {
    private T target;

    View titleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tvAmount = null;
      target.tvType = null;
      target.tvTime = null;
      target.tvNotes = null;
      target.multiStateView = null;

      // Removing the listener drops the anonymous listener that captured target, so the back
      // button no longer refers to the activity.
      titleBack.setOnClickListener(null);
    }
  }
}
