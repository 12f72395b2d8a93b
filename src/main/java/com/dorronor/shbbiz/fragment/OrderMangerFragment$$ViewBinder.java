/*
 * Binds OrderMangerFragment's title bar, five order-category rows with their count labels, the
 * read-point image and the pager, and routes clicks from seven of those views to the fragment's
 * single onClick. Each lookup goes through the Finder against source and throws if the view is
 * absent or of the wrong type. The returned InnerUnbinder keeps each clickable view so that unbind
 * can detach its listener and then null the target's fields, and it works only once.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.NoSlideViewPager;
import com.xiaodd.waimaibiz.R;

public class OrderMangerFragment$$ViewBinder<T extends com.dorronor.shbbiz.fragment.OrderMangerFragment> implements ViewBinder<T> {
  /**
   * The steps run in a fixed order. A lookup that throws stops binding part way, leaving the
   * earlier fields set and returning no unbinder.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as the view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.<View>findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    // For a view that is both a field and a click target, one lookup serves both uses: the same
    // View is cast into the field, stored on the unbinder and given a listener.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder'");
    unbinder.view2131296827 = view;
    // Every listener forwards to target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'"), com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'");
    // The title_back view is what fills the ivScan field, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightTv is bound as a field only and gets no click listener here.
    target.rightTv = finder.castView(finder.<View>findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five count labels and ivReadPoint are plain fields with no listener, so the unbinder
    // keeps no reference to them.
    target.tvReceiveNum = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'"), com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvSendOrderNum = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'"), com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvTakeOrderNum = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'"), com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvReminderOrderNum = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'"), com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvBackOrderNum = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'"), com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.ivReadPoint = finder.castView(finder.<View>findRequiredView(source, com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'"), com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'");
    return unbinder;
  }

  /**
   * This method is overridable, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.fragment.OrderMangerFragment> implements Unbinder {
    /**
     * The first unbind sets this to null, and the null value marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Each of these fields holds one clickable view found in bind, seven in all, matching the
     * seven setOnClickListener(null) calls in unbind.
     */
    View view2131296827;

    View view2131296840;

    View view2131296848;

    View view2131296830;

    View view2131296767;

    View view2131297142;

    View view2131296965;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listeners drops the anonymous listeners' hold on target, and nulling every
     * field releases the views, so a destroyed view hierarchy is not kept alive through the
     * fragment.
     */
    protected void unbind(final T target) {
      target.titleName = null;
      view2131296827.setOnClickListener(null);
      target.llReceiveOrder = null;
      view2131296840.setOnClickListener(null);
      target.llSendOrder = null;
      view2131296848.setOnClickListener(null);
      target.llTakeOrder = null;
      view2131296830.setOnClickListener(null);
      target.llReminderOrder = null;
      view2131296767.setOnClickListener(null);
      target.llBackOrder = null;
      target.viewPage = null;
      view2131297142.setOnClickListener(null);
      target.ivScan = null;
      target.rightTv = null;
      view2131296965.setOnClickListener(null);
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;
    }
  }
}
