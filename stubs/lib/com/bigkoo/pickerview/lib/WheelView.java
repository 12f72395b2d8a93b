// Stand-in for the Android-PickerView library (old 2.x API): only the members this app calls.
// The wheel is a framework NumberPicker followed by a label.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends LinearLayout {
    private final NumberPicker picker;
    private final TextView label;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
        label = new TextView(context);
        addView(picker);
        addView(label);
    }

    public void setAdapter(WheelAdapter adapter) {
        int count = adapter.getItemsCount();
        // An empty adapter still gets one blank row, because NumberPicker needs a value for its
        // 0..0 range. getCurrentItem then gives 0, with no item behind it.
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setCurrentItem(int index) {
        picker.setValue(index);
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
