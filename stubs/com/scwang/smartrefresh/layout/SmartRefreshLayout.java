// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): its content is moved into the
// served androidx SwipeRefreshLayout, which does the pull-to-refresh; the 1.x calls the app makes hand on to it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Children present after inflation move into a SwipeRefreshLayout that does the pulling; the
 * header set is kept but never drawn, unlike the real layout.
 */
public class SmartRefreshLayout extends FrameLayout {
    private final SwipeRefreshLayout swipe;
    private ClassicsHeader refreshHeader;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new SwipeRefreshLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            swipe.addView(child);
        }
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        swipe.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        swipe.setRefreshing(false);
        return this;
    }
}
