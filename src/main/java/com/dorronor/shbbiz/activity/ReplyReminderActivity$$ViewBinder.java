/*
 * Wires ReplyReminderActivity's views to its fields at bind time and undoes that wiring later.
 * bind looks up each required view in the source and casts it into the matching field on the
 * target. For the title_back icon and the bt_keep button it also attaches a debouncing listener
 * that forwards taps to target.onClick. Those two views are kept in the returned InnerUnbinder,
 * which later detaches their listeners and nulls every bound field. The ids come from two resource
 * classes: com.xiaodd.waimaibiz.R for the title bar and com.dorronor.shbbiz.R for the rest.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

public class ReplyReminderActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ReplyReminderActivity>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the layout, and this description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The view reference is saved here because the field itself gets nulled on unbind, and
        // unbind still needs a handle to remove the listener.
        unbinder.titleBackView = view;
        // DebouncingOnClickListener collapses taps that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.rbOne = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_one, "field 'rbOne'"), com.dorronor.shbbiz.R.id.rb_one, "field 'rbOne'");
        target.rbTwo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_two, "field 'rbTwo'"), com.dorronor.shbbiz.R.id.rb_two, "field 'rbTwo'");
        target.radioGroup = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.radio_group, "field 'radioGroup'"), com.dorronor.shbbiz.R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
        target.btKeep = finder.castView(view, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep'");
        unbinder.btKeepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etReplyContent = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'"), com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ReplyReminderActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View btKeepView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed through the saved view references before the matching fields
            // are cleared.
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleName = null;
            target.rbOne = null;
            target.rbTwo = null;
            target.radioGroup = null;
            btKeepView.setOnClickListener(null);
            target.btKeep = null;
            target.etReplyContent = null;
        }
    }
}
