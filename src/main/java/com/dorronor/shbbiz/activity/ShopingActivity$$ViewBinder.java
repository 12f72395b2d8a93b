/*
 * Binds the open-shop login screen's views into a ShopingActivity. The title, phone text and
 * password field are cast into the activity's fields. title_back and bt_login get debounced
 * listeners that call target.onClick. The returned InnerUnbinder keeps those two views so unbind
 * can null the three fields and remove both listeners. It works once; a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.ClearEditText;
import com.xiaodd.waimaibiz.R;

public class ShopingActivity$$ViewBinder<T extends ShopingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_login_phone, "field 'tvLoginPhone'");
    target.tvLoginPhone = finder.castView(view, com.dorronor.shbbiz.R.id.tv_login_phone, "field 'tvLoginPhone'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    // title_back has no field, so its view is stored only so the listener can be detached later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debouncing stops a quick double tap on bt_login from sending two login requests.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_login, "method 'onClick'");
    unbinder.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes any repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * All three fields are nulled before the two listeners are removed. Both stored views are
     * non-null, because findRequiredView guaranteed them during bind.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvLoginPhone = null;
      target.etLoginUserPwd = null;

      titleBackView.setOnClickListener(null);
      btLoginView.setOnClickListener(null);
    }
  }
}
