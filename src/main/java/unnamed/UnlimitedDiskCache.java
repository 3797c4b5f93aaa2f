/*
 * DiskCacheBase with no size or count limit; the folders and the name transformer are passed
 * straight through.
 */
package unnamed;

import java.io.File;

/**
 * 不限大小与数量的磁盘缓存
 */
public class UnlimitedDiskCache extends DiskCacheBase {

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, StringTransformer transformer) {
        super(cacheDir, reserveCacheDir, transformer);
    }
}
