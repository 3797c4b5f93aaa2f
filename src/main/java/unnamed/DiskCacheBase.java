/*
 * Each put writes a sibling .tmp file and renames it into place only after a complete copy or
 * compression, and deletes it on failure. get only builds the path and does not check that the
 * file exists. close does nothing, and clear empties only the main directory.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 以文件保存缓存：文件名由 key 经 {@link StringTransformer} 变换而来；主目录不可写时用备用目录
 */
public class DiskCacheBase implements FileResolver {
    private static final int BUFFER_SIZE = 32 * 1024;
    private static final String TEMP_SUFFIX = ".tmp";

    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final StringTransformer transformer;

    public DiskCacheBase(File cacheDir) {
        this(cacheDir, null);
    }

    public DiskCacheBase(File cacheDir, File reserveCacheDir) {
        this(cacheDir, reserveCacheDir, null);
    }

    public DiskCacheBase(File cacheDir, File reserveCacheDir, StringTransformer transformer) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir must not be null");
        }
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.transformer = transformer;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String key) {
        return getFile(key);
    }

    @Override
    public boolean put(String key, InputStream stream, Encoder encoder) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        boolean copied = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE);
            try {
                copied = copy(stream, os, encoder);
            } finally {
                os.close();
            }
        } finally {
            // This runs even when copy throws. A copy that stopped early, threw or could not be
            // renamed leaves no temp file, and put then returns false or rethrows the exception.
            if (copied && !tmp.renameTo(file)) {
                copied = false;
            }
            if (!copied) {
                tmp.delete();
            }
        }
        return copied;
    }

    @Override
    public boolean put(String key, Bitmap bitmap) throws IOException {
        File file = getFile(key);
        File tmp = new File(file.getAbsolutePath() + TEMP_SUFFIX);
        // If opening the stream or compressing throws, the exception propagates and the bitmap is
        // not recycled.
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmp), BUFFER_SIZE);
        boolean saved = false;
        try {
            // PNG is lossless, so compress ignores the quality value of 100.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            os.close();
            if (saved && !tmp.renameTo(file)) {
                saved = false;
            }
            if (!saved) {
                tmp.delete();
            }
        }
        // The caller's bitmap is recycled whether or not it was saved, so it cannot be drawn
        // afterwards.
        bitmap.recycle();
        return saved;
    }

    @Override
    public boolean remove(String key) {
        return getFile(key).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        // listFiles returns null when the directory is missing or unreadable. Subdirectories that
        // are not empty survive, because File.delete removes only empty ones.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    protected File getFile(String key) {
        // Without a transformer the file name is the key's hashCode, so keys with equal hashes
        // share a file; "Aa" and "BB" both map to 2112. A null key throws NullPointerException.
        String fileName = transformer != null ? transformer.transform(key) : String.valueOf(key.hashCode());
        File dir = cacheDir;
        // The reserve directory is used only when the main one is missing, cannot be created, and
        // the reserve exists or can be made. Otherwise the main directory is returned even if it
        // is unusable.
        if (!cacheDir.exists() && !cacheDir.mkdirs() && reserveCacheDir != null
                && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, fileName);
    }

    private static boolean copy(InputStream is, OutputStream os, Encoder encoder) throws IOException {
        // available() counts only the bytes readable without blocking, so the total given to the
        // encoder may be below the real size, or 0.
        int total = is.available();
        int current = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        int count;
        // The encoder is asked once before any byte is copied and again after every chunk. If it
        // returns false, the copy stops and put treats the write as failed.
        if (encoder != null && !encoder.onBytesCopied(current, total)) {
            return false;
        }
        while ((count = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
            os.write(buffer, 0, count);
            current += count;
            if (encoder != null && !encoder.onBytesCopied(current, total)) {
                return false;
            }
        }
        os.flush();
        return true;
    }
}
