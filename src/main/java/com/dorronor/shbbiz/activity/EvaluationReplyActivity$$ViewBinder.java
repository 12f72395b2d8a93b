/*
 * Connects EvaluationReplyActivity's layout to its fields and click handler. bind finds each
 * required view by id, casts it to the field's type and assigns it to the activity. It also gives
 * the confirm button and the back view debounced listeners that both call target.onClick. The
 * InnerUnbinder it returns holds those two clickable views. Calling its unbind nulls every bound
 * field on the activity and detaches both listeners, and a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.GridViewForScrollView;
import com.xiaodd.waimaibiz.R;

public class EvaluationReplyActivity$$ViewBinder<T extends EvaluationReplyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so clickable views can be stored on it. A missing
        // id makes findRequiredView throw with the quoted description, which ends bind early.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.ivHead = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_head, "field 'ivHead'"), com.dorronor.shbbiz.R.id.iv_head, "field 'ivHead'");
        target.tvMobile = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'"), com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'");
        target.rbStar = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_star, "field 'rbStar'"), com.dorronor.shbbiz.R.id.rb_star, "field 'rbStar'");
        target.tvEvaContent = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_eva_content, "field 'tvEvaContent'"), com.dorronor.shbbiz.R.id.tv_eva_content, "field 'tvEvaContent'");
        target.gvPhoto = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.gv_photo, "field 'gvPhoto'"), com.dorronor.shbbiz.R.id.gv_photo, "field 'gvPhoto'");
        target.tvEvaTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_eva_time, "field 'tvEvaTime'"), com.dorronor.shbbiz.R.id.tv_eva_time, "field 'tvEvaTime'");
        target.etReplyContent = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'"), com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'");
        // The confirm button is both a field and a click target, so it is looked up once. That one
        // view is then reused for the cast, the unbinder and the listener.
        View view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
        // castView throws if the view is not of the field's type, which here is a Button.
        target.btConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm'");
        unbinder.btConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_tip, "field 'tvTip'"), com.dorronor.shbbiz.R.id.tv_tip, "field 'tvTip'");
        // The back view has no field on the activity, so only the unbinder keeps a reference to
        // it.
        unbinder.titleBack = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
        unbinder.titleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to supply its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EvaluationReplyActivity> implements Unbinder {
        private T target;

        View btConfirm;

        View titleBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so this guard stops a repeated call and
            // the unbinder stops holding the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleName = null;
            target.ivHead = null;
            target.tvMobile = null;
            target.rbStar = null;
            target.tvEvaContent = null;
            target.gvPhoto = null;
            target.tvEvaTime = null;
            target.etReplyContent = null;

            // The listener is detached through the unbinder's copy of the view, because
            // target.btConfirm is nulled on the next line.
            btConfirm.setOnClickListener(null);
            target.btConfirm = null;
            target.tvTip = null;

            titleBack.setOnClickListener(null);
        }
    }
}
