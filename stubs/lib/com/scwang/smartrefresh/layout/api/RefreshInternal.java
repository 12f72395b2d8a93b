// Stand-in for the SmartRefreshLayout library (1.1.x names): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    void onMoving(float percent);

    void onStartAnimator();
}
