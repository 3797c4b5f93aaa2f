// Stand-in for the Kuaishou ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public abstract boolean canUsePhoneState();

    public abstract String getImei();

    public abstract boolean canReadInstalledPackages();

    public abstract String getAndroidId();

    public abstract String getOaid();

    public abstract boolean canUseOaid();
}
