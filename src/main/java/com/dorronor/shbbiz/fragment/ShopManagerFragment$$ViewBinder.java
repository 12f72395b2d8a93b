/*
 * Connects ShopManagerFragment to its inflated layout: bind looks up each required view by id,
 * casts it to the target's field type and assigns it. Nine image views also get a click listener
 * that forwards to target.onViewClicked, and each of those views is recorded on an InnerUnbinder.
 * The caller keeps the returned unbinder. Calling unbind on it detaches those listeners and nulls
 * every bound field, and a second call throws.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; createUnbinder is protected so a subclass can return its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string is the text the finder reports if the id is absent from source, so a
    // missing view stops binding at the first absent id instead of leaving a null field.
    target.tvTurnover = finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    // One local is reused for all nine clickable views, so each view must be copied to its
    // unbinder field before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = finder.castView(view, R.id.iv_waimai, "field 'ivWaimai'");
    unbinder.ivWaimaiView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, which tells the views apart by the id of the
        // clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = finder.castView(view, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.ivTangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = finder.castView(view, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.ivEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = finder.castView(view, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.ivDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = finder.castView(view, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.ivDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    unbinder.ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = finder.castView(view, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.ivShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the group take no click handler, so they are only assigned and are
    // not tracked on the unbinder.
    target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.groupTangShi = finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'"), R.id.group_tang_shi, "field 'groupTangShi'");
    // Only a call to unbind on this returned object removes the listeners set above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the nine views that received listeners, because unbind nulls the
   * target's fields and still needs the views to detach their listeners.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    /**
     * These view fields are package-private so bind can write them directly; they are never
     * cleared.
     */
    View ivWaimaiView;

    View ivTangshiView;

    View ivTimeView;

    View ivActivityView;

    View ivEvaluationView;

    View ivDeliveryView;

    View ivDuizhangView;

    View ivHistoryView;

    View ivShopSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so releasing the same bindings twice fails here
      // instead of silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared before the target reference is dropped, because the protected
      // overload needs the target.
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that pairs each stored view's listener removal with nulling the matching
     * target field; the other four fields only need nulling.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      ivWaimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      ivTangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      ivTimeView.setOnClickListener(null);
      target.ivTime = null;
      ivActivityView.setOnClickListener(null);
      target.ivActivity = null;
      ivEvaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      ivDeliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      ivDuizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      ivHistoryView.setOnClickListener(null);
      target.ivHistory = null;
      ivShopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      target.srlRefresh = null;
      target.groupTangShi = null;
    }
  }
}
