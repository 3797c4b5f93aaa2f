// Stand-in for the Baidu mobads SDK (not served): ads load at once and report show/reward/close to the listener.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    public void preloadVideoMaterial() {
    }
}
