// Stand-in for the Baidu mobads SDK (not served): ads load at once and report show/reward/close to the listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    AdView(Context context) {
        super(context);
    }
}
