/*
 * Declares the storage contract for download records keyed by an int id. Callers can look up,
 * insert, update, remove or clear FileDownloadModel entries, and can update single fields such as
 * size, connection count, per-index progress, errors, bytes so far, totals and temp files. A
 * separate group of methods saves, lists by status, resets and removes TaskRecord entries.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadDao {
    FileDownloadModel find(int id);

    List<TaskRecord> findTasks(int taskStatus);

    void saveTask(TaskRecord task);

    void removeTasks(int id);

    void resetStatus(int id);

    void markStarted(int id);

    void insert(FileDownloadModel model);

    void update(FileDownloadModel model);

    void clear();

    boolean remove(int id);

    void updateFileSize(int id, long size);

    void updateConnections(int id, int count);

    void updateProgress(int id, int index, long value);

    void updateError(int id, Throwable error);

    void updateErrorWithSoFar(int id, Throwable error, long soFar);

    void updateSoFar(int id, long soFar);

    void updateTotal(int id, long total);

    void updateTempFile(int id, long size, String tempPath, String name);

    void updateDetails(int id, String text, long current, long total, int count);

    FileDownloadModelList getModelList();

    /**
     * A mutable, iterable view of the stored models, where set replaces the model for an id.
     */
    public interface FileDownloadModelList extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel model);

        void set(int id, FileDownloadModel model);

        void remove(FileDownloadModel model);

        void clearAll();
    }
}
