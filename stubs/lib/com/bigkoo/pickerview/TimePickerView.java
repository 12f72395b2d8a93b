// Stand-in for the Android-PickerView library (old 2.x API): only the members this app calls.
// An hour wheel and a minute wheel; confirm reports the set day at the chosen time.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private final Calendar time = Calendar.getInstance();
    private boolean cyclic;
    private OnTimeSelectListener listener;

    /**
     * The type is ignored and only hour and minute wheels are built, which matches what the
     * library shows for HOURS_MINS.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        WheelView hours = wheel(24, time.get(Calendar.HOUR_OF_DAY), ":");
        WheelView minutes = wheel(60, time.get(Calendar.MINUTE), "");
        LinearLayout content = new LinearLayout(context);
        content.addView(hours, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(minutes, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        show(null, content, () -> {
            time.set(Calendar.HOUR_OF_DAY, hours.getCurrentItem());
            time.set(Calendar.MINUTE, minutes.getCurrentItem());
            time.set(Calendar.SECOND, 0);
            if (listener != null) {
                listener.onTimeSelect(time.getTime());
            }
        });
    }

    private WheelView wheel(int count, int current, String label) {
        ArrayList<String> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(String.format(Locale.US, "%02d", i));
        }
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new ArrayWheelAdapter<>(values));
        wheel.setCyclic(cyclic);
        wheel.setCurrentItem(current);
        wheel.setLabel(label);
        return wheel;
    }

    public enum Type {
        HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
