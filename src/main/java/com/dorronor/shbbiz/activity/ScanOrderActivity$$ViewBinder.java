/*
 * Binds ScanOrderActivity's title text and scanner view into its fields and routes taps on the
 * title_back and tv_input views to target.onClick. Those two clickable views have no fields on the
 * activity, so their references live only in the InnerUnbinder. On unbind it nulls the two fields
 * and detaches both listeners.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.xiaodd.waimaibiz.R;

public class ScanOrderActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ScanOrderActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.zxingview = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.zxingview, "field 'zxingview'"), com.dorronor.shbbiz.R.id.zxingview, "field 'zxingview'");
        View view;
        // Only a click handler is bound here, yet a missing view still fails through
        // findRequiredView.
        view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_input, "method 'onClick'");
        // This reference is the only handle unbind has for clearing the listener.
        unbinder.tvInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // Protected, so a subclass binder can supply its own unbinder.
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ScanOrderActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View tvInputView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws because the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.titleName = null;
            target.zxingview = null;
            titleBackView.setOnClickListener(null);
            tvInputView.setOnClickListener(null);
        }
    }
}
