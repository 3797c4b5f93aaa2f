// Stand-in for SmartRefreshLayout 1.x's header motion styles (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
