// Stand-in for the Baidu content (CPU) API of the mobads SDK (not served): it has no content, so pages come back empty.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
