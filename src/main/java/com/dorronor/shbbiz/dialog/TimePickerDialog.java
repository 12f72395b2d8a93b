/*
 * Lets the user pick a start and an end time of day on four wheels shown at the bottom of the
 * screen, then reports both as HH:mm strings to an OnConfirmListener. The constructor builds the
 * hour and minute label lists, and onCreate sizes the window and binds the views. initView then
 * attaches adapters, sets both ranges to the current time, and has each wheel's selection callback
 * keep the matching hourStr or minuteStr field current. Confirm reads those four fields, checks
 * their order, and always dismisses the dialog.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.xiaodd.waimaibiz.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimePickerDialog extends Dialog {
    private static final String TAG = TimePickerDialog.class.getSimpleName();


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.dorronor.shbbiz.R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(com.dorronor.shbbiz.R.id.wv_hour1)
    WheelView wvHour1;
    @BindView(com.dorronor.shbbiz.R.id.wv_minute1)
    WheelView wvMinute1;
    @BindView(com.dorronor.shbbiz.R.id.wv_hour2)
    WheelView wvHour2;
    @BindView(com.dorronor.shbbiz.R.id.wv_minute2)
    WheelView wvMinute2;

    /**
     * These hold two-digit labels: hour holds 00 to 23 and minute holds 00 to 59. Both wheel pairs
     * share these lists.
     */
    ArrayList<String> hour;
    ArrayList<String> minute;

    //    == 1 代表前面
    //    == 2 代表后面
    private String hourStr1, minuteStr1;
    /**
     * These hold the latest picks for the end range, while the fields with suffix 1 hold the start
     * range. They stay null until initView sets them or a wheel reports a selection.
     */
    private String hourStr2, minuteStr2;
    private ArrayWheelAdapter<String> hour1;

    OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public TimePickerDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TimePickerDialog(@NonNull Context context, int themeResId) {
        super(context, com.dorronor.shbbiz.R.style.custom_dialog2);
        // The label lists are filled here, before onCreate, so initView finds them ready.
        initData();
    }

    private void initData() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        // A minimum of two integer digits pads single values, so 7 formats as 07. This matches the
        // strings that SimpleDateFormat HH and mm produce for the current time.
        nf.setMinimumIntegerDigits(2);
        hour = new ArrayList<>(24);
        minute = new ArrayList<>(60);
        for (int i = 0; i < 24; i++) {
            hour.add(nf.format(i));
        }
        for (int i = 0; i < 60; i++) {
            minute.add(nf.format(i));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dorronor.shbbiz.R.layout.dialog_time_picker_layout);
        Window dialogWindow = getWindow();
        // The window is pinned to the bottom and stretched to full width, and its height follows
        // the layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        ButterKnife.bind(this);


        initView();
    }

    private void initView() {
        ArrayWheelAdapter<String> hour1 = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> hour2 = new ArrayWheelAdapter<>(hour);
        ArrayWheelAdapter<String> minute1 = new ArrayWheelAdapter<>(minute);
        ArrayWheelAdapter<String> minute2 = new ArrayWheelAdapter<>(minute);
        wvHour1.setAdapter(hour1);
        // Each callback stores the label at the new index, so the field follows whatever the user
        // scrolls to.
        wvHour1.setOnItemSelectedListener(index -> {
            this.hourStr1 = (String) hour1.getItem(index);
        });
        wvHour1.setLabel(":");

        wvHour2.setAdapter(hour2);
        wvHour2.setOnItemSelectedListener(index -> {
            this.hourStr2 = (String) hour2.getItem(index);
        });
        wvHour2.setLabel(":");
        wvMinute1.setAdapter(minute1);
        wvMinute1.setOnItemSelectedListener(index -> {
            this.minuteStr1 = (String) minute1.getItem(index);
        });
        wvMinute1.setLabel("—");
        wvMinute2.setAdapter(minute2);
        wvMinute2.setOnItemSelectedListener(index -> {
            this.minuteStr2 = (String) minute2.getItem(index);
        });


        Date date = new Date();
        SimpleDateFormat hsf = new SimpleDateFormat("HH");
        SimpleDateFormat msf = new SimpleDateFormat("mm");
        Log.e(TAG, "initView: " + hsf.format(date) + ":" + msf.format(date));
        // indexOf maps the current time to wheel positions, so 09:05 gives hour index 9 and minute
        // index 5. If a label is not found (-1), the wheels keep their default position and the
        // matching fields stay null.
        int hourIndex = hour.indexOf(hsf.format(date));
        int minuteIndex = minute.indexOf(msf.format(date));
        if (hourIndex != -1) {
            // The fields are assigned here as well, so confirming without scrolling still reports
            // the current time for both ranges.
            wvHour1.setCurrentItem(hourIndex);
            wvHour2.setCurrentItem(hourIndex);
            hourStr1 = hourStr2 = hour.get(hourIndex);
        }
        if (minuteIndex != -1) {
            wvMinute1.setCurrentItem(minuteIndex);
            wvMinute2.setCurrentItem(minuteIndex);
            minuteStr1 = minuteStr2 = minute.get(minuteIndex);
        }
        Log.e(TAG, hourStr1 + ":" + minuteStr1 +
                "->" + hourStr2 + ":" + minuteStr2);

    }

    public interface OnConfirmListener {
        void onConfirm(String startTime, String endTime);
    }

    @OnClick({R.id.tv_cancel, com.dorronor.shbbiz.R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Cancel only dismisses. Confirm also dismisses, whether or not a listener is set and
        // whether or not the order check passes.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case com.dorronor.shbbiz.R.id.tv_confirm:
                if (null != onConfirmListener) {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    try {
                        // Both strings follow HH:mm, for example start 18:30 and end 09:00.
                        // Parsing them places both on the same day, so before compares only the
                        // time of day.
                        String startTime = String.format("%s:%s", hourStr1, minuteStr1);
                        String endTime = String.format("%s:%s", hourStr2, minuteStr2);
                        Date date1 = df.parse(startTime);
                        Date date2 = df.parse(endTime);
                        // With those example values date2 is earlier, so a toast is shown and the
                        // listener is not called. Equal times pass, because before is strict.
                        if (date2.before(date1)) {
                            Toast.makeText(getContext(), "时间选择有误", Toast.LENGTH_SHORT).show();
                        } else {
                            onConfirmListener.onConfirm(startTime, endTime);
                        }
                        Log.e(TAG, "Date:" + date1.toLocaleString() + "->" + date2.toLocaleString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                dismiss();
                break;
        }
    }
}
