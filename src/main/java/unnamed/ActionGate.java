/*
 * Runs or holds back actions depending on a shared set of active keys. acquire adds a key;
 * runOrQueue runs an action at once when no key is active or when its own key is active, and
 * otherwise queues it; release removes a key and, once none remain, runs and empties the queue.
 * These three calls are deferred through MainThreadPoster.postTask rather than applied at call
 * time. Separately, setActive sets an ExpiryTimer-backed enabled flag and notifies registered
 * listeners, and isActive reads that flag. One shared instance is reached through getInstance.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 按key控制任务排队执行的信号量 */
public class ActionGate {

    /**
     * Lazy holder: the JVM creates the single instance once, when this class is first initialised
     * by getInstance.
     */
    public static class InstanceHolder {
        private static final ActionGate instance = new ActionGate();

        private InstanceHolder() {
        }

        public static ActionGate getInstance() {
            return InstanceHolder.instance;
        }
    }

    /**
     * Actions waiting for activeKeys to become empty, run in the order they were added.
     */
    private final List<Runnable> pendingActions = new CopyOnWriteArrayList<>();
    // 并发信号量
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final ExpiryTimer state = new ExpiryTimer();


    /**
     * Removing an absent key does nothing. The queue drains only when the last key goes: with keys
     * {a, b}, releasing a leaves b active, so queued actions keep waiting.
     */
    private void doRelease(String key) {
        this.activeKeys.remove(key);
        if (this.activeKeys.isEmpty()) {
            for (Runnable pendingAction : pendingActions) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                pendingAction.run();
            }
            // Cleared only after every action in the loop has run.
            pendingActions.clear();
        }
    }

    private void doRunOrQueue(String key, Runnable action) {
        // With active keys {a}, an action for a runs now, while an action for b is queued. With no
        // active keys, every action runs immediately.
        if (!this.activeKeys.isEmpty() && !this.activeKeys.contains(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

            this.pendingActions.add(action);
        } else {
            action.run();
        }
    }

    private void doAcquire(String key) {

        // A key is stored at most once, so a single release undoes any number of acquires of it. A
        // null key is ignored.
        if (key != null && (this.activeKeys.contains(key))) {
            return;
        }
        if (key != null) {
            this.activeKeys.add(key);
        }

    }

    /**
     * Listeners are notified on every call, even when the value is unchanged.
     */
    public void setActive(boolean active) {
        this.state.enabled = active;
        if (active) {
            this.state.start();
        } else {
            this.state.reset();
        }
        for (ResultCallback<Boolean> listener : this.listeners) {
            listener.onResult(active);
        }
    }

    public void runOrQueue(String key, Runnable action) {
        MainThreadPoster.postTask(() -> {
            doRunOrQueue(key, action);
        }, false);
    }

    public void release(String key) {
        MainThreadPoster.postTask(() -> {
            doRelease(key);
        }, false);
    }

    public void removeListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public void acquire(String key) {
        MainThreadPoster.postTask(() -> {
            doAcquire(key);
        }, false);
    }

    public boolean isActive() {
        // Lets the timer update its state before enabled is read.
        this.state.checkAndReset();
        return this.state.enabled;
    }

    public void addListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    private ActionGate() {
    }

    public static ActionGate getInstance() {
        return ActionGate.InstanceHolder.getInstance();
    }
}
