/*
 * Lazily builds one shared DiskCache and answers whether a URL's cache files, or the cache
 * directory, are ready on disk. Every public method calls getProxyCache first, so the static field
 * is set before use, built with the first caller's Context.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class ProxyCacheUtil {

    private static DiskCache proxyCache;

    private ProxyCacheUtil() {}

    public static boolean isCached(Context context, String url) {
        boolean legacyExists = false;
        boolean tempExists = false;

        getProxyCache(context);

        File legacyCache = proxyCache.getCacheFile(url);
        if (legacyCache != null) {
            legacyExists = FileUtil.isFileReady(legacyCache.getAbsolutePath());
        }

        File fileCache = proxyCache.getTempCacheFile(url);
        if (fileCache != null) {
            tempExists = FileUtil.isFileReady(fileCache.getAbsolutePath());
        }

        // A URL counts as cached only when both its cache file and its temp cache file are ready;
        // a null from either lookup makes this false.
        return legacyExists && tempExists;
    }

    private static DiskCache createProxyCache(Context context) {
        // 20L keeps the product in long: 20 × 1024³ = 21,474,836,480 bytes, beyond the int range.
        return new DiskCache.Builder(context).setMaxSize(20L * 1024 * 1024 * 1024).build();
    }

    public static DiskCache getProxyCache(Context context) {
        if (proxyCache == null) {
            proxyCache = createProxyCache(context);
        }

        return proxyCache;
    }

    public static boolean isCacheReady(Context context) {
        getProxyCache(context);

        return FileUtil.isDirectoryReady(proxyCache.getCacheDir());
    }
}
