/*
 * Immutable holder for one ad slot's key, configuration, listeners, title, event callback, load
 * policy, view-action state and lock; it stores the references it is given and has no behavior of
 * its own.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class AdSlotRecord {
    public final String key;
    public final ViewActionListener state;
    public final ReentrantLock lock;
    public final SlotConfig config;
    public final SlotListener listener;
    public final String title;
    public final AdEventCallback callback;
    public final AdLoadPolicy policy;

    /**
     * Parameter order differs from field order, so callers pass state and lock last.
     */
    public AdSlotRecord(String key, SlotConfig config, SlotListener listener, String title, AdEventCallback callback, AdLoadPolicy policy, ViewActionListener state, ReentrantLock lock) {
        this.key = key;
        this.config = config;
        this.listener = listener;
        this.callback = callback;
        this.policy = policy;
        this.state = state;
        this.lock = lock;
        this.title = title;
    }
}
