/*
 * Collects the settings of one update run through setters that each return the same object, so a
 * caller chains create() with add and set calls and later passes the object to TaskRunner through
 * restart(). Delegates and tasks are kept in plain lists in the order they were added. The
 * scheduler and the installer are made with the object and are never replaced. The installer
 * passes the file path to AppUtils.installApp and ignores the context and callback it receives, so
 * it reports no result back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** How one update or file download runs: its cache, the tasks run on the file, and who is told of its progress. */
public class AdData3 {
    private final Scheduler scheduler = new Scheduler();
    /**
     * Duplicates are not filtered, so a delegate added twice appears twice in
     * getDownloadDelegates().
     */
    private final List<AbstractAdShower> downloadDelegates = new ArrayList<>();
    private final List<FileTask> tasks = new ArrayList<>();
    private CacheFileProvider cache;
    private AbstractAdShower installCreator;
    private AdBridge bridge;
    private AdView4 downloadListener;
    private AdCheckState displayRule;
    /**
     * Created with the object and final, so getDownloader() always returns this same instance.
     */
    private final AdLoaderFactory4 installer = new AdLoaderFactory4() {
        @Override
        public void handleRequest(Context ctx, String filePath, AdCallback2 callback) {
            AppUtils.installApp(filePath);
        }
    };

    public static AdData3 create() {
        return new AdData3();
    }

    public AdData3 setCache(CacheFileProvider cache) {
        this.cache = cache;
        return this;
    }

    public AdData3 addDownloadDelegate(AbstractAdShower delegate) {
        downloadDelegates.add(delegate);
        return this;
    }

    public AdData3 setInstallCreator(AbstractAdShower installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    public AdData3 addTask(FileTask task) {
        tasks.add(task);
        return this;
    }

    public CacheFileProvider getCache() {
        return cache;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * run's delegates.
     */
    public List<AbstractAdShower> getDownloadDelegates() {
        return downloadDelegates;
    }

    public AbstractAdShower getInstallCreator() {
        return installCreator;
    }

    /**
     * Returns the live task list, not a copy; changes made through it are seen by anyone who later
     * reads the tasks.
     */
    public List<FileTask> getTasks() {
        return tasks;
    }

    public Class<? extends ConfigTask> getTaskClass() {
        return ConfigTask.class;
    }

    public Class<? extends CallbackTask> getCallbackTaskClass() {
        return CallbackTask.class;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    /**
     * This method and getReportHelper() return the same field rather than building a new bridge.
     */
    public AdBridge createBridge() {
        return bridge;
    }

    public AdBridge getReportHelper() {
        return bridge;
    }

    public AdDialogPresenter createPresenter() {
        return null;
    }

    public AdCheckState getDisplayRule() {
        return displayRule;
    }

    /** Installs a downloaded package: the system's installer is opened on the file. */
    public AdLoaderFactory4 getDownloader() {
        return installer;
    }

    public AdView4 getDownloadListener() {
        return downloadListener;
    }

    /** Takes on a download once its notification is gone; CallbackTaskListener hands the file to the install creator next. */
    public AdData3 getDownloadHandler() {
        // Returns this object itself, so the handler shares the cache, tasks and delegates
        // configured on it.
        return this;
    }

    public void handleDownloadComplete(Activity activity) {
        UpdatePluginLogger.logDebug("Download complete, install follows on %s", activity);
    }

    /**
     * The interval argument is not read; each call hands this same object to TaskRunner's shared
     * instance.
     */
    public void restart(long intervalSeconds) {
        TaskRunner.getInstance().executeTask(this);
    }

    /** Runs the update's tasks off the main thread. */
    public static final class Scheduler {
        /**
         * Looks up TaskExecutor2's executor on each call rather than holding one, so the scheduler
         * keeps no state of its own.
         */
        public Executor getExecutor() {
            return TaskExecutor2.getExecutor();
        }
    }
}
