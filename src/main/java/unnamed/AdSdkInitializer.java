/*
 * Sets up the Baidu mobile ads SDK and the MSA OAID helper as one AdBaseController implementation.
 * performLoad is the entry point: it stops on an empty app id, gives WebView a per-process data
 * directory on Android P and later, starts Baidu ads in processes whose name begins with the
 * package name, then asks MdidSdkHelper for the OAID. The OAID arrives later in onOaidObtained and
 * is stored on the config returned by AppBootstrap2. Separately, onActivity sets the SDK's
 * permission flags from the activity's runtime permission state, and keeps a PrefsStore flag so
 * the app-list flag is set in only one run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdSdkInitializer extends AdBaseController {
    /**
     * Decoded once when the class loads; used as the PrefsStore key that records whether the
     * app-list flag has already been set.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Decoded once and returned unchanged by fetchChannelName.
     */
    private static final String appTag = StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivity(activity);
        if (active) {
            // checkSelfPermission exists only from API 23, so older devices skip the permission
            // flags entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(activity);
            }
        }
        active = false;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each check tells the SDK it may use a capability only when the app itself lacks the
        // matching runtime permission. When the permission is already granted, the flag is left as
        // it was.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{}))
                != (PackageManager.PERMISSION_GRANTED)) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) != (PackageManager.PERMISSION_GRANTED)) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set if either of the two checked permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                != (PackageManager.PERMISSION_GRANTED) ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                        != (PackageManager.PERMISSION_GRANTED)
        ) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The PrefsStore file name is decoded on every call; the key inside it comes from
        // appListFlagKey.
        PrefsStore prefsStore = new PrefsStore(activity, StringDecoder.decode(new byte[]{},new byte[]{}));
        String flagKey = appListFlagKey;
        // The app-list permission is only granted the first time.
        boolean readFlag = prefsStore.getBooleanWithDefault(flagKey, false);
        if (!readFlag) {
            boolean putFlag = true;
            prefsStore.putBoolean(flagKey, putFlag);
            MobadsPermissionSettings.setPermissionAppList(putFlag);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // With a null context, no system lookup is attempted.
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973350L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]
                {},new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager
                .getRunningAppProcesses();
        // Matches the running process entries by pid against this process and returns that entry's
        // name. If nothing matches, it falls through to return null.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String processName = processInfo.processName;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1714356973350L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return processName;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    private void initBaiduAds(Context context, AdSdk2 config) {
        long startTime = System.currentTimeMillis();
        // The builder receives the application context rather than the context passed in. The app
        // name and app id both come from the same AdSdk2 config that performLoad checked.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getAppId())
                .build(context.getApplicationContext());
        bdAdConfig.init();
        // Unlike in requestPermissions, device-ID reading is enabled here without checking any
        // permission.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void performLoad(Context context, AdSdk2 config) {
        long startTime = System.currentTimeMillis();

        String appId = config.getAppId();
        // TextUtils.isEmpty treats both null and "" as missing. In that case only an error is
        // logged, and neither Baidu nor the OAID helper is started.
        if (TextUtils.isEmpty(appId)) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973350L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        String processName = NetworkUtils2.getProcessName(context);
        // From Android P, processes that share an app's WebView data directory must use different
        // suffixes. Only processes whose name differs from the package name get one, and the
        // suffix is their own process name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String pkg = context.getPackageName();
            if (!pkg.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        String mainProc = context.getPackageName();
        // This is a prefix test, so subprocesses match too. For example, with package "a.b",
        // process "a.b:push" also starts Baidu ads, while a null process name skips it.
        if (processName != null && processName.startsWith(mainProc)) {
            initBaiduAds(context, config);
            pause();
        }

        // The OAID is delivered asynchronously to onOaidObtained.
        try {
            // InitSdk returns a status code at once, and that code is only logged. The lambda
            // forwards the later result to onOaidObtained. Catching Throwable also covers linkage
            // errors from the helper library, so performLoad still finishes.
            int init = MdidSdkHelper.InitSdk(AppContext.getApplication(), true,
                    (supported, supplier) -> onOaidObtained(supported, supplier));
            String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
            DebugLog.info(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[]{}) + init);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    private static void onOaidObtained(boolean supported, IdSupplier idSupplier) {
        long startTime = System.currentTimeMillis();
        // The supported argument is not consulted; only a non-null supplier leads to a read.
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            AdSdk2 config = AppBootstrap2.getAppConfig();
            // If the app config is not available yet, the OAID is logged but not stored.
            if (config != null) {
                config.setOaid(oaid);
            }
            DebugLog.warn(null,
                    StringDecoder.decode(new byte[]{},new byte[]{}) + oaid);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int adType) {
        long startTime = System.currentTimeMillis();
        // Only ad types 5 and 6 are reported as available. For example, isAvailable(3) returns
        // false.
        boolean result = (adType == 6
                || adType == 5);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String fetchChannelName() {
        long startTime = System.currentTimeMillis();
        String name = appTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean canShow(int adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973350L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returns true for every adType; the argument is never read.
        return true;
    }
}
