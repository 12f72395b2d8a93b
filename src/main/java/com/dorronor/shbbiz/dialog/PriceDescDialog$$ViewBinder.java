/*
 * Connects PriceDescDialog to its inflated layout with ButterKnife. bind looks up the vertical
 * container and the close icon, stores the container in the dialog's field, and sends close-icon
 * clicks to onViewClicked. The returned InnerUnbinder keeps the close view so unbind can later
 * null the field and detach the listener.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class PriceDescDialog$$ViewBinder<T extends PriceDescDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted text in its message when the id is absent from the
    // layout, and castView then casts the view to the field's LinearLayout type.
    target.llContainerVertical = finder.castView(finder.findRequiredView(source, R.id.ll_container_vertical, "field 'llContainerVertical'"), R.id.ll_container_vertical, "field 'llContainerVertical'");
    unbinder.closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PriceDescDialog> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llContainerVertical = null;

      closeView.setOnClickListener(null);
    }
  }
}
