/*
 * Looks up each annotated view of a RegisterActivity through the Finder, casts it and writes it
 * into the activity's package-visible fields. Six of those views also get a debouncing click
 * listener that forwards to the activity's single onClick. bind hands those six views to an
 * InnerUnbinder, which is the returned Unbinder. unbind detaches the listeners and nulls the
 * fields, and may run only once after bind.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xiaodd.waimaibiz.R;

/**
 * Binds RegisterActivity's views and click handlers. title_name and title_back come from
 * com.xiaodd.waimaibiz.R and the rest from com.dorronor.shbbiz.R; each id must match the one in the
 * activity's annotations. findRequiredView throws if the layout lacks an id.
 */
public class RegisterActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each block reads it right after assigning it, so the
    // reuse is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'");
    // The description names both the field and the method because this one view feeds both; Finder
    // puts this text into the exception it throws when the id is missing.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_school, "field 'etSchool' and method 'onClick'");
    target.etSchool = finder.castView(view, com.dorronor.shbbiz.R.id.et_school, "field 'etSchool'");
    // The unbinder keeps its own reference because unbind must still reach this view to clear its
    // listener, even though the activity field is nulled there.
    unbinder.etSchoolView = view;
    // ButterKnife's debouncing listener drops a second click arriving in the same frame; every
    // listener here calls the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.btObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'");
    target.ivRegister = finder.castView(view, com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_xiaonei, "field 'rbXiaonei'");
    target.rbXiaonei = finder.castView(view, com.dorronor.shbbiz.R.id.rb_xiaonei, "field 'rbXiaonei'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_xiaowai, "field 'rbXiaowai'");
    target.rbXiaowai = finder.castView(view, com.dorronor.shbbiz.R.id.rb_xiaowai, "field 'rbXiaowai'");
    // The field named rbSchool is bound to the rg_school id, so it receives the RadioGroup rather
    // than a radio button.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rg_school, "field 'rbSchool'");
    target.rbSchool = finder.castView(view, com.dorronor.shbbiz.R.id.rg_school, "field 'rbSchool'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_school, "field 'llSchool'");
    target.llSchool = finder.castView(view, com.dorronor.shbbiz.R.id.ll_school, "field 'llSchool'");
    // This view and ll_register have no field on the activity; the unbinder's reference is the
    // only one kept, and it is used only to clear the listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Simple unbinder that has no parent binding whatsoever. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the six clickable views that bind assigns directly, since
   * these fields are package-private.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.RegisterActivity> implements Unbinder {
    private T target;

    View etSchoolView;

    View btObtainCodeView;

    View tvProtocolView;

    View btCommitView;

    View titleBackView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what marks the bindings as released and makes the check above
      // trip on a repeat call.
      target = null;
    }

    /**
     * For each clickable view the listener is cleared and then its field nulled; title_back and
     * ll_register only lose their listener because the activity has no field for them.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      etSchoolView.setOnClickListener(null);
      target.etSchool = null;
      target.etVerifyCode = null;
      target.etPassword = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      target.rbXiaonei = null;
      target.rbXiaowai = null;
      target.rbSchool = null;
      target.llSchool = null;
      titleBackView.setOnClickListener(null);
      llRegisterView.setOnClickListener(null);
    }
  }
}
