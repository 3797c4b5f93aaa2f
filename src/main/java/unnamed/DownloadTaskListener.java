/*
 * Mirrors download task events into an ItemRegistry keyed by task id. On a state change it writes
 * the task status into the registry, takes the item's model out and lets the model apply the
 * update. Subclasses supply findModel. They may also override isInvalidTask and shouldSkipUpdate,
 * which default to false, to filter tasks.
 */
package unnamed;

public abstract class DownloadTaskListener extends TaskListener {

    private final ItemRegistry helper;

    /**
     * Throws on null so that every method can use helper without checks.
     */
    public DownloadTaskListener(final ItemRegistry helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = helper;
    }

    /**
     * Id 0 is ignored; otherwise the task is looked up in TaskManager and its chained task goes
     * through removeTask, and nothing happens if the id is unknown.
     */
    public void removeTaskById(final int id) {
        if (id == 0) return;
        DownloadTask.TaskOps ops = TaskManager.getInstance().getTask(id);
        if (ops != null) {
            removeTask(ops.chainTask());
        }
    }

    public ItemRegistry getHelper() {
        return helper;
    }

    public boolean isInvalidTask(final DownloadTask task) {
        return false;
    }

    public boolean shouldSkipUpdate(final DownloadTask task, final DownloadModel model) {
        return false;
    }

    /**
     * The status is stored before the model is removed, so the registry is updated even when the
     * update is then skipped; shouldSkipUpdate may receive a null model.
     */
    public void onStateChanged(final DownloadTask task) {
        if (isInvalidTask(task)) return;
        helper.setItemState(task.getId(), task.getStatus());
        final DownloadModel model = helper.removeItem(task.getId());
        if (shouldSkipUpdate(task, model)) return;
        if (model == null) return;
        model.applyUpdate();
    }

    @Override
    public void onStart(final DownloadTask task) {
        super.onStart(task);
        updateHelperStatus(task);
    }

    @Override
    public void onCancel(final DownloadTask task) {
    }

    @Override
    public void onPrepare(final DownloadTask task) {

    }

    @Override
    public void onComplete(final DownloadTask task) {
        onStateChanged(task);
    }

    @Override
    public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
        onStateChanged(task);
    }

    @Override
    public void onError(final DownloadTask task, final Throwable exception) {
        onStateChanged(task);
    }

    /**
     * Puts the subclass's model for the task into the registry when findModel returns one; a null
     * model changes nothing.
     */
    public void removeTask(final DownloadTask task) {
        if (isInvalidTask(task)) return;
        final DownloadModel model = findModel(task);
        if (model != null) {
            helper.put(model);
        }
    }

    /**
     * The byte arguments are not read; the counts come from the task's own small-file counters.
     */
    public void updateSmallFileProgress(final DownloadTask task, final int soFarBytes, final int totalBytes) {
        if (isInvalidTask(task)) return;
        helper.updateItem(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onFailure(final DownloadTask task, final Throwable exception, final int id, final int code) {
        super.onFailure(task, exception, id, code);
        updateHelperStatus(task);
    }

    @Override
    public void onRangeUpdate(final DownloadTask task, final int id, final int count) {
        updateSmallFileProgress(task, id, count);
    }

    /**
     * Registers the model first, then records the status.
     */
    @Override
    public void onSegment(final DownloadTask task, final int id, final int count) {
        removeTask(task);
        updateHelperStatus(task);
    }

    public void updateHelperStatus(final DownloadTask task) {
        if (isInvalidTask(task)) return;
        helper.setItemState(task.getId(), task.getStatus());
    }

    public abstract DownloadModel findModel(final DownloadTask task);
}
