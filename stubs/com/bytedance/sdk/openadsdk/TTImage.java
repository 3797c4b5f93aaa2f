// Stand-in for the Pangle/CSJ ad SDK (not served): ads load at once and report show/reward/close to the listener.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
