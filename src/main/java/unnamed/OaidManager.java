/*
 * Obtains a device identifier string through one shared instance, caches it in a preferences store
 * and reports the outcome of a lookup as an event while the persisted reported flag is still
 * false. fetchOaid is the entry point: a cached value goes straight to onOaidReady and a
 * background refresh follows, a pending retry flag schedules a config fetch and refreshes, and
 * otherwise it stamps requestStartTime and calls loadOaid in reporting mode. loadOaid picks
 * MiitHelper or IdFetcher from the app config and the manufacturer. Their callbacks either quietly
 * update the cache (checkClientConfig true) or go through recordResult and onOaidReady (false).
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile OaidManager instance;

    /**
     * Holds the SystemClock.elapsedRealtime stamp of the reporting lookup in flight, or -1 when
     * there is none. fetchOaid refuses to start a second lookup while it is set, and recordResult
     * measures the duration from it and then clears it.
     */
    public static long requestStartTime = -1;
    /**
     * Loaded from the store and set by recordResult after a code 500 result while the network is
     * connected; it sends fetchOaid into its retry branch.
     */
    private boolean needsRetry;
    private PrefsStore store;
    private String oaid;
    /**
     * Persisted; once true, recordResult only logs and clears the start time.
     */
    private boolean reported;
    /**
     * Set by startFetch and not cleared in this class, so only the first startFetch call on an
     * instance starts a refresh.
     */
    private boolean fetching = false;

    /**
     * Restores the cached identifier and both flags from the store; a missing boolean key reads as
     * false. fetchOaid tests the identifier with TextUtils.isEmpty, which treats null and empty
     * alike.
     */
    public OaidManager(Context context) {
        this.store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.oaid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.needsRetry = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Refresh mode: loadOaid runs with checkClientConfig true, so its callbacks only update the
     * cached value and never report or run a caller's callback.
     */
    private void startFetch(Context context) {
        long invocationStart = System.currentTimeMillis();
        if (fetching) {
            long executionTime = System.currentTimeMillis() - invocationStart;
            if (executionTime > 1714356973169L) {
                System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        loadOaid(context, true, null);
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Duration is elapsedRealtime minus requestStartTime; for example, a start of 10000 and a
     * current reading of 10450 give 450 ms. It is reached only from reporting-mode paths, which
     * fetchOaid stamps first.
     */
    private void recordResult(Context context, int resultCode, String value) {
        long invocationStart = System.currentTimeMillis();
        long currentTime = SystemClock.elapsedRealtime();
        long duration = currentTime - requestStartTime;

        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode +  StringDecoder.decode(new byte[]{}, new byte[]{}) + value);

        // Cleared before the reported check so that a later fetchOaid is not blocked even when no
        // event is sent.
        requestStartTime = -1;
        if (reported) {
            long executionTime = System.currentTimeMillis() - invocationStart;
            if (executionTime > 1714356973170L) {
                System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject parameters = new JSONObject();
        try {
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            // The success field is true only for code 200.
            parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode == 200);
            if (resultCode != 200) {
                // A code that matches no case below keeps this default reason.
                String errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (resultCode) {
                    case 500:
                        errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errorReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
                parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorReason);
            } else {
                // On success the event carries the identifier itself instead of a reason.
                parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the event is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }

        EventReporter8.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), parameters);

        // Written to the store and to the field, so no later result in this or a later process
        // sends another event.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // Only code 500 with a connected network arms the retry, in memory and in the store, so a
        // later fetchOaid takes the retry branch.
        if (resultCode == 500 && DeviceInfoUtils.isNetworkConnected(context)) {
            needsRetry = true;
            store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }

        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973170L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Double-checked locking: only the first caller's context builds the store, and later contexts
     * are ignored. The catch only rethrows.
     */
    public static OaidManager getInstance(Context context) {
        long invocationStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (OaidManager.class) {
                try {
                    if (instance == null) {
                        instance = new OaidManager(context);
                    }
                } catch (Throwable e) {
                    long executionTime = System.currentTimeMillis() - invocationStart;
                    if (executionTime > 1714356973169L) {
                        System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessor through which the anonymous callbacks in loadOaid reach the store.
     */
    public static PrefsStore getStore(OaidManager oaidManager) {
        long invocationStart = System.currentTimeMillis();
        PrefsStore result = oaidManager.store;
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973170L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static forwarder to onOaidReady, used by the success callbacks in reporting mode.
     */
    public static void handleOaid(OaidManager oaidManager, String oaidValue, Runnable onOaidReadyCallback) {
        long invocationStart = System.currentTimeMillis();
        oaidManager.onOaidReady(oaidValue, onOaidReadyCallback);
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973170L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * checkClientConfig true means refresh mode and false means reporting mode. Because
     * shouldSkipRequest returns false, the MiitHelper route is taken only when the app config is
     * missing or its ad URL is empty. Otherwise IdFetcher starts with that URL.
     */
    private void loadOaid(Context context, boolean checkClientConfig, Runnable onOaidReadyCallback) {
        long invocationStart = System.currentTimeMillis();
        AdSdk2 adConfig = AppBootstrap2.getAppConfig();

        if (shouldSkipRequest() || adConfig == null || TextUtils.isEmpty(adConfig.getAdUrlValue())) {
            // A null manufacturer is replaced by a fixed fallback. Otherwise it is trimmed before
            // the case-insensitive comparison with the two names below.
            String manufacturer = Build.MANUFACTURER;
            String deviceModel;
            if (manufacturer == null) {
                deviceModel = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                deviceModel = manufacturer.trim();
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceModel) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(deviceModel)) {
                // For those two manufacturers no lookup is made. Reporting mode records code
                // 1008611 with an empty value and schedules config fetch 4, while refresh mode
                // returns silently. The caller's callback is not run on this path.
                if (!checkClientConfig) {
                    recordResult(context, 1008611, "");
                    ConfigManager3.getInstance().scheduleFetch(4);
                }
                long executionTime = System.currentTimeMillis() - invocationStart;
                if (executionTime > 1714356973169L) {
                    System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(@NonNull String oaidValue) {
                    long invocationStart = System.currentTimeMillis();
                    // Refresh mode publishes the value to AppBootstrap2, the field and the store.
                    // Reporting mode records code 200 and then hands the value to onOaidReady,
                    // which runs the callback.
                    if (checkClientConfig) {
                        AppBootstrap2.putValue(oaidValue);
                        setOaid(OaidManager.this,oaidValue);
                        getStore(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidValue);
                    } else {
                        reportResult(OaidManager.this, context, 200, oaidValue);
                        handleOaid(OaidManager.this, oaidValue, onOaidReadyCallback);
                    }

                    long executionTime = System.currentTimeMillis() - invocationStart;
                    if (executionTime > 1714356973169L) {
                        System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(int code) {
                    long invocationStart = System.currentTimeMillis();
                    // Refresh-mode failures are dropped. Reporting mode records the code with an
                    // empty value and schedules config fetch 4, and the callback is never run on
                    // failure.
                    if (!checkClientConfig) {
                        reportResult(OaidManager.this, context, code, "");
                        ConfigManager3.getInstance().scheduleFetch(4);
                    }

                    long executionTime = System.currentTimeMillis() - invocationStart;
                    if (executionTime > 1714356973169L) {
                        System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).requestIds(context);
        } else {
            // Same callback logic as the MiitHelper branch, driven by the configured ad URL.
            new IdFetcher(new IdFetcher.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaidValue) {
                    long invocationStart = System.currentTimeMillis();
                    if (checkClientConfig) {
                        AppBootstrap2.putValue(oaidValue);
                        setOaid(OaidManager.this,oaidValue);
                        getStore(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidValue);
                    } else {
                        reportResult(OaidManager.this, context, 200, oaidValue);
                        handleOaid(OaidManager.this, oaidValue, onOaidReadyCallback);
                    }

                    long executionTime = System.currentTimeMillis() - invocationStart;
                    if (executionTime > 1714356973169L) {
                        System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    long invocationStart = System.currentTimeMillis();
                    if (!checkClientConfig) {
                        reportResult(OaidManager.this, context, errorCode, "");
                        ConfigManager3.getInstance().scheduleFetch(4);
                    }

                    long executionTime = System.currentTimeMillis() - invocationStart;
                    if (executionTime > 1714356973169L) {
                        System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, adConfig.getAdUrlValue());
        }

        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static forwarder to recordResult, used from the callbacks.
     */
    public static void reportResult(OaidManager oaidManager, Context context, int resultCode, String value) {
        long invocationStart = System.currentTimeMillis();
        oaidManager.recordResult(context, resultCode, value);
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973170L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case, so only the app config decides the branch in loadOaid.
     */
    private boolean shouldSkipRequest() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }



    /**
     * Returns its argument so that callers can use the stored value inline.
     */
    public static String setOaid(OaidManager oaidManager, String oaid) {
        long invocationStart = System.currentTimeMillis();
        oaidManager.oaid = oaid;
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973170L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oaid;
    }

    /**
     * Order: publish to AppBootstrap2, run the callback, then persist and schedule config fetch 3.
     * If the callback throws, the value is not written to the store and no fetch is scheduled.
     */
    private void onOaidReady(String oaidValue, Runnable onOaidReadyCallback) {
        long invocationStart = System.currentTimeMillis();
        AppBootstrap2.putValue(oaidValue);
        if (onOaidReadyCallback != null) {
            onOaidReadyCallback.run();
        }

        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaidValue);

        ConfigManager3.getInstance().scheduleFetch(3);

        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchOaid(Context context,  Runnable onOaidReadyCallback) {
        long invocationStart = System.currentTimeMillis();

        // Cached path: the callback runs synchronously with the stored value, and then a
        // background refresh is started.
        if (!TextUtils.isEmpty(oaid)) {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            onOaidReady(oaid, onOaidReadyCallback);
            startFetch(context);
            long executionTime = System.currentTimeMillis() - invocationStart;
            if (executionTime > 1714356973169L) {
                System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Retry path: the callback is not run here. The refresh that follows only updates the
        // cached value, so a later call can take the cached branch.
        if (needsRetry) {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager3.getInstance().scheduleFetch(4);
            startFetch(context);
            long executionTime = System.currentTimeMillis() - invocationStart;
            if (executionTime > 1714356973169L) {
                System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A reporting lookup is already in flight, so this call returns without running its own
        // callback.
        if (requestStartTime != -1) {
            long executionTime = System.currentTimeMillis() - invocationStart;
            if (executionTime > 1714356973169L) {
                System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The stamp is taken before loadOaid so that the reported duration covers the whole
        // lookup, including the asynchronous callback.
        requestStartTime = SystemClock.elapsedRealtime();
        loadOaid(context, false, onOaidReadyCallback);
        long executionTime = System.currentTimeMillis() - invocationStart;
        if (executionTime > 1714356973169L) {
            System.out.println(executionTime +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
