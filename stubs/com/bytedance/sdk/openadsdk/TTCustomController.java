// Stand-in for the Pangle/CSJ ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract String getDevOaid();

    public abstract boolean alist();
}
