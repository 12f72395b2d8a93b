// Stand-in for the SmartRefreshLayout library (1.1.x names): only the members this app calls.
// Holds one content child; pulling it down at its top refreshes, pulling it up at its bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int partHeight = (int) (60 * getResources().getDisplayMetrics().density);
    private RefreshInternal header;
    private RefreshInternal footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int running;
    private int drag;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(RefreshHeader header) {
        this.header = attach(this.header, header, Gravity.TOP);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        this.footer = attach(this.footer, footer, Gravity.BOTTOM);
    }

    private RefreshInternal attach(RefreshInternal old, RefreshInternal part, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        part.getView().setVisibility(GONE);
        addView(part.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, partHeight, gravity));
        return part;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        post(() -> {
            if (running == 0 && enableRefresh) {
                start(1);
            }
        });
    }

    @Override
    public void finishRefresh() {
        finish(1);
    }

    @Override
    public void finishLoadMore() {
        finish(-1);
    }

    private void start(int direction) {
        running = direction;
        move(direction * partHeight);
        RefreshInternal part = direction > 0 ? header : footer;
        if (part != null) {
            part.onStartAnimator();
        }
        if (direction > 0 && refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (direction < 0 && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void finish(int direction) {
        if (running == direction) {
            running = 0;
            // The part closes at once, while the library first shows the finished state briefly
            // and then animates the part closed.
            move(0);
        }
    }

    private void move(float offset) {
        getChildAt(0).setTranslationY(offset);
        show(header, offset);
        show(footer, -offset);
    }

    private void show(RefreshInternal part, float offset) {
        if (part != null) {
            part.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
            part.onMoving(offset / partHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return enableRefresh || enableLoadMore;
    }

    private boolean track(MotionEvent event) {
        float offset = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                drag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getChildAt(0);
                if (drag == 0 && running == 0) {
                    if (offset * 2 > slop && enableRefresh && !content.canScrollVertically(-1)) {
                        drag = 1;
                    } else if (offset * 2 < -slop && enableLoadMore && !content.canScrollVertically(1)) {
                        drag = -1;
                    }
                }
                if (drag != 0) {
                    move(drag > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0) {
                    // Releasing short of the part height snaps the content back at once, while the
                    // library animates it back.
                    if (offset * drag >= partHeight) {
                        start(drag);
                    } else {
                        move(0);
                    }
                }
                drag = 0;
                break;
        }
        return drag != 0;
    }
}
