// Stand-in for the Pangle/CSJ ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) {
        super(context);
    }
}
