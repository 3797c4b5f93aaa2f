// Stand-in for the Baidu mobads SDK (not served): ads load at once and report show/reward/close to the listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String posId) {
    }

    public BaiduNativeManager(Context context, String posId, boolean cacheVideo) {
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse()));
    }
}
