/*
 * Finds where the installed package file lives, using the Context's ApplicationInfo, and passes
 * that file to ChannelReader, which returns either a ChannelInfo or a string-to-string map. Both
 * reading entry points share the path lookup in getApkPath. The convenience methods are built on
 * them: getApkInfoOrDefault wraps getApkInfo, getApkChannel wraps getApkInfoOrDefault, and
 * getApkMetadataValue wraps getApkMetadata. Every method times its body in wall-clock milliseconds
 * and checks the elapsed time in a finally block. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkMetaReader {

    /**
     * Private constructor so the class is only used through its static methods.
     */
    private ApkMetaReader(){}

    /**
     * 读取APK渠道包信息<br>
     *
     * @param context 上下文
     * @return 渠道信息
     */
    @Nullable
    public static ChannelInfo getApkInfo(@NonNull Context context) {
        // Start time for the elapsed-time check in the finally block, which runs on every exit,
        // including the early null return.
        long anyId = System.currentTimeMillis();
        try {
            String apkPath = getApkPath(context);
            // A null or empty path returns null before any File is built, so ChannelReader is
            // never given an empty path.
            if (TextUtils.isEmpty(apkPath)) {
                return null;
            }
            return ChannelReader.readChannel(new File(apkPath));
        } finally {
            long currentId = System.currentTimeMillis();
            // Prints the elapsed milliseconds plus a decoded suffix only when the elapsed time
            // exceeds this fixed threshold; otherwise the finally block has no visible effect.
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long anyId = System.currentTimeMillis();
        try {
            // Any Throwable raised while reading ApplicationInfo lands in the empty catch, and the
            // method then falls through to the final null return.
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            // sourceDir holds the filesystem path of the installed base package file, which the
            // callers wrap in a File.
            return appInfo.sourceDir;
        } catch (Throwable ex) {

        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        // Reached only when the try block threw, so callers see null for both a missing
        // ApplicationInfo and a failed lookup.
        return null;
    }

    /**
     * 获取APK的注释信息<br>
     *
     * @param context 上下文
     * @return APK注释信息
     */
    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        long anyId = System.currentTimeMillis();
        try {
            String apkPath = getApkPath(context);
            // Same guard as in getApkInfo: without a usable path there is nothing to read, so the
            // result is null.
            if (TextUtils.isEmpty(apkPath)) {
                return null;
            }
            return ChannelReader.readJsonMap(new File(apkPath));
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 读取APK渠道包信息<br>
     *
     * @param context 上下文
     * @param defaultChannel 获取失败时使用默认渠道Id
     * @return Channel ID
     */
    @Nullable
    public static String getApkInfoOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        long anyId = System.currentTimeMillis();
        try {
            ChannelInfo channelInfo = getApkInfo(context);
            // The default is used only when no ChannelInfo came back. When one did, its getChannel
            // value is returned as is.
            return channelInfo == null ? defaultChannel : channelInfo.getChannel();
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 读取APK渠道包信息<br>
     *
     * @param context 上下文
     * @return 渠道ID
     */
    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        long anyId = System.currentTimeMillis();
        try {
            // Passing null as the default makes this return null whenever getApkInfo finds no
            // channel information.
            return getApkInfoOrDefault(context, null);
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 获取APK的注释信息<br>
     *
     * @param context 上下文
     * @return APK注释信息
     */
    @Nullable
    public static String getApkMetadataValue(@NonNull Context context, @NonNull String key) {
        long anyId = System.currentTimeMillis();
        try {
            Map<String, String> metaMap = getApkMetadata(context);
            if (metaMap == null) {
                return null;
            }
            // Reads the whole map on each call. A key that is absent from the map gives null, the
            // same as when no map could be read.
            return metaMap.get(key);
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356975506L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

}
