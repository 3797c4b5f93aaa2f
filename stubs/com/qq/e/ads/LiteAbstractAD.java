// Stand-in for the GDT (Tencent) ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    public static final int ECPM = 100;

    public int getECPM() {
        return ECPM;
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
}
