/*
 * Builds a payload string and hands it, with the Context, to ActionDispatcher.handleResponse. The
 * payload starts from DeviceInfoHelper.getPlatformName() and, in most methods, the app key and
 * user id read from the AppInfoProvider that ModuleRegistry returns, joined and wrapped by
 * StringDecoder.decode fragments. Two methods replace the composite id with one provider value
 * when it is non-empty, and one uses the device id passed through ConvertUtils2.encrypt. Every
 * method measures its own elapsed milliseconds and prints them only past a fixed threshold. The
 * methods share no state and need no call order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class PageReporter {

    /**
     * The composite id is always built first, then dropped when getOsVersion returns non-empty
     * text, so that value alone is dispatched. TextUtils.isEmpty treats null and "" alike, so
     * either one keeps the composite.
     */
    public static void reportWithOptionalId(Context context) {
        long aFalse = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String preLabel = baseInfo.getAppKey();
        String preValue = baseInfo.getUserId();
        String osVersion = baseInfo.getOsVersion();
        // String concatenation turns a null app key or user id into the text "null" rather than
        // throwing.
        String beanId = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + preValue;
        if (!TextUtils.isEmpty(osVersion)) {
            beanId = osVersion;
        }
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + beanId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fullTime is a duration in milliseconds, checked against a fixed threshold; the print is
        // the only thing that depends on it.
        long fullTime = System.currentTimeMillis() - aFalse;
        if (fullTime > 1714356972841L) {
            System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as reportWithOptionalId, except the value that overrides the composite id comes
     * from getRegion.
     */
    public static void reportWithAltId(Context context) {
        long firstSeenTime = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String secondName = baseInfo.getAppKey();
        String secondSeatType = baseInfo.getUserId();
        String scenicCode = baseInfo.getRegion();
        String secondId = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondName + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSeatType;
        if (!TextUtils.isEmpty(scenicCode)) {
            secondId = scenicCode;
        }
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long fullTime = System.currentTimeMillis() - firstSeenTime;
        if (fullTime > 1714356972841L) {
            System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No provider lookup happens here, so the payload depends only on the platform name and
     * decoded fragments.
     */
    public static void reportBasicInfo(Context context) {
        long baseTime = System.currentTimeMillis();
        String secondId = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long fullTime = System.currentTimeMillis() - baseTime;
        if (fullTime > 1714356972841L) {
            System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The device id goes through ConvertUtils2.encrypt and takes the place that the user id holds
     * in the other composite payloads.
     */
    public static void reportWithHashedDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String thridName = baseInfo.getAppKey();
        // thridId stays "" when getDeviceId returns null or empty, so the payload then has nothing
        // after the second fragment.
        String thridId = "";
        if (!TextUtils.isEmpty(baseInfo.getDeviceId())) {
            try {
                thridId = ConvertUtils2.encrypt(baseInfo.getDeviceId());
            } catch (Exception e) {
                // A failure in ConvertUtils2.encrypt is wrapped as a RuntimeException and rethrown
                // after the timing check, so nothing is dispatched on that path.
                RuntimeException exception = new RuntimeException(e);
                long fullTime = System.currentTimeMillis() - startTime;
                if (fullTime > 1714356972841L) {
                    System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        String thridCode = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thridName + StringDecoder.decode(new byte[]{}, new byte[]{}) + thridId;
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + thridCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long fullTime = System.currentTimeMillis() - startTime;
        if (fullTime > 1714356972841L) {
            System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the two override variants, this always dispatches the platform, app key and user id
     * composite.
     */
    public static void reportWithDeviceInfo(Context context) {
        long aFalse = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String appkey = baseInfo.getAppKey();
        String userId = baseInfo.getUserId();
        String scenicName = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appkey + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId;
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + scenicName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastElapsed = System.currentTimeMillis() - aFalse;
        if (lastElapsed > 1714356972841L) {
            System.out.println(lastElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the only method that dispatches nothing; it calls the library to show this app's
     * details page in system settings, which is why it takes no Context.
     */
    public static void openAppDetailsSettings() {
        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long lastElapsed = System.currentTimeMillis() - startTime;
        if (lastElapsed > 1714356972841L) {
            System.out.println(lastElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppTag(Context context) {
        long startTime = System.currentTimeMillis();
        // The platform name is wrapped directly, without the extra fragment that reportBasicInfo
        // appends to it first.
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long fullTime = System.currentTimeMillis() - startTime;
        if (fullTime > 1714356972841L) {
            System.out.println(fullTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Its body matches reportDefault and reportWithDeviceInfo line for line, so a change to one
     * payload does not reach the others.
     */
    public static void reportStandard(Context context) {

        long firstTime = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String prefix = baseInfo.getAppKey();
        String prefixConstant = baseInfo.getUserId();
        String baseCode = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixConstant;
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - firstTime;
        if (costTime > 1714356972841L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDefault(Context context) {

        long firstTime = System.currentTimeMillis();
        AppInfoProvider baseInfo = ModuleRegistry.get(AppInfoProvider.class);
        String prefix = baseInfo.getAppKey();
        String prefixConstant = baseInfo.getUserId();
        String baseCode = DeviceInfoHelper.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixConstant;
        ActionDispatcher.handleResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - firstTime;
        if (costTime > 1714356972841L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
