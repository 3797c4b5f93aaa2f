package unnamed;

import java.io.File;

/** Where an update's download is kept: the finished file and the file a download without notice goes to. */
public abstract class CacheFileProvider {
    public abstract File getFile(FileKey fileKey);

    public abstract File getTempFile(FileKey fileKey);
}
