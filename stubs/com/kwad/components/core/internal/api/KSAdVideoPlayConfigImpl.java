// Stand-in for the Kuaishou ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    public void setVideoSoundEnable(boolean enable) {
    }
}
