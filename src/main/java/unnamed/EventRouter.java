/*
 * Routes analytics events through a single process-wide instance that forwards each event to a
 * HostTracker unless an attached JsonCallback filter claims it, in which case the event is only
 * written to the debug log. attachFilter both installs that filter and registers activity
 * lifecycle callbacks that count started activities and flush the tracker once the count drops to
 * zero. The filter field is read on every logEvent call, so attachFilter has to run before the
 * first event is logged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventRouter implements EventLogger {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * router published by another thread.
     */
    private static volatile EventRouter instance;
    /**
     * Every event that the filter does not claim ends up here, and flush is passed straight
     * through to it.
     */
    private final EventLogger delegate;
    /**
     * Stays null until attachFilter is called; each later call replaces the previous filter.
     */
    private JsonCallback filter;

    private EventRouter(Context context) {
        delegate = new HostTracker(context);
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the
     * existing router and ignore their argument.
     */
    public static EventRouter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventRouter.class) {
                try {
                    // Second check inside the lock, so two threads that both saw null still
                    // construct only one router.
                    if (instance == null) {
                        instance = new EventRouter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A failure while constructing the tracker is propagated unchanged and leaves
                    // the instance null, so the next call tries again.
                    throw e;
                }
            }
        }
        EventRouter result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973426L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void logEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // A true result from the filter swallows the event: it is only debug-logged with its name
        // and is never passed to the delegate.
        if (filter.onResult(event, data)) {
            DebugLog.debugSplit(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + event
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            delegate.logEvent(event, data);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973426L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973426L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every call registers another set of lifecycle callbacks on the application, so calling this
     * twice makes each stop event trigger a flush check twice.
     */
    public void attachFilter(JsonCallback callback) {
        long startTime = System.currentTimeMillis();
        filter = callback;
        ServiceRegistry.get(AppInfoProvider.class).getApplication().registerActivityLifecycleCallbacks(
            new Application.ActivityLifecycleCallbacks() {
                // Number of activities between onActivityStarted and onActivityStopped; it starts
                // at zero when the callbacks are registered.
                private int startedCount;

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    long start = System.currentTimeMillis();
                    startedCount++;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    long start = System.currentTimeMillis();
                    // Decremented before the check so that the stop of the last started activity
                    // brings the count to zero and triggers the flush.
                    startedCount--;
                    flushIfBackground();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Flushes once no activity is started anymore
                private void flushIfBackground() {
                    long start = System.currentTimeMillis();
                    // For example, with two activities started the first stop leaves the count at
                    // 1 and returns here; the second stop brings it to 0 and falls through to
                    // flush.
                    if (startedCount > 0) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714356973426L)
                            System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // The callback interface has no flush method, so this resolves to the
                    // enclosing router's flush, which forwards to the delegate.
                    flush();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973426L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973426L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
