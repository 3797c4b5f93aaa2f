/*
 * Checks that a path names a non-empty regular file, and that a directory exists or can be made.
 */
package unnamed;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /**
     * @return 文件存在且有内容
     */
    public static boolean isFileReady(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * @return 目录存在或可以创建
     */
    public static boolean isDirectoryReady(File dir) {
        // mkdirs also makes missing parents, and returns false when the directory can't be made,
        // for example when a file already has that name.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
