/*
 * Binds MoneyDetailActivity's title, total-amount text, list and refresh layout by id into the
 * activity's fields. It also routes back-button clicks through a debouncing listener to the
 * activity's onClick. The InnerUnbinder returned from bind holds the back button, so unbind can
 * clear its listener along with the four fields.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xiaodd.waimaibiz.R;

public class MoneyDetailActivity$$ViewBinder<T extends MoneyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // every field here is set once bind returns.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.<TextView>castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.<TextView>castView(view, com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.<ListView>castView(view, com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<TwinklingRefreshLayout>castView(view, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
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
   * Creating the unbinder in its own method lets a subclass binder supply its own InnerUnbinder
   * subtype and extend unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyDetailActivity> implements Unbinder {
    private T target;

    View titleBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat unbind: target is nulled after the first call, so a second call
      // throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.tvAmount = null;
      target.lvMessage = null;
      target.refreshLayout = null;

      titleBack.setOnClickListener(null);
    }
  }
}
