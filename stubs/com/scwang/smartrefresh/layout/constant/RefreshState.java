// Stand-in for SmartRefreshLayout 1.x's refresh states (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing
}
