/*
 * Resolves a path to a File through the given resolver and checks that the file exists before
 * deleting it or returning it.
 */
package unnamed;

import java.io.File;

/**
 * 文件工具类2
 */
public final class FileUtils4 {
    private FileUtils4() {
    }

    /**
     * 删除指定位置的文件
     */
    public static boolean deleteFile(String path, FileResolver resolver) {
        File file = resolver.get(path);
        // Returns false if the resolver gives null, the file is absent, or the delete fails.
        // Short-circuiting keeps delete from running on a missing file.
        return file != null && file.exists() && file.delete();
    }

    /**
     * 找到本地文件，如已存在返回，否则返回null
     */
    public static File getExistingFile(String path, FileResolver resolver) {
        File file = resolver.get(path);
        return file != null && file.exists() ? file : null;
    }
}
