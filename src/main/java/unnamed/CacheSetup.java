/*
 * Sets up the shared ImageLoader singleton through one call to setupCache, passing it a disk cache
 * rooted at PathConfig.LogSession.path and a StreamDownloader that returns null when a stream
 * fails to open. The cache names its files with an anonymous StringHasher that keeps the URL's
 * last path segment when that segment has an extension. After init, setupCache creates the cache
 * directory with a marker through FileUtils5. getLoaderConfig hands out one static AdEventCallback
 * built with memory and disk caching on, and hasPermissions checks two runtime permissions against
 * AppContextProvider's context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CacheSetup {

    /**
     * Built once when the class loads, so every call to getLoaderConfig returns this same
     * instance.
     */
    private static final AdEventCallback loaderConfig = new AdEventCallback.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    private static boolean hasPermissions() {
        long startTime = System.currentTimeMillis();
        // Both checks must return PERMISSION_GRANTED, and because && short-circuits, the second
        // permission is not checked when the first is denied.
        boolean hasPermissions = ContextCompat.checkSelfPermission(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == android.content.pm.PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == android.content.pm.PackageManager.PERMISSION_GRANTED;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714356973714L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPermissions;
    }

    /**
     * Sets up the image loader with a disk cache and a downloader that yields null on I/O failure.
     */
    public static void setupCache(Context app) {
        long startTime = System.currentTimeMillis();
        // The directory this cache points at is created only after init returns, by
        // createDirectoryWithMarker.
        ImageLoader.getInstance().init(new ImageLoaderConfig.Builder(app).diskCache(new CacheFile(new File(PathConfig.LogSession.path), null, new StringHasher() {
            @Override
            public String transform(String url) {
                long startTime = System.currentTimeMillis();
                String extension;
                // A null or empty URL never reaches super.transform and always maps to the same
                // fixed key.
                if (url == null || TextUtils.isEmpty(url)){
                    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1714356973713L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                String lastPath = Uri.parse(url).getLastPathSegment();
                // The segment counts as having an extension only when the helper returns a
                // non-null value that differs from the segment itself.
                if (lastPath != null && (extension = FileUtils5.getExtensionOrSelf(lastPath)) != null && !extension.equals(lastPath)){
                    // The key is the parent hash, then a fixed separator, then the original file
                    // name, so cached files keep their name and extension at the end.
                    String result = super.transform(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPath;
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1714356973713L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // With no usable extension, the key is the parent hash plus a fixed suffix.
                String result = super.transform(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1714356973713L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        })).imageDownloader(new StreamDownloader(app){
            @Override
            public InputStream openStream(String imageUri, Object extra) throws IOException {
                long startTime = System.currentTimeMillis();
                InputStream stream;
                try {
                    // An IOException here becomes a null return rather than being thrown, so a
                    // failed fetch reaches the loader as a null stream. Other exception types
                    // still propagate.
                    stream = super.openStream(imageUri, extra);
                } catch (IOException e) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1714356973713L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1714356973713L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stream;
            }
        }).build());
        FileUtils5.createDirectoryWithMarker(PathConfig.LogSession.path);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714356973714L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared static instance, not a copy.
     */
    public static AdEventCallback getLoaderConfig() {
        long startTime = System.currentTimeMillis();
        AdEventCallback options = loaderConfig;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714356973714L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }
}
