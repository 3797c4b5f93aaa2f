/*
 * Fills a caller-supplied StatsReporter.EventBuilder with report parameters, and also builds a
 * hashed unique id. The parameters cover content-feed config fields, scene config fields, and
 * device and app facts such as OS release, model, network type, manufacturer, package version,
 * screen size and Android ID. Each public method is static and only adds key/value pairs in a
 * fixed order; nothing is sent here. Each method also measures its own wall-clock time and prints
 * it only when it exceeds a fixed threshold. Device data comes from the application context
 * returned by AppBootstrap2.getApplication().
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 通用的上报帮助类
 */
public final class ReportHelper {

    /**
     * Throws on every call, including reflective ones, so the class cannot be instantiated and
     * only its static methods are usable.
     */
    private ReportHelper() {
        throw new RuntimeException(ReportHelper.class.getSimpleName() + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报信息流配置
     */
    public static void reportContentConfig(StatsReporter.EventBuilder builder, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // Chains nine addParam calls, relying on addParam returning the builder; the channel id is
        // converted with String.valueOf, and the session id comes from getSessionId() instead of a
        // field.
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.contentPosId).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.contentPosName).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.type).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.stgId).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.platform).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.sourceId).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), String.valueOf(config.getChannelId())).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.adPosId).addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), config.getSessionId());
        // Elapsed milliseconds cover only the parameter additions above.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // elapsed-time log guard
        if (currentTimeMillis > 1714356978635L) {
            System.out.println(currentTimeMillis + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报通用的手机的字段信息
     */
    public static void reportDeviceInfo(StatsReporter.EventBuilder builder) {
        long startTime = System.currentTimeMillis();
        // The same application context serves the network type, package lookup, display metrics,
        // window service and Android ID below.
        Context appContext = AppBootstrap2.getApplication();
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), AppBootstrap2.getConfigName());
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), ModuleRegistry.get(AdSourceCapability.class).getSourceName());
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), 3001);
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty also covers null, so a null or empty release or model gets a fallback
        // value; otherwise surrounding whitespace is trimmed.
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringFog.decrypt(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim());
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.MODEL) ? StringFog.decrypt(new byte[]{}, new byte[]{}) : Build.MODEL.trim());
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(appContext));
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), 3001);
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), Boolean.TRUE);
        builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), ReportHelper2.getManufacturer());
        // A failing package lookup, such as NameNotFoundException, is only logged; just the two
        // version parameters are skipped and collection continues.
        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil2.logThrowable(e);
        }
        // Starts from the resource display metrics, which can exclude system decorations; on API
        // 17 and above they are replaced by the real size.
        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) appContext.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // getRealSize exists only from API 17, so older devices keep the metrics values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Both helpers get the same rotation, width and height, so which dimension lands under
            // each key rests only on ReportHelper2's selection rule.
            builder.addParam(StringFog.decrypt(new byte[]{77, 92, 105, 75, 83, 70, 83, 92, 87, 106, 70, 95, 92, 68, 92}, new byte[]{}), ReportHelper2.selectIfNotZeroOrTwo(rotation, width, height));
            builder.addParam(StringFog.decrypt(new byte[]{77, 92, 105, 75, 83, 70, 83, 92, 87, 106, 89, 83, 81, 87, 92, 66}, new byte[]{}), ReportHelper2.selectIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // If the window service, display lookup or either addParam above throws, width and
            // height are reported as they stood, either the metrics values or the real size if it
            // was already read.
            builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), width);
            builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), height);
        }
        String str = DeviceInfoUtils.getAndroidId(appContext);
        // The Android ID key is added only when the value is non-empty, so it is absent otherwise.
        if (!TextUtils.isEmpty(str)) {
            builder.addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), str);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Same timing check as in the other methods; here it spans the whole device collection,
        // including the package and display lookups.
        if (currentTimeMillis > 1714356978635L) {
            System.out.println(currentTimeMillis + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSceneConfig(StatsReporter.EventBuilder builder, SceneConfig sceneConfig) {
        long startTime = System.currentTimeMillis();
        // A null sceneConfig makes the first getter throw NullPointerException before any
        // parameter is added.
        builder
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getId())
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getSceneId())
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getPlaceId())
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getAdId())
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getAdInsertId())
            .addParam(StringFog.decrypt(new byte[]{}, new byte[]{}), sceneConfig.getPlatformName());
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714356978635L) {
            System.out.println(currentTimeMillis + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个唯一id
     */
    public static String createUniqueId() {
        long startTime = System.currentTimeMillis();
        String androidId = DeviceInfoUtils.getAndroidId(AppBootstrap2.getApplication());
        // Concatenates the Android ID, a random UUID, wall-clock millis and elapsed nanos before
        // hashing, so two calls in the same millisecond still differ by the UUID; a null Android
        // ID is concatenated as the text null.
        String md5 = Md5Util2.stringMd5(androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1714356978635L) {
            System.out.println(currentTimeMillis + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // The hash is returned whether or not the timing line was printed.
        return md5;
    }
}
