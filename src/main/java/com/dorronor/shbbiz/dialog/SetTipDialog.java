/*
 * Asks for a tip amount. The constructor shows a formatted delivery amount, and the two buttons
 * report either the typed tip or a cancel to an OnBtnClickListener. Views are bound in the
 * constructor right after setContentView, so they are usable before show. A listener must be set,
 * or neither button does anything.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.ToastUtil;

@Deprecated
public class SetTipDialog extends Dialog {
    private OnBtnClickListener listener;
    @BindView(R.id.title)
    TextView title;
    private TextView tvTitle;
    private TextView tvTip;
    private TextView tvContent;
    private TextView negativeButton;
    private TextView positiveButton;
    @BindView(R.id.tv_delivery_amount)
    TextView tvDeliveryAmount;
    @BindView(R.id.et_add_tip)
    EditText etAddTip;
    @BindView(R.id.tv_negative)
    TextView tvNegative;
    @BindView(R.id.tv_positive)
    TextView tvPositive;

    public SetTipDialog(Context context, String tip) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_set_tip_layout);

        ButterKnife.bind(this);

        String price = NumberFormatUtils.getInstance().format(tip);
        // Only the first character of the formatted amount (span 0 to 1) is drawn at 13sp, and the
        // rest keeps the TextView's own size. An empty result leaves the field's text untouched.
        if (price.length() > 0) {
            SpannableString ss = new SpannableString(price);
            ss.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics())), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDeliveryAmount.setText(ss);
        }
    }

    public interface OnBtnClickListener {
        void confirm(String tip);

        void cancle();
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onViewClicked(View view) {
        // With no listener set, neither button reacts and the dialog stays open.
        if (null == listener) return;
        switch (view.getId()) {
            case R.id.tv_negative:
                listener.cancle();
                dismiss();
                break;
            case R.id.tv_positive:
                // isEmpty tests length only, so a tip made of spaces passes. On empty input a
                // toast is shown and the dialog stays open for another try.
                if (TextUtils.isEmpty(etAddTip.getText().toString())) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.小费不能为空));
                    break;
                }
                // The raw text is passed on unparsed, and the listener receives it before the
                // dialog is dismissed.
                listener.confirm(etAddTip.getText().toString());
                dismiss();
                break;
        }
    }
}
