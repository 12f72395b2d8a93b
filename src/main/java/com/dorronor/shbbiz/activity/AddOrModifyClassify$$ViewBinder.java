/*
 * Connects the AddOrModifyClassify screen to its layout. bind looks up each required view in the
 * source and casts it into the matching field of the target. For the clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. The returned
 * InnerUnbinder keeps the views that got listeners, so unbind can detach those listeners and null
 * every bound field of the target. bind needs the layout to exist already, and each binding can be
 * unbound only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

/**
 * Generic over T so that subclasses of the activity reuse the same field wiring.
 */
public class AddOrModifyClassify$$ViewBinder<T extends AddOrModifyClassify> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded in it as
        // it is bound; createUnbinder is the hook where a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Views
        View view;
        // findRequiredView throws, with the description string in the message, when the id is
        // missing from source, so every view here must exist in the layout. title_back, right_tv
        // and title_name are looked up through the com.xiaodd.waimaibiz R class, and the rest
        // through com.dorronor.shbbiz.R.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released, so a fast double tap reaches onViewClicked once. All eight clickable
        // views share that one handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
        unbinder.rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The two edit fields, textView17, constraintLayout and titleName take no listener, so
        // they are not stored in the unbinder and unbind only nulls their fields.
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'");
        target.etClassfyName = finder.castView(view, com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'");
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'");
        target.etSortNum = finder.castView(view, com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'");
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay' and method 'onViewClicked'");
        target.tvCustomDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay'");
        unbinder.customDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay' and method 'onViewClicked'");
        target.tvNoDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay'");
        unbinder.noDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay' and method 'onViewClicked'");
        target.tvAllDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay'");
        unbinder.allDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'");
        unbinder.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'");
        unbinder.endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
        target.bt_save = finder.castView(view, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.textView17, "field 'textView17'");
        target.textView17 = finder.castView(view, com.dorronor.shbbiz.R.id.textView17, "field 'textView17'");
        // constraintLayout is the container the activity shows or hides for the custom time range;
        // it has no click handling.
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'");
        target.constraintLayout = finder.castView(view, com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'");
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        // Returned so the caller can later release the listeners and field references.
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return an InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the eight views that received click listeners; bind fills the
     * package-private View fields before it returns this unbinder.
     */
    protected static class InnerUnbinder<T extends AddOrModifyClassify> implements Unbinder {
        private T target;

        /**
         * Each View field below pairs with one setOnClickListener call in bind and is read back in
         * unbind(T) to remove that listener.
         */
        View titleBackView;

        View rightTvView;

        View customDisplayView;

        View noDisplayView;

        View allDisplayView;

        View startTimeView;

        View endTimeView;

        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the guard always runs: the first call clears the bindings and sets target to
         * null, and a second call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes listeners before nulling fields. It relies on bind having set every View field
         * of this unbinder, since each one is dereferenced here.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;

            rightTvView.setOnClickListener(null);
            target.rightTv = null;

            // These fields never had a listener, so only the reference is dropped.
            target.etClassfyName = null;
            target.etSortNum = null;
            customDisplayView.setOnClickListener(null);
            target.tvCustomDisplay = null;

            noDisplayView.setOnClickListener(null);
            target.tvNoDisplay = null;

            allDisplayView.setOnClickListener(null);
            target.tvAllDisplay = null;

            startTimeView.setOnClickListener(null);
            target.tvStartTime = null;

            endTimeView.setOnClickListener(null);
            target.tvEndTime = null;

            saveView.setOnClickListener(null);
            target.bt_save = null;

            target.textView17 = null;
            target.constraintLayout = null;
            target.titleName = null;
        }
    }
}
