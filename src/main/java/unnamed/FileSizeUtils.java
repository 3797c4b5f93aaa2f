/*
 * Sums the lengths of all files under a directory, recursing into each subdirectory.
 */
package unnamed;

import java.io.File;

public class FileSizeUtils {
    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File folder){
        long totalSize = 0;
        File[] files = folder.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, so such a
        // path counts as size 0.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            totalSize += (f.isDirectory() ? getFolderSize(f) : f.length());
        }
        return totalSize;
    }
}
