/*
 * Stand-in for the video cache proxy the app ships under the name unnamed.DiskCache (a local HTTP server that
 * fills a disk cache while a video plays), which no served package holds. It keeps the cache's files and
 * names: a finished file is played from disk; other videos play from their own address, and nothing fills
 * the cache on the way.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiskCache {
    private final File cacheDir;
    private DiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, name(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheDir, name(url) + ".download");
    }

    public File getTempFile(String url) {
        return getTempCacheFile(url);
    }

    /** The address a player opens for the url: the cached file when it is complete, else the url. */
    public String getCachePath(String url) {
        File file = getCacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    /** The address that a preload reads the url from. */
    public String resolveUrl(String url) {
        return url;
    }

    private static String name(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** The stand-in fills no cache, so it keeps no size limit. */
        public Builder setMaxSize(long maxSize) {
            return this;
        }

        public DiskCache build() {
            return new DiskCache(new File(context.getCacheDir(), "video-cache"));
        }
    }
}
