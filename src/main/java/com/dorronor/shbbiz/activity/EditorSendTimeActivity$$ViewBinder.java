/*
 * Wires EditorSendTimeActivity's layout to its fields and its click handler. bind looks up three
 * TextViews by id and assigns them to the activity. It then attaches a debounced listener to four
 * views, and each listener forwards to the single target.onClick, which switches on the view id.
 * The returned InnerUnbinder keeps those four clickable views so that unbind can later null the
 * activity's fields and detach the listeners. unbind may run only once per bind.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

public class EditorSendTimeActivity$$ViewBinder<T extends EditorSendTimeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as it is found.
        // findRequiredView throws, using the quoted description, if an id is missing from the
        // layout, so bind stops before returning.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.tvStartTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'"), com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'");
        target.tvEndTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'"), com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'");
        unbinder.titleBack = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap is not delivered
        // to onClick twice.
        unbinder.titleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.btKeep = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "method 'onClick'");
        unbinder.btKeep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.llStartTime = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_start_time, "method 'onClick'");
        unbinder.llStartTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.llEndTime = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_end_time, "method 'onClick'");
        unbinder.llEndTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this hook to return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EditorSendTimeActivity> implements Unbinder {
        private T target;

        View titleBack;

        View btKeep;

        View llStartTime;

        View llEndTime;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the first unbind, a second call fails here instead
            // of touching the views again, and the unbinder no longer holds the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleName = null;
            target.tvStartTime = null;
            target.tvEndTime = null;

            // The listeners are removed through the views stored on the unbinder, because the
            // activity has no fields for these four views.
            titleBack.setOnClickListener(null);

            btKeep.setOnClickListener(null);

            llStartTime.setOnClickListener(null);

            llEndTime.setOnClickListener(null);
        }
    }
}
