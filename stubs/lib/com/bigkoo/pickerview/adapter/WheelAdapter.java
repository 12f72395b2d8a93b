// Stand-in for the Android-PickerView library (old 2.x API): only the members this app calls.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
