// Stand-in for the TwinklingRefreshLayout library: only the members this app calls.
// Holds one content child; pulling it down at its top refreshes, pulling it up at its bottom loads more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int partHeight = (int) (60 * getResources().getDisplayMetrics().density);
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean autoLoadMore;
    private int running;
    private int drag;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(IHeaderView header) {
        attach(this.header == null ? null : this.header.getView(), header.getView(), Gravity.TOP);
        this.header = header;
    }

    public void setBottomView(IBottomView bottom) {
        attach(this.bottom == null ? null : this.bottom.getView(), bottom.getView(), Gravity.BOTTOM);
        this.bottom = bottom;
    }

    private void attach(View old, View part, int gravity) {
        removeView(old);
        part.setVisibility(GONE);
        addView(part, new LayoutParams(LayoutParams.MATCH_PARENT, partHeight, gravity));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void startRefresh() {
        post(() -> {
            if (running == 0) {
                start(1);
            }
        });
    }

    public void finishRefreshing() {
        finish(1);
    }

    public void finishLoadmore() {
        finish(-1);
    }

    private void start(int direction) {
        running = direction;
        move(direction * partHeight);
        if (direction > 0) {
            header.startAnim();
            listener.onRefresh(this);
        } else {
            listener.onLoadMore(this);
        }
    }

    private void finish(int direction) {
        if (running == direction) {
            running = 0;
            move(0);
        }
    }

    private void move(float offset) {
        getChildAt(0).setTranslationY(offset);
        header.getView().setVisibility(offset > 0 ? VISIBLE : GONE);
        header.onPullingDown(offset / partHeight);
        bottom.getView().setVisibility(offset < 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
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
                    if (offset * 2 > slop && !content.canScrollVertically(-1)) {
                        drag = 1;
                    } else if (offset * 2 < -slop && !content.canScrollVertically(1)) {
                        drag = -1;
                    }
                }
                // With autoLoadMore on, loading starts as soon as an upward drag past the slop
                // begins at the bottom, while the library starts it when the list reaches its end,
                // with no pull.
                if (drag < 0 && autoLoadMore) {
                    drag = 0;
                    start(-1);
                    return true;
                }
                if (drag != 0) {
                    move(drag > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag != 0) {
                    // Releasing short of the part height snaps the content back at once, as
                    // finishing later does, while the library animates it back.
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
