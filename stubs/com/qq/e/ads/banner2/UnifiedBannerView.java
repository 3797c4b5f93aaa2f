// Stand-in for the GDT (Tencent) ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading reports receive at once and attaching reports exposure, with no banner shown; refresh,
 * bids and destroy do nothing here.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> info, String token) {
        this(activity, posId, listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    public void loadAD() {
        listener.onADReceive();
    }

    public void setRefresh(int seconds) {
    }

    public int getECPM() {
        return LiteAbstractAD.ECPM;
    }

    public String getECPMLevel() {
        return "1";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
