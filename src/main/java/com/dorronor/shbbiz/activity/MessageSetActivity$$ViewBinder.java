/*
 * Binds MessageSetActivity's views once its layout is set. bind looks up each required view by id,
 * casts it into the activity's field, and sends back-button clicks to the activity's onClick
 * through a debouncing listener. The InnerUnbinder it returns keeps the back button so that unbind
 * can detach that listener and null the fields, and it can be used only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;
import com.xw.repo.BubbleSeekBar;

public class MessageSetActivity$$ViewBinder<T extends MessageSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.<TextView>castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bubble_seek_bar, "field 'bubbleSeekBar'");
    target.bubbleSeekBar = finder.<BubbleSeekBar>castView(view, com.dorronor.shbbiz.R.id.bubble_seek_bar, "field 'bubbleSeekBar'");
    // The back button goes only to the unbinder, not to the activity, because the unbinder later
    // needs it to remove the click listener.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageSetActivity> implements Unbinder {
    private T target;

    View titleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.bubbleSeekBar = null;

      titleBack.setOnClickListener(null);
    }
  }
}
