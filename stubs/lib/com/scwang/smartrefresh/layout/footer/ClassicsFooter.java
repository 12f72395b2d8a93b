// Stand-in for the SmartRefreshLayout library (1.1.x names): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Only text is shown, while the library's ClassicsFooter also shows an arrow and a spinner.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        setText(percent >= 1 ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onStartAnimator() {
        setText("正在加载...");
    }
}
