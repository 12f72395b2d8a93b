/*
 * A LinearLayout wrapping one single-line EditText; getResult reads its trimmed text.
 */
package com.dorronor.shbbiz.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry box for a 15-character voucher code.
 */
public class VerifyCodeView extends LinearLayout {
    private final EditText input;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine();
        // Cuts typed or pasted text to 15 characters but sets no minimum, so shorter codes still
        // reach getResult.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        input.setHint("请输入15位券码");
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getResult() {
        // Trimming drops surrounding spaces, e.g. " 123 " gives "123".
        return input.getText().toString().trim();
    }
}
