/*
 * Thin subclass of DiskCacheBase that passes the path, an optional backup file and an optional
 * transformer straight to the base constructors.
 */
package unnamed;

import java.io.File;

public class CacheFile extends DiskCacheBase {

    public CacheFile(File path) {
        super(path);
    }

    public CacheFile(File path, File backup) {
        super(path, backup);
    }

    public CacheFile(File path, File backup, StringTransformer transformer) {
        super(path, backup, transformer);
    }
}
