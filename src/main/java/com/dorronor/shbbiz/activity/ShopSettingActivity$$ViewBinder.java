/*
 * Binds the shop settings screen's views into a ShopSettingActivity and wires its taps. Each id is
 * looked up in source through the Finder, and the seven text views are cast into the activity's
 * fields. Eight views get a debounced click listener that forwards to target.onClick: the push
 * row, the back button and six setting rows. The returned InnerUnbinder keeps those eight views so
 * it can later clear the fields and detach the listeners. It can be used once; a second unbind
 * throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error. title_name and title_back resolve through the imported waimaibiz R, while the
    // rest use com.dorronor.shbbiz.R.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvIdentityStatus = finder.castView(view, com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'");
    target.tvBusinessStatus = finder.castView(view, com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'");
    target.tvCateringStatus = finder.castView(view, com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_bank_status, "field 'tvBankStatus'");
    target.tvBankStatus = finder.castView(view, com.dorronor.shbbiz.R.id.tv_bank_status, "field 'tvBankStatus'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'");
    target.tvAlbum = finder.castView(view, com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'");
    // tv_push is both a field and a click target, so the same view is cast into tvPush and also
    // stored for unbinding.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush' and method 'onClick'");
    target.tvPush = finder.castView(view, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush'");
    unbinder.tvPushView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and re-enabled on the main thread. A quick double tap therefore starts only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back has no field on the activity, so the view is kept only to remove its listener
    // later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_verify_identity, "method 'onClick'");
    unbinder.llVerifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_business_license, "method 'onClick'");
    unbinder.llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_catering_license, "method 'onClick'");
    unbinder.llCateringLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bank_setting, "method 'onClick'");
    unbinder.llBankSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_album, "method 'onClick'");
    unbinder.llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bulletin, "method 'onClick'");
    unbinder.llBulletinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass of the binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ShopSettingActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-visible so bind can assign them directly. Each one is non-null once
     * bind returns, because findRequiredView never yields a missing view.
     */
    View tvPushView;

    View titleBackView;

    View llVerifyIdentityView;

    View llBusinessLicenseView;

    View llCateringLicenseView;

    View llBankSettingView;

    View llAlbumView;

    View llBulletinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is cleared only after unbind(target) finishes, so a second call hits the null
     * check and throws instead of touching the activity again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The activity's view fields are nulled first, then every stored view drops its listener.
     * After this, a tap can no longer reach target.onClick.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvIdentityStatus = null;
      target.tvBusinessStatus = null;
      target.tvCateringStatus = null;
      target.tvBankStatus = null;
      target.tvAlbum = null;
      target.tvPush = null;

      tvPushView.setOnClickListener(null);
      titleBackView.setOnClickListener(null);
      llVerifyIdentityView.setOnClickListener(null);
      llBusinessLicenseView.setOnClickListener(null);
      llCateringLicenseView.setOnClickListener(null);
      llBankSettingView.setOnClickListener(null);
      llAlbumView.setOnClickListener(null);
      llBulletinView.setOnClickListener(null);
    }
  }
}
