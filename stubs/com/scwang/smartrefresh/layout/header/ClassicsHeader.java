// Stand-in for SmartRefreshLayout 1.x's classic header (com.scwang.smartrefresh.layout, not served): the header
// view a SmartRefreshLayout is given; the served SwipeRefreshLayout under it draws the pull spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.FrameLayout;

public class ClassicsHeader extends FrameLayout {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
