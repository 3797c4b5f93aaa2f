/*
 * The list of views is built once, on the first event, so setConfig and setCallback must be called
 * before any event arrives. On success, every file task's onPrepare runs first. If any of them
 * throws, the views get onDownloadFailed with that exception instead of success, and the install
 * creator is skipped.
 */
package unnamed;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands one update's download on to the views of its download delegates and its download listener; a finished
 * file is first checked by the update's file tasks, then handed to the install creator.
 */
public class CallbackTaskListener implements AdView4 {
    private AdData3 config;
    private AdCallback2 callback;
    private List<AdView4> views;

    public void setConfig(AdData3 config) {
        this.config = config;
    }

    public void setCallback(AdCallback2 callback) {
        this.callback = callback;
    }

    /**
     * The list is cached after it is first built. Delegate views are bound in the activity that is
     * current at that moment, and a later change of activity does not rebuild them.
     */
    private List<AdView4> views() {
        if (views == null) {
            views = new ArrayList<>();
            Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
            for (AbstractAdShower delegate : config.getDownloadDelegates()) {
                views.add(delegate.bind(config, callback).buildView(callback, activity));
            }
            // The download listener, when one is set, comes after every delegate view and so is
            // told last.
            if (config.getDownloadListener() != null) {
                views.add(config.getDownloadListener());
            }
        }
        return views;
    }

    @Override
    public void onDownloadStart() {
        for (AdView4 view : views()) {
            view.onDownloadStart();
        }
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        for (AdView4 view : views()) {
            view.onDownloadProgress(current, total);
        }
    }

    @Override
    public void onDownloadSuccess(File file) {
        try {
            for (FileTask task : config.getTasks()) {
                task.setup(callback, file);
                task.onPrepare();
            }
        } catch (Exception e) {
            onDownloadFailed(e);
            return;
        }
        for (AdView4 view : views()) {
            view.onDownloadSuccess(file);
        }
        // The install creator's view is built anew on each success and is not kept in the list, so
        // it only ever hears about success.
        AbstractAdShower installCreator = config.getInstallCreator();
        if (installCreator != null) {
            Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
            installCreator.bind(config, callback).buildView(callback, activity).onDownloadSuccess(file);
        }
    }

    @Override
    public void onDownloadFailed(Throwable e) {
        for (AdView4 view : views()) {
            view.onDownloadFailed(e);
        }
    }
}
