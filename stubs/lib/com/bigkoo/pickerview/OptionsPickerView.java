// Stand-in for the Android-PickerView library (old 2.x API): only the members this app calls.
// One wheel of options, each shown by its toString(); confirm reports the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    private ArrayList<T> items = new ArrayList<>();
    private boolean cyclic;
    private String title;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This opens a framework AlertDialog, while the library slides its own panel, with a title,
     * cancel and confirm bar, up from the bottom of the screen.
     */
    public void show() {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCyclic(cyclic);
        wheel.setCurrentItem(selected);
        show(title, wheel, () -> {
            selected = wheel.getCurrentItem();
            if (listener != null) {
                listener.onOptionsSelect(selected, 0, 0);
            }
        });
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
