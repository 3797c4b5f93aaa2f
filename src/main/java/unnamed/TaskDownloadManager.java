/*
 * Holds the FileProcessor callback, which turns a target file into a SeekableFileWriter and
 * reports through isReady whether it can be used.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * 下载任务管理所用的扩展点
 */
public final class TaskDownloadManager {
    private TaskDownloadManager() {
    }

    /** 为下载目标文件打开可定位写入的输出 */
    public interface FileProcessor {
        SeekableFileWriter process(File file) throws IOException;

        boolean isReady();
    }
}
