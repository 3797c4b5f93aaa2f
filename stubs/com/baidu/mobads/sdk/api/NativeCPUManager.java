// Stand-in for the Baidu content (CPU) API of the mobads SDK (not served): it has no content, so pages come back empty.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);
    }

    public interface DataPostBackListener {
    }

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
    }

    public void setRequestTimeoutMillis(int timeout) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /**
     * Always answers with an empty list here, whereas the Baidu SDK returns the content items it
     * fetched for the page.
     */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        listener.onAdLoaded(new ArrayList<>());
    }
}
