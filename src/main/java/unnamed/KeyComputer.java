/*
 * Turns a storage key and endpoint into an int hash used for task validation; checkTask ignores
 * its id and defers to checkPath.
 */
package unnamed;

public class KeyComputer implements DownloadStatusNotifier.TaskValidator {

    @Override
    public int checkTask(int id, String storageKey, String endpoint, boolean isDir) {
        return checkPath(storageKey, endpoint, isDir);
    }

    @Override
    public int checkPath(String storageKey, String endpoint, boolean isDir) {
        // 根据 isDir 参数决定生成哪种键名
        String format = isDir ? "%sp%s@dir" : "";

        // 格式化键名并生成哈希码
        String formattedKey = MessageFormatter.format(format, storageKey, endpoint);
        String key = MessageFormatter.toKey(formattedKey);
        // String.hashCode can be negative, and different keys can collide.
        return key.hashCode();
    }
}
