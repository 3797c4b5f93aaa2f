/*
 * Maps a FileKey to a final or temporary file inside a per-name cache directory. That directory
 * lives under external cache storage, or internal cache storage as a fallback. Each lookup also
 * queues a background sweep that deletes every other plain file in the directory. As a result,
 * only the most recently requested file name is meant to survive there.
 */
package unnamed;

import java.io.File;

public class FileDiskCache extends CacheFileProvider {
    private final String cacheName;

    public FileDiskCache(String cacheName) {
        this.cacheName = cacheName;
    }

    public static File getCacheDirectory(String cacheName) {
        // getExternalCacheDir can return null, for example when external storage is unavailable,
        // so the internal cache directory is used instead.
        File cacheDir = AppHelper.getApplication().getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = AppHelper.getApplication().getCacheDir();
        }
        return new File(cacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), cacheName);
    }

    public static String fullFileName(String name) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
    }

    public static String tempFileName(String url) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    /**
     * Deletion runs on TaskExecutor2, so it may finish after the caller has already started using
     * the returned file. Only regular files whose name differs from skipFile are removed;
     * subdirectories are kept.
     */
    private File prepareDirectory(String skipFile) {
        File diskCacheDir = getCacheDirectory(cacheName);
        final String tempCacheFileName = skipFile;
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // remove every other file in the directory
                File[] caches = diskCacheDir.listFiles();
                // listFiles returns null when the directory does not exist yet, which happens if
                // the sweep runs before mkdirs.
                if (caches != null) {
                    for (File file : caches) {
                        if (!file.isDirectory() && !file.getName().equals(tempCacheFileName)) {
                            file.delete();
                        }
                    }
                }
            }
        });
        return diskCacheDir;
    }

    @Override
    public File getFile(FileKey fileKey) {
        // Any file not named exactly fullFileName(key) is queued for deletion, including files
        // that belong to other keys.
        File bucket = prepareDirectory(fullFileName(fileKey.getKey()));
        // mkdirs runs after the sweep is scheduled, so the returned file's parent exists before
        // the caller writes to it.
        bucket.mkdirs();
        return new File(bucket, fullFileName(fileKey.getKey()));
    }

    @Override
    public File getTempFile(FileKey fileKey) {
        // Same flow as getFile, but only the temp-named file for this key is spared.
        File bucket = prepareDirectory(tempFileName(fileKey.getKey()));
        bucket.mkdirs();
        return new File(bucket, tempFileName(fileKey.getKey()));
    }
}
