package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

/**
 * 下载状态通知器
 * 对下载状态进行判断，并在满足条件时通过消息路由器分发相应的消息。
 */
public class DownloadStatusNotifier {

    // 应用上下文
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    // 检查模型状态，满足条件时分发对应的消息
    public static boolean checkCompleted(final int id,
                                         final FileDownloadModel model,
                                         final IThreadPoolMonitor helper,
                                         final boolean isResumeAvailableOldVersion) {

        if (helper.isDownloading(model)) {
            MessageRouter.getInstance().dispatch(
                    MessageSnapshotTaker.catchWarn(id, model.getSoFar(),
                            model.getTotal(), isResumeAvailableOldVersion));
            return true;
        }

        return false;
    }

    /**
     * @param id                           the download task model's ID
     * @param path                         the validating path
     * @param isResumeAvailableOldVersion  old available version
     * @param isResumeAvailableCurrVersion current available version
     * @return {@code true} if the file exists and a message was dispatched.
     */
    public static boolean checkFileExist(int id,
                                         String path,
                                         boolean isResumeAvailableOldVersion,
                                         boolean isResumeAvailableCurrVersion) {
        if (isResumeAvailableOldVersion) {
            return false;
        }

        if (path != null) {
            final File targetFile = new File(path);
            if (targetFile.exists()) {
                MessageRouter.getInstance().dispatch(
                        MessageSnapshotTaker.catchCanReusedOldFile(id, targetFile, isResumeAvailableCurrVersion));
                return true;
            }
        }
        return false;
    }

    /**
     * @param id          the download task model's ID
     * @param totalBytes  the total bytes
     * @param path        the validating path
     * @param targetPaths the model's paths
     * @param helper      resolves the id of a task using the same path
     * @return {@code true} if a conflicting task was found.
     */
    public static boolean isFileConflict(int id, long totalBytes, String path,
                                         String targetPaths, IThreadPoolMonitor helper) {
        if (targetPaths != null && path != null) {
            int conflictTaskId = helper.findRunningTaskIdBySameTempPath(path, id);
            if (conflictTaskId != 0) {
                MessageRouter.getInstance().dispatch(MessageSnapshotTaker.catchException(
                        id, totalBytes, new PathConflictException(
                                conflictTaskId, path, targetPaths)));
                return true;
            }
        }
        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public interface ConnectionCreator {
        HttpConnection create(String url) throws IOException;
    }

    public interface OutputCreator {
        SeekableFileWriter create(File file) throws IOException;

        boolean isAvailable();
    }

    public interface ComponentMaker {
        DownloadComponent make();
    }

    public interface CountCalculator {
        int calculate(int id, String url, String path, long length);
    }

    public interface TaskValidator {
        int checkTask(int id, String storageKey, String endpoint, boolean isDir);

        int checkPath(String storageKey, String endpoint, boolean isDir);
    }

    public interface IdGenerator {
        int convertId(int id, String url, String path, boolean flag);

        int generateId(String url, String path, boolean flag);
    }
}
