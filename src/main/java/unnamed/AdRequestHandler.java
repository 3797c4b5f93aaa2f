/*
 * Contract for ad requests that finish asynchronously through ResultCallback, which reports
 * success, request and task ids and ad JSON.
 */
package unnamed;

import org.json.JSONObject;

public interface AdRequestHandler extends ApplicationProvider {
    interface ResultCallback {
        void onResult(boolean success, String requestId, String taskId, JSONObject adInfo);
    }

    void requestAd(String adSlotId, ResultCallback callback);

    void requestAdWithKey(String adSlotId, String publishKey, ResultCallback callback);

    String getAppId();

    boolean isReady();

    long getLastUpdateTime();
}
