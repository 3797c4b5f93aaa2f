/*
 * onLoaded sets the flag and then calls each registered callback with the success value. Callbacks
 * stay registered afterwards, so a second onLoaded calls them again.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether the ad statistics have been preloaded yet; tells those who wait for them once they are. */
public final class PreloadProcessor {
    private static final PreloadProcessor INSTANCE = new PreloadProcessor();
    /**
     * The copy-on-write list lets callbacks add or remove themselves while onLoaded iterates.
     */
    private final List<ResultCallback<Boolean>> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean loaded;

    private PreloadProcessor() {
    }

    public static PreloadProcessor getInstance() {
        return INSTANCE;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void addCallback(ResultCallback<Boolean> callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ResultCallback<Boolean> callback) {
        callbacks.remove(callback);
    }

    public void onLoaded(boolean success) {
        // Set even when success is false. A callback added after this is not called, so check
        // isLoaded first.
        loaded = true;
        for (ResultCallback<Boolean> callback : callbacks) {
            callback.onResult(success);
        }
    }
}
