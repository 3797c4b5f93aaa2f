/*
 * Keeps download data in memory through two SparseArrays, each guarded by its own monitor:
 * FileDownloadModels keyed by model id, and lists of TaskRecords keyed by task id. Models are
 * inserted, replaced, found and removed. Task records are appended per id, have their progress
 * updated by status, are copied out and are dropped per key. Most detail updates do nothing, and
 * updateTotal discards the model. The model list view is always empty. StoreFactory hands
 * DownloadHelper a new, separate store on each call.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadModelStore implements DownloadDao {

    /**
     * Reads and writes of this array happen under its own lock, separate from listsByIndex's lock.
     */
    public final SparseArray<FileDownloadModel> modelsById;
    /**
     * Filled by saveTask under each task's id; duplicates are kept in insertion order.
     */
    public final SparseArray<List<TaskRecord>> listsByIndex;

    public DownloadModelStore() {
        this.modelsById = new SparseArray<>();
        this.listsByIndex = new SparseArray<>();
    }

    public static StoreFactory createFactory() {
        return new StoreFactory();
    }


    @Override
    public void clear() {
        // Only models are cleared; saved task lists survive.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }


    @Override
    public FileDownloadModel find(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }


    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelsById) {
            modelsById.put(model.getId(), model);
        }
    }


    @Override
    public void updateProgress(int id, int status, long sofar) {
        synchronized (listsByIndex) {
            // When no list exists for the id, nothing changes. Otherwise only the first task whose
            // status matches gets the new progress, and later matches are left untouched.
            List<TaskRecord> tasks = listsByIndex.get(id);
            if (tasks == null) {
                return;
            }
            for (TaskRecord task : tasks) {
                if (task.getStatus() == status) {
                    task.setSoFar(sofar);
                    return;
                }
            }
        }
    }

    @Override
    public void updateError(int downloadId, Throwable e) {
        // do nothing
    }

    @Override
    public boolean remove(int id) {
        // Returns true even when no model had that id.
        synchronized (modelsById) {
            modelsById.remove(id);
            return true;
        }
    }


    @Override
    public void updateDetails(int id, String etag, long total, long soFar, int status) {
        // do nothing
    }


    @Override
    public void updateSoFar(int id, long sofar) {
        // do nothing
    }


    @Override
    public void updateErrorWithSoFar(int id, Throwable throwable, long sofar) {
        // do nothing
    }


    @Override
    public void updateConnections(int id, int connectionCount) {
        // do nothing
    }


    @Override
    public void updateTempFile(int id, long tmpFileLength, String filename, String url) {
        // do nothing
    }


    @Override
    public void updateFileSize(int id, long newFileSize) {
        // do nothing
    }


    @Override
    public void updateTotal(final int id, long total) {
        // A new total discards the stored model instead of updating it, so a later find returns
        // null until the model is inserted again.
        remove(id);
    }


    @Override
    public void resetStatus(int id) {
        // do nothing
    }

    @Override
    public void markStarted(int id) {
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            AppLogger.warn(this, "update but model == null!");
            return;
        }
        // An existing entry is replaced under the lock; otherwise insert adds it. Null input is
        // only logged.
        if (find(model.getId()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        } else {
            insert(model);
        }
    }

    /**
     * Ignores every mutation and iterates over nothing, so callers walking getModelList never see
     * stored models.
     */
    public class StoreSession implements FileDownloadModelList {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }


        @Override
        public void add(FileDownloadModel model) {
            //do nothing
        }


        @Override
        public void set(int index, FileDownloadModel model) {
            //do nothing
        }


        @Override
        public void remove(FileDownloadModel downloadModel) {
            // do nothing
        }


        @Override
        public void clearAll() {
            // do nothing
        }
    }


    /**
     * hasNext is always false, so a for-each loop ends at once; next returns null instead of
     * throwing.
     */
    public class EmptyModelIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
            // do nothing
        }
    }

    @Override
    public FileDownloadModelList getModelList() {
        return new StoreSession();
    }


    @Override
    public void saveTask(TaskRecord task) {
        final int idx = task.getId();
        synchronized (listsByIndex) {
            List<TaskRecord> list = listsByIndex.get(idx);
            if (list == null) {
                list = new ArrayList<>();
                this.listsByIndex.put(idx, list);
            }
            // The same record saved twice appears twice in the list.
            list.add(task);
        }
    }


    @Override
    public List<TaskRecord> findTasks(int index) {
        // Returns a copy made under the lock, so callers can iterate or modify it without the
        // lock; the records themselves are shared. An unknown key gives an empty list.
        List<TaskRecord> result = new ArrayList<>();
        List<TaskRecord> tasks;
        synchronized (listsByIndex) {
            tasks = listsByIndex.get(index);
        }
        if (tasks != null) {
            result.addAll(tasks);
        }

        return result;
    }


    @Override
    public void removeTasks(int status) {
        synchronized (listsByIndex) {
            // Drops the whole list stored under this key, which saveTask fills by task id.
            listsByIndex.remove(status);
        }
    }


    /**
     * Each getSource call builds a new store, so separate callers share no data.
     */
    public static class StoreFactory implements DownloadHelper.SourceProvider {
        @Override
        public DownloadDao getSource() {
            return new DownloadModelStore();
        }

    }

}
