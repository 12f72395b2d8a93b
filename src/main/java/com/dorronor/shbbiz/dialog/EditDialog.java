/*
 * Collects a line of text from the user. Before show, the caller sets the title, the initial
 * content and the listeners. onCreate binds the views, writes the title and prefills the field.
 * Confirm passes the current non-empty text to the positive listener, and cancel notifies the
 * negative listener with null and dismisses. The title and content are read only in onCreate, so
 * they must be set before the first show.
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

public class EditDialog extends Dialog {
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
     * Holds plain text whichever setTitleText overload was used.
     */
    private String title;
    private String content;


    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }



    public EditDialog(@NonNull Context context) {
        // Delegates to the two-argument constructor, which applies R.style.custom_dialog2.
        this(context, 0);
    }

    public void setTitleText(@StringRes int title) {
        // The resource is resolved now through the dialog's context, so onCreate only ever sees a
        // String.
        this.title = getContext().getString(title);
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public EditDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        // Prefills the field. Confirm returns whatever the field holds at that moment, edited or
        // not.
        etMsg.setText(content);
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
                String text=etMsg.getText().toString();
                // Empty text shows a toast and returns, keeping the dialog open. Text made only of
                // spaces is not empty and is passed on as-is.
                if(TextUtils.isEmpty(text)){
                    Toast.makeText(getContext(), R.string.请输入说明, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(view, text);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Shared by both buttons: o carries the entered text for confirm and null for cancel.
     */
    public interface OnButtonClickListener {
        void onClick(View view, Object o);
    }
}
