// Stand-in for the MultiStateView library: only the members this app calls.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleMultiStateView extends MultiStateView {
    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
