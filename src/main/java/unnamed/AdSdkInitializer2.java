/*
 * Initializes the Pangle ad SDK (TTAdSdk) at most once at a time and reports the outcome to every
 * caller that asked for it meanwhile. initStarted guards the single run and pendingCallbacks holds
 * callers queued during it; notifyCallbacks clears both once TTAdSdk.start reports back.
 * CustomController supplies device identifiers and privacy answers to the SDK, onActivity requests
 * missing runtime permissions once per activation, reportState pushes a debug-mode setting into
 * the SDK config, and the remaining overrides answer status checks with fixed rules.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer2 extends AdBaseController {

    /**
     * Callers waiting on an initialization already in flight; guarded by its own monitor, and
     * being a HashSet it notifies the same callback object only once, in no set order.
     */
    public final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment loadAndNotify wins the compareAndSet until notifyCallbacks runs, so
     * concurrent callers are queued instead of starting a second init.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Passed to the SDK through the builder so the SDK asks the app for identifiers and
     * permissions instead of reading them itself.
     */
    public static final class CustomController extends TTCustomController {

        /**
         * Holds the application context rather than the caller's context, so an Activity passed in
         * is not kept alive by the SDK.
         */
        public Context appContext;

        public CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevOaid() {
            // The timing pattern used throughout only prints the elapsed milliseconds with a
            // decoded suffix when they exceed the constant on the branch.
            long st = System.currentTimeMillis();
            // The OAID comes from the app's stored preferences, not from a system query.
            String oaid = AppContext.getPreferences().getOaid();
            long et = System.currentTimeMillis();
            if (et - st > 1714356973637L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public String getDevImei() {
            long st = System.currentTimeMillis();
            // The IMEI is read by the app's own DeviceInfo helper and handed to the SDK, since
            // isCanUsePhoneState tells the SDK not to read phone state itself.
            String imei = DeviceInfo.getImei(appContext);
            long et = System.currentTimeMillis();
            if (et - st > 1714356973637L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public boolean alist() {
            long st = System.currentTimeMillis();
            long et = System.currentTimeMillis();
            if (et - st > 1714356973637L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always answers false to the SDK.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long st = System.currentTimeMillis();
            long et = System.currentTimeMillis();
            if (et - st > 1714356973637L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false tells the SDK it may not read phone state directly.
            return false;
        }
    }

    @Override
    public void reportState(boolean isDebugMode) {
        // Sends the SDK a one-element JSON array whose object has two decoded key/value pairs, the
        // second value picked by isDebugMode.
        long st = System.currentTimeMillis();
        // 构建 AdConfig 参数
        JSONArray configArray = new JSONArray();
        try {
            JSONObject configObj = new JSONObject();
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String code = isDebugMode ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            configArray.put(configObj);
        } catch (Exception e) {
            // If building the object fails, the array stays empty and "[]" is still sent to the
            // SDK below.
            e.printStackTrace();
        }
        String data = configArray.toString();
        // 传递 AdConfig 参数
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(data).build());
        String info = (StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isDebugMode);
        // Logs the applied mode as a warning with a decoded prefix followed by true or false.
        DebugLog.warn(null, info);
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long st = System.currentTimeMillis();
        // The base class runs first, since it may set the inherited active flag checked next.
        super.onActivity(activity);
        if (active) {
            // Runtime permission checks exist only from API 23; on older versions the request is
            // skipped but active is still cleared.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Only the permissions not yet granted are requested, all four of them in one
                // dialog with request code 1025; nothing is shown when all are granted.
                if (permissions.size() > 0) {
                    String[] array = new String[permissions.size()];
                    permissions.toArray(array);
                    activity.requestPermissions(array, 1025);
                }
            }
        }
        // Clearing active after every call means later activities do not prompt again until the
        // base class sets it once more.
        active = false;
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoad(Context context, AdSdk2 adConfig) {
        long st = System.currentTimeMillis();
        DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts initialization with no callback, so the result reaches only callers queued in
        // pendingCallbacks.
        loadAndNotify(context, adConfig, null);
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes an initialization: the direct callback is told first, then every queued one, all
     * with the same success flag and message.
     */
    public final void notifyCallbacks(boolean success, String info, LoadCallback callback) {
        long st = System.currentTimeMillis();
        // The flag is reset before any callback runs, so a callback that calls loadAndNotify
        // starts a fresh initialization instead of being queued.
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, info);
        }

        try {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (LoadCallback temp : pendingCallbacks) {
                        temp.onResult(success, info);
                    }
                    // Queued callbacks are called while the lock is held and then dropped, so each
                    // is notified once.
                    pendingCallbacks.clear();
                }
            }
        } catch (Throwable t) {
            long et = System.currentTimeMillis();
            if (et - st > 1714356973638L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The throwable is rethrown unchanged after the timing check, so a failing callback
            // still reaches the caller.
            throw t;
        }
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAndNotify(final Context context, AdSdk2 adConfig, final LoadCallback callback) {
        long st = System.currentTimeMillis();
        // Only the first caller flips the flag from false to true and proceeds; everyone else
        // takes this branch.
        if (!initStarted.compareAndSet(false, true)) {
            // While not paused the init is still pending, so the callback waits in the set; once
            // paused (set after a success) it gets success right away with null info. A null
            // callback is ignored.
            if (callback != null && !isPaused()) {
                try {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                } catch (Throwable t) {
                    long et = System.currentTimeMillis();
                    if (et - st > 1714356973638L) {
                        System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
                DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (callback != null) {
                callback.onResult(true, null);
                DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long et = System.currentTimeMillis();
            if (et - st > 1714356973638L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String exposureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from getLogUrlRaw; if that is empty, the first entry of the exposure
        // list under the decoded key is used instead.
        String appId = adConfig.getLogUrlRaw();
        if (TextUtils.isEmpty(appId)) {
            List<String> ids = adConfig.getExposureList(exposureKey);
            if (ids != null && ids.size()>0) {
                appId = ids.get(0);
            }
        }

        // With no app id the SDK is not started and every waiting caller receives failure with a
        // decoded message.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long et = System.currentTimeMillis();
            if (et - st > 1714356973638L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // appName comes from getOsVersion and debug from isEnabled on the passed config.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(adConfig.getOsVersion())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        TTCustomController ctrl = new CustomController(context);
        builder.customController(ctrl);

        // 穿山甲 注册 SDK
        TTAdSdk.init(context, builder.build());
        // start reports asynchronously; success pauses the controller before notifying, which
        // later lets loadAndNotify answer new callers at once.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override public void success() {
                long st = System.currentTimeMillis();
                pause();
                DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // success
                notifyCallbacks(true, null, callback);
                long et = System.currentTimeMillis();
                if (et - st > 1714356973627L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override public void fail(int code, String info) {
                long st = System.currentTimeMillis();
                // The failure message formats the SDK's error code and text into a decoded pattern
                // and is both logged and delivered to callers.
                String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, info);
                DebugLog.error(null, msg);
                notifyCallbacks(false, msg, callback);
                long et = System.currentTimeMillis();
                if (et - st > 1714356973627L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int status) {
        long st = System.currentTimeMillis();
        // Available only for status 2 or 5.
        boolean result = (status == 2 || status == 5);
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLoading() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports true whatever the state.
        return true;
    }

    @Override
    public String fetchChannelName() {
        long st = System.currentTimeMillis();
        // The channel name is a fixed decoded constant.
        String defaultRet = StringDecoder.decode(new byte[]{}, new byte[]{});
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultRet;
    }

    @Override
    public boolean canShow(int status) {
        long st = System.currentTimeMillis();
        // Showable only for statuses 2, 4, 6, 8 and 12.
        boolean result = status == 2 ||
                status == 4 ||
                status == 6 ||
                status == 8 ||
                status == 12;
        long et = System.currentTimeMillis();
        if (et - st > 1714356973638L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
