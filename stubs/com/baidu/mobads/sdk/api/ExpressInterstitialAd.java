// Stand-in for the Baidu mobads SDK (not served): ads load at once and report show/reward/close to the listener.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String posId) {
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    /**
     * Calls back at once in this stub, while the Baidu SDK fetches the ad over the network and
     * answers later.
     */
    public void load() {
        ready = true;
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        listener.onADExposed();
        listener.onAdClose();
    }

    public String getECPMLevel() {
        return NativeResponse.ECPM;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
