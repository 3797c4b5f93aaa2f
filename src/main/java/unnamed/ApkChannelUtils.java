package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelUtils {

    private ApkChannelUtils() {
        // 工具类，不允许实例化
    }

    /**
     * 读取 APK 中的渠道信息
     *
     * @param context Context
     * @return 渠道信息
     */
    @Nullable
    public static ChannelInfo getApkChannelReader(@NonNull Context context) {
        String sourceDir = getApkSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }

        return ChannelReader.readChannel(new File(sourceDir));
    }

    /**
     * 获取 APK 的 sourceDir 文件路径
     *
     * @param context Context
     * @return APK 文件路径
     */
    @Nullable
    private static String getApkSourceDir(@NonNull Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }

            return applicationInfo.sourceDir;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 获取所有的渠道信息。
     *
     * @param context Context
     * @return 渠道信息
     */
    @Nullable
    public static Map<String, String> getApkChannelMap(@NonNull Context context) {
        final String sourceDir = getApkSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }

        return ChannelReader.readJsonMap(new File(sourceDir));
    }

    /**
     * 获取 APK 中的渠道号。
     *
     * @param context        Context
     * @param defaultChannel 默认渠道号。
     * @return 渠道号
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context,
                                             @NonNull String defaultChannel) {
        ChannelInfo channelInfo = getApkChannelReader(context);
        if (channelInfo == null) {
            return defaultChannel;
        }

        return channelInfo.getChannel();
    }

    /**
     * 直接返回渠道信息。
     *
     * @param context Context
     * @return 渠道信息
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 通过渠道键值获取对应渠道值。
     *
     * @param context    Context
     * @param channelKey 键值
     * @return 渠道值
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String channelKey) {
        Map<String, String> channelMap = getApkChannelMap(context);
        if (channelMap == null) {
            return null;
        }

        return channelMap.get(channelKey);
    }

}
