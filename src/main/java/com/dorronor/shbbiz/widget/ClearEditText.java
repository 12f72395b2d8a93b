/*
 * An EditText that adds an end icon while it has text and clears itself when that icon is tapped.
 * onTextChanged and the constructor both call showClear to keep the icon in step with the length.
 * onTouchEvent treats a release over the right padding as a tap on the icon.
 */
package com.dorronor.shbbiz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText showing a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // setCompoundDrawables draws only drawables whose bounds are set. Using the text size
        // makes the icon as tall as one line, e.g. 42 px text gives a 42×42 icon.
        clear.setBounds(0, 0, size, size);
        showClear();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before clear exists.
        if (clear != null) {
            showClear();
        }
    }

    private void showClear() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and swaps only the end one, so other drawables
        // set on the field survive.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clear : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compound drawables count as padding, so the area right of width minus total right
        // padding is the icon's column. A release there on empty text falls through to normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            // Consuming the release stops the normal cursor and keyboard handling for that tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
