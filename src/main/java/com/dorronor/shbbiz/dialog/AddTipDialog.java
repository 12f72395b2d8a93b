/*
 * Asks for a tip amount. The caller sets the title, the price text and the listeners before show,
 * and onCreate inflates the layout, binds the views and copies the title and price into them.
 * Confirm passes the entered text to the positive listener only when the text is non-empty. Cancel
 * notifies the negative listener with null and then dismisses. The setters must run before the
 * first show, because onCreate reads titleRes and priceStr only once.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.shbbiz.R;

public class AddTipDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(com.xiaodd.waimaibiz.R.id.tv_cancel)
    TextView tvCancel;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;
    /**
     * The string resource id for the title. The constructor sets a default, and setTitleText can
     * replace it before show.
     */
    @StringRes
    private int titleRes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Shown as-is in tvPrice, so null leaves that view empty.
     */
    private String priceStr;
    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setPriceStr(String price) {
        this.priceStr = price;
    }

    public AddTipDialog(@NonNull Context context) {
        // Delegates to the two-argument constructor, which also sets the default title.
        this(context, 0);
    }

    public void setTitleText(@StringRes int title) {
        this.titleRes = title;
    }


    public AddTipDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
        titleRes = R.string.追加小费2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_tip_layout);
        // Runs after setContentView so the window spans the full width and wraps its content
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding has to come before the setText calls, because the fields stay null until then.
        ButterKnife.bind(this);
        tvTitle.setText(titleRes);
        tvPrice.setText(priceStr);
    }

    @OnClick({com.xiaodd.waimaibiz.R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.xiaodd.waimaibiz.R.id.tv_cancel:
                if (negativeListener != null) {
                    negativeListener.onClick(view, null);
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty field shows a toast and returns, leaving the dialog open. Any other
                // text, a single space for example, is passed on unchanged.
                String tip=etMsg.getText().toString();
                if(TextUtils.isEmpty(tip)){
                    Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(view, tip);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Callback for both buttons: view is the clicked button, and o is the entered text for confirm
     * or null for cancel.
     */
    public interface OnButtonClickListener {
        void onClick(View view, Object o);
    }
}
