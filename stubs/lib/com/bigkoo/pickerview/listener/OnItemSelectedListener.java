// Stand-in for the Android-PickerView library (old 2.x API): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
