/*
 * Uses each file's last-modified time as its last-use time. get touches the file it returns. Every
 * put is followed by trim, which lists the directory, sorts files oldest first and deletes from
 * the front until both limits hold.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 限制总大小与文件数的磁盘缓存：超出时删除最久未用的文件
 */
public class LimitedDiskCache extends DiskCacheBase {
    private final long maxSize;
    private final int maxFileCount;

    /**
     * maxSize counts bytes and maxFileCount files; a value of zero or less turns that limit off
     * inside trim.
     */
    public LimitedDiskCache(File cacheDir, File reserveCacheDir, StringTransformer transformer, long maxSize,
            int maxFileCount) throws IOException {
        super(cacheDir, reserveCacheDir, transformer);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("can not create " + cacheDir);
        }
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    @Override
    public File get(String key) {
        File file = super.get(key);
        if (file.exists()) {
            // This marks the file as just used, so trim deletes it only after files that have gone
            // unread for longer.
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    @Override
    public boolean put(String key, InputStream stream, Encoder encoder) throws IOException {
        boolean saved = super.put(key, stream, encoder);
        // Trim runs whether or not the write succeeded, and the write's own result is returned.
        trim();
        return saved;
    }

    @Override
    public boolean put(String key, Bitmap bitmap) throws IOException {
        boolean saved = super.put(key, bitmap);
        trim();
        return saved;
    }

    private synchronized void trim() {
        File[] files = getDirectory().listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (File f : files) {
            // Example: maxSize 10 MB, no count limit, and files of 4, 3 and 5 MB from oldest to
            // newest. The total is 12 MB, so the 4 MB file is deleted, 8 MB remains and the loop
            // stops.
            boolean tooBig = maxSize > 0 && size > maxSize;
            boolean tooMany = maxFileCount > 0 && count > maxFileCount;
            if (!tooBig && !tooMany) {
                break;
            }
            long length = f.length();
            // If a delete fails, the totals stay unchanged and the loop moves on to the next newer
            // file.
            if (f.delete()) {
                size -= length;
                count--;
            }
        }
    }
}
