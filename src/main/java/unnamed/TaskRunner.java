/*
 * Builds ad tasks from an AdData3 description and runs them on the executor of that config's
 * scheduler. The static helpers instead post to the main thread or run work on the TaskExecutor2
 * pool. Task classes are created reflectively, so each needs an accessible no-argument
 * constructor. If creation fails, it is rethrown as a RuntimeException that names the class.
 */
package unnamed;

public final class TaskRunner {
    private static TaskRunner instance;

    private TaskRunner() {
    }

    /**
     * The first call creates the single instance, and later calls return that same object.
     */
    public static TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public static void post(Runnable task) {
        MainThreadPoster.INSTANCE.post(task);
    }

    public static void execute(Runnable task) {
        TaskExecutor2.getExecutor().execute(task);
    }

    public void executeTask(AdData3 config) {
        SafeAdListener listener = new SafeAdListener();
        listener.setConfig(config);
        listener.release();
        ConfigTask task;
        try {
            // The cast sits inside the try, so a class that is not a ConfigTask is wrapped in the
            // same RuntimeException as a failed instantiation.
            task = (ConfigTask) config.getTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", config.getTaskClass().getCanonicalName()), e);
        }
        task.setConfig(config);
        task.setListener(listener);
        // The task runs on the scheduler executor the config supplies, not on the TaskExecutor2
        // pool.
        config.getScheduler().getExecutor().execute(task);
    }

    public void executeTaskWithCallback(AdCallback2 callback, AdData3 config) {
        CallbackTaskListener listener = new CallbackTaskListener();
        listener.setConfig(config);
        // The same callback goes to both the listener and the task, so either one can report
        // through it.
        listener.setCallback(callback);
        CallbackTask task;
        try {
            task = (CallbackTask) config.getCallbackTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", config.getCallbackTaskClass().getCanonicalName()), e);
        }
        task.setCallback(callback);
        task.setConfig(config);
        task.setListener(listener);
        config.getScheduler().getExecutor().execute(task);
    }
}
