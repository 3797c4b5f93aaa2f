// Stand-in for the Kuaishou content (tube) SDK (not served): it has no dramas, so lists come back empty.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onSuccess(KSTubeResult result);

    void onError(int code, String msg);
}
