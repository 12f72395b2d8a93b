// Stand-in for the MultiStateView library: only the members this app calls.
// The state views are the descendants with the ids content, loading, empty and fail; only the
// current state's view is visible.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 10001;
    public static final int STATE_LOADING = 10002;
    public static final int STATE_EMPTY = 10003;
    public static final int STATE_FAIL = 10004;

    private final SparseArray<View> stateViews = new SparseArray<>();
    private final SparseBooleanArray shown = new SparseBooleanArray();
    private OnInflateListener onInflateListener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stateViews.put(STATE_CONTENT, findViewById(R.id.content));
        stateViews.put(STATE_LOADING, findViewById(R.id.loading));
        stateViews.put(STATE_EMPTY, findViewById(R.id.empty));
        stateViews.put(STATE_FAIL, findViewById(R.id.fail));
        setViewState(STATE_CONTENT);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
    }

    public void setViewState(int state) {
        for (int i = 0; i < stateViews.size(); i++) {
            View view = stateViews.valueAt(i);
            if (view != null) {
                view.setVisibility(stateViews.keyAt(i) == state ? VISIBLE : GONE);
            }
        }
        View view = stateViews.get(state);
        // Nothing is inflated in this stub, since the state views are already in the layout.
        // onInflate only marks the first switch to each state that has a view.
        if (view != null && !shown.get(state)) {
            shown.put(state, true);
            if (onInflateListener != null) {
                onInflateListener.onInflate(state, view);
            }
        }
    }

    public interface OnInflateListener {
        void onInflate(int stateId, View view);
    }
}
