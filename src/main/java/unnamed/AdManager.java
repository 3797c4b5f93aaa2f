/*
 * Manages ad components keyed by a content id read from JSON requests, creating each one through
 * ComponentManager's ad service on its first load and reusing it on later loads. loadComponent
 * attaches a listener that reports every ad event to the caller's StringCallback as a JSON string
 * holding the id and a numeric status, and sets the id's loadedMap entry to true when the ad
 * loads. show posts a display to the main thread only once that flag is true, while postQueueShow
 * stores a Runnable and asks the component to request a show; the listener runs that Runnable when
 * the show fails with the provider's pending code. The static pendingReload and lastShowTime are
 * shared by all instances: a show sets the flag, and a later close clears it and records the close
 * time. destroy stops shows that were already posted but have not yet run.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared by every instance; it stays 0 until an onAdClosed follows an onAdShowed, which sets
     * it to System.currentTimeMillis().
     */
    private static long lastShowTime = 0;

    /**
     * Set true by any component's onAdShowed; cleared by the next onAdClosed, which then records
     * lastShowTime, or by a show failure that is not the pending code.
     */
    private static boolean pendingReload;
    //fields
    private HashMap<String, AdComponent> components = new HashMap<>();
    /**
     * Used to build requests and sized containers, as the fallback when ActivityUtils has no top
     * activity, and as the activity passed to requestShow in queueShow.
     */
    private Activity activity;

    /**
     * Set once by destroy and never reset; it is checked only inside the posted main-thread tasks,
     * so loading, pausing and resuming still work afterwards.
     */
    private boolean destroyed;

    //key:componentId value:isLoaded
    private HashMap<String, Boolean> loadedMap = new HashMap<>();

    /**
     * Holds at most one Runnable per id; a second postQueueShow for the same id replaces the
     * first.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null for null JSON; otherwise it returns the component for the id, reusing a cached
     * one when present and building a new AdRequest and listener only on the first call for that
     * id.
     */
    public AdComponent loadComponent(final JSONObject jsonObject, final StringCallback stringCallback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        if (components == null) {
            return null;
        }
        final String adContentId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One object is shared by all callbacks of this listener, so each event overwrites the
        // same status key and the sent string carries the id plus the latest status; the message
        // added in onAdShowFailed stays in later events.
        final JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adContentId);
        AdComponent adComponent = components.get(adContentId);

        // Reset on every call, including reuse, so show refuses this id until onAdLoaded fires
        // again for the new load.
        loadedMap.put(adContentId, false);
        if (adComponent == null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(activity);
            adRequest.setAdPositionId(adContentId);

            // Status values sent to the callback: 1 loaded, 2 failed, 3 status changed, 4 showed,
            // 5 show failed, 6 closed, 7 clicked, 8 all failed, 9 video finished, 10 skipped.
            AdEventListener2 adEventListener = new AdEventListener2() {
                @Override
                public void onAdLoaded() {
                    // The only place an id becomes loaded, which is what show checks before
                    // posting a display.
                    loadedMap.put(adContentId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdSkipped() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAllAdsFailed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Once the ad has shown, the queued Runnable is dropped, so a later
                    // pending-code failure finds nothing to run.
                    if (pendingRunnables.get(adContentId) != null) {
                        pendingRunnables.remove(adContentId);
                    }
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks that a show happened so the following onAdClosed records the close
                    // time.
                    pendingReload = true;
                    // Reporting to SensorsMustangAD happens only for channels whose name starts
                    // with the decoded prefix; the component is read back from the map by id.
                    if (AppStrings.CHANNEL.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion companion = SensorsMustangAD.Companion;
                        companion.getInstance().reportShow(components.get(adContentId));
                        companion.getInstance().reportExposure(components.get(adContentId));
                        companion.getInstance().reportImpression(components.get(adContentId), adContentId);
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Because the flag is static, closes from different instances share it: if
                    // instance A shows and instance B's ad closes first, B records the time and
                    // clears the flag, and A's later close records nothing.
                    if (isPendingReload()) {
                        setPendingReload(false);
                        setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdStatusChanged() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        stringCallback.call(jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(CodeMessage codeMessage) {
                    super.onAdShowFailed(codeMessage);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // this code means a queued show request is waiting for the ad, so run it
                    if (codeMessage.getCode() == ComponentManager.Companion.getInstance().getCodeProvider().getShowPendingCode()) {
                        // Running then removing means a repeated pending code does not run the
                        // same Runnable twice; no status is sent to the callback on this path.
                        Runnable runnable = pendingRunnables.get(adContentId);
                        if (runnable != null) {
                            runnable.run();
                            pendingRunnables.remove(adContentId);
                        }
                    } else {
                        try {
                            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            jsonObject1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeMessage.getMessage());
                            stringCallback.call(jsonObject1.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clearing here means a close after a failed show does not update
                        // lastShowTime.
                        setPendingReload(false);
                    }
                }
            };
            // A value of 1 selects the ad-service path; a missing key gives -1 and the default
            // createAdComponent path.
            int adSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (adSource == 1) {
                // Both values scale the screen size, e.g. x 0.5 on a 1080 px wide screen gives a
                // right edge of 540.
                double x = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1f);
                double y = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1f);
                if (x != -1f && y != -1f) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    // The cast truncates toward zero, so 0.333 of 1080 gives 359, not 360.
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * x));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * y));
                    adRequest.setContainer(frameLayout);
                    // The sized component is built from the raw request JSON and the listener
                    // rather than from adRequest.
                    adComponent = ComponentManager.Companion.getInstance().getAdService().createSizedAdComponent(activity, jsonObject, adEventListener);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adContentId;
                    components.put(adContentId, adComponent);
                    // This branch returns before the load() below, so the new component is loaded
                    // when a later call with the same id finds it in the cache.
                    return adComponent;
                } else {
                    // Reached when adSource is 1 but x or y is missing.
                    adComponent = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest, adEventListener);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adContentId;
                    components.put(adContentId, adComponent);
                }
            } else {
                adComponent = ComponentManager.Companion.getInstance().getAdService().createAdComponent(adRequest, adEventListener);
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adContentId;
                components.put(adContentId, adComponent);
            }
        }
        // Runs for cached components too, so each call with a known id triggers a fresh load.
        adComponent.load();
        return adComponent;
    }

    /**
     * Does nothing when the id is unknown or not yet loaded; the loaded check runs on the calling
     * thread and only the display is posted to the main thread.
     */
    public void show(JSONObject jsonObject) throws JSONException {
        if (components == null) {
            return;
        }
        String adContentId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt defaults to 0 here, so a missing source takes the component's own show path.
        int adSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = components.get(adContentId);
        if (adComponent == null) {
            return;
        }
        if (Boolean.TRUE.equals(loadedMap.get(adContentId))) {
            MainThreadPoster.post(() -> {
                showComponent(adSource, jsonObject, adComponent);
            }, false);
        }
    }

    /**
     * The destroyed check runs on the main thread at execution time, so a show posted before
     * destroy is still skipped.
     */
    private void showComponent(int adSource, JSONObject jsonObject, AdComponent adComponent) {
        if (destroyed) {
            return;
        }
        // Prefers the activity currently on top, which can differ from the one this manager was
        // built with.
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null)
            currentActivity = activity;
        // Source 1 displays through the ad service with the request JSON; any other value lets the
        // component show itself.
        if (adSource == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(currentActivity, jsonObject, adComponent);
        } else {
            adComponent.show(currentActivity);
        }
    }

    /**
     * Returns true only when the id is non-empty and a component for it exists; null JSON or an
     * unknown id returns false without any change.
     */
    public boolean resumeComponent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adContentId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adContentId)) {
            AdComponent adComponent = components.get(adContentId);
            if (adComponent != null) {
                adComponent.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors resumeComponent: true only when a component for a non-empty id was found and paused.
     */
    public boolean pauseComponent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String adContentId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adContentId)) {
            AdComponent adComponent = components.get(adContentId);
            if (adComponent != null) {
                adComponent.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Silently ignores null JSON and ids with no component; the Runnable is stored later, on the
     * main thread.
     */
    public void postQueueShow(JSONObject jsonObject, Runnable adLoadListener) {
        if (jsonObject == null) {
            return;
        }
        if (components == null) {
            return;
        }
        String adContentId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = components.get(adContentId);
        if (adComponent == null) {
            return;
        }
        MainThreadPoster.post(() -> {
            queueShow(adContentId, adLoadListener, adComponent);
        }, false);
    }

    private void queueShow(String adContentId, Runnable adLoadListener, AdComponent adComponent) {
        if (destroyed) {
            return;
        }
        // Storing before requestShow means the Runnable is already present even if the
        // pending-code callback arrives during that call.
        pendingRunnables.put(adContentId, adLoadListener);
        adComponent.requestShow(activity);
    }

    /**
     * Only sets the flag; components, loaded flags and queued Runnables are kept.
     */
    public void destroy() {
        destroyed = true;
    }

    /**
     * These accessors read and write the static state shared by all instances, which the listener
     * also uses.
     */
    public static boolean isPendingReload() {
        return pendingReload;
    }

    public static void setPendingReload(boolean pendingReload) {
        AdManager.pendingReload = pendingReload;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    public static void setLastShowTime(long lastShowTime) {
        AdManager.lastShowTime = lastShowTime;
    }
}
