/*
 * Groups ad load requests by ad position so that one controller loads and the others wait for its
 * result. Each position maps to a copy-on-write list of entries. The first entry added to an empty
 * list is marked in flight and its controller gets a result listener; later distinct controllers
 * are added behind it. When that first load succeeds with a loader present, the loader is handed
 * to every waiting controller and the position is removed from the map; when it fails, each
 * waiter's listener gets the error. failQueue fails and clears a position directly, and
 * isRequestable checks whether a controller already holds a usable loader.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue2 {

    /**
     * Maps each ad position to its entries, with the first entry of an empty list being the one
     * that loads. Copy-on-write lists let the callbacks iterate a snapshot while other threads add
     * waiters.
     */
    private final Map<String, CopyOnWriteArrayList<Entry>> requestQueues;

    public AdRequestQueue2() {
        requestQueues = new ConcurrentHashMap<String, CopyOnWriteArrayList<Entry>>();
    }

    /**
     * Returns the live map rather than a copy, so removals through it, as in the listener
     * callbacks, change this queue's state.
     */
    public static Map getRequestQueues(AdRequestQueue2 instance) {
        long start = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<Entry>> result = instance.requestQueues;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every call returns the single instance held by InstanceHolder.
     */
    public static AdRequestQueue2 sharedInstance() {
        long start = System.currentTimeMillis();
        AdRequestQueue2 result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Enqueues the given request for its adPosition, if the given request is
     * duplicate in queue, it will not be added again.
     *
     * @param adPosition key of the queue
     * @param request    request to enqueue
     * @return true if the request was added behind an earlier request of the same queue
     */
    public boolean enqueue(String adPosition, AdLoadController2 request) {
        // Returns false for an empty position, for the same controller already queued, or for an
        // equal controller whose entry is in flight. It also returns false when this controller
        // becomes the first entry of an empty list. Only that last false case adds an entry.
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(adPosition)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        CopyOnWriteArrayList<Entry> queue;
        if (requestQueues.containsKey(adPosition)) {
            queue = requestQueues.get(adPosition);
            if (queue == null) {
                queue = new CopyOnWriteArrayList<>();
            }
        } else {
            queue = new CopyOnWriteArrayList<>();
            // A new position gets an empty list stored in the map, so this request becomes its
            // first entry below.
            requestQueues.put(adPosition, queue);
        }

        // Entry equality depends only on the controller, so this fresh entry matches any queued
        // entry whose controller equals request.
        Entry newEntry = new Entry();
        Entry.setRequest(newEntry, request);

        // filter duplicate request
        if (queue.isEmpty()) {
            // Marking the first controller in flight is what makes later equal controllers be
            // turned away while it loads. Control then falls through to attach the result
            // listener.
            Entry.setInFlight(newEntry, true);

        } else {
            if (queue.contains(newEntry)) {
                // contains and indexOf use Entry.equals, so the entry found may hold a different
                // controller instance that is merely equal to request.
                Entry reuseEntry = queue.get(queue.indexOf(newEntry));
                // The identity check separates re-enqueueing this very controller, which adds
                // nothing, from enqueueing an equal one.
                if (Entry.getRequest(reuseEntry) == request) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;

                } else {
                    // An equal controller that is in flight blocks this one. An equal one that is
                    // only waiting does not, and request is appended as another waiter.
                    if (Entry.isInFlight(reuseEntry)) {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1714356973140L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            // Reached for a controller equal to no queued one, or equal to a waiting one. It now
            // waits for the first entry's result, and true tells the caller so.
            queue.add(newEntry);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }


        // Only the first entry's controller gets this listener, and its callbacks pass that
        // controller's outcome to every entry still in the list. Inside this anonymous class,
        // request resolves to the inherited RequestListener2 field, which holds the same
        // controller passed to the constructor.
        request.addAdItem(new RequestListener2(request) {
            @Override
            public void onAdFailed(String s) {
                long start = System.currentTimeMillis();
                // Removes this controller's own entry and returns the live list of waiters, or
                // null when the position has no list or an empty one.
                List<Entry> entries = detachQueueFor(AdRequestQueue2.this, request);
                if (entries == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973139L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Every waiter receives the same error string this load failed with.
                    for (Entry cache : entries) {
                        Entry.getRequest(cache).getListener().onAdFailed(s);
                    }
                    // Dropping the key lets the next enqueue for this position start a fresh first
                    // entry.
                    getRequestQueues(AdRequestQueue2.this).remove(request.getAdPosition());
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973139L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                List<Entry> entries = detachQueueFor(AdRequestQueue2.this, request);
                if (entries == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973139L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AdLoader adLoader = request.getCurrentLoader();
                    if (adLoader != null) {
                        adLoader.applyFlag1024State();
                        // The one loader is shared: it is marked used once per waiter and set as
                        // each waiter's current loader. With two waiters, for example, markUsed
                        // runs twice on the same loader.
                        for (Entry cache : entries) {
                            adLoader.markUsed();
                            Entry.getRequest(cache).setCurrentLoader(adLoader);
                        }
                        getRequestQueues(AdRequestQueue2.this).remove(request.getAdPosition());
                    } else {
                        // With no loader, the success is treated as a failure. onAdFailed detaches
                        // again, and since this controller's entry is already gone, the remaining
                        // waiters get the error; if none remain, that second detach returns null
                        // and nothing is called.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973139L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        request.setTrackingFlag();
        // The first entry is stored only after its listener is attached. The false result tells
        // the caller that this request was not queued behind another.
        queue.add(newEntry);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Removes the first entry whose controller equals request and returns the same list object
     * still held in the map, which may now be empty. Returns null when the controller has no
     * position, the position has no list, or its list is empty.
     */
    private List<Entry> detachQueue(AdLoadController2 request) {
        long start = System.currentTimeMillis();
        String adPosition = request.getAdPosition();
        if (adPosition == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (requestQueues.containsKey(adPosition)) {
            CopyOnWriteArrayList<Entry> queue = requestQueues.get(adPosition);

            if (queue == null || queue.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;

            } else {
                Entry tempEntry = new Entry();
                Entry.setRequest(tempEntry, request);
                // If no entry matches, nothing is removed and the list is returned unchanged.
                queue.remove(tempEntry);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973140L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return queue;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to the instance's private detachQueue and returns its result as a raw List.
     */
    public static List detachQueueFor(AdRequestQueue2 instance, AdLoadController2 request) {
        long start = System.currentTimeMillis();
        List<Entry> result = instance.detachQueue(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Removes controller's own entry, fails each remaining waiter with a fixed message, then
     * removes the position from the map even when no list was found. A null controller or position
     * does nothing.
     */
    public void failQueue(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        String adPosition = controller != null ? controller.getAdPosition() : null;
        if (adPosition != null) {
            List<Entry> entries = detachQueue(controller);
            if (entries != null) {
                for (Entry entry : entries) {
                    Entry.getRequest(entry).getListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            requestQueues.remove(adPosition);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when controller has a current loader that is not shown and is either
     * loading or loaded. For example, a loader that has loaded but not been shown gives false. No
     * position, no loader, a shown loader, or a loader in neither state gives true.
     */
    public boolean isRequestable(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        String adPosition = controller != null ? controller.getAdPosition() : null;

        if (adPosition == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;

        } else {
            AdLoader loader = controller.getCurrentLoader();
            if (loader != null && !loader.isShown()) {
                if (loader.isLoading()) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;

                } else if (loader.isLoaded()) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973140L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * INSTANCE is created when this class is initialized, on the first getInstance call, and JVM
     * class initialization makes that happen once across threads.
     */
    public static class InstanceHolder {
        private static final AdRequestQueue2 INSTANCE = new AdRequestQueue2();

        private InstanceHolder() {
        }

        public static AdRequestQueue2 getInstance() {
            long start = System.currentTimeMillis();
            AdRequestQueue2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Keeps the controller it was built for, so the anonymous subclass in enqueue can refer to the
     * first entry's controller.
     */
    public static class RequestListener2 extends AdEventLogger {
        public final AdLoadController2 request;

        public RequestListener2(AdLoadController2 request) {
            this.request = request;
        }
    }

    /**
     * One queued controller plus whether it is the one being loaded. equals and hashCode look only
     * at the controller, so a throwaway Entry can find, index or remove a queued one.
     */
    public static class Entry {
        private AdLoadController2 request;
        private boolean inFlight;

        /**
         * Only code inside AdRequestQueue2 can create entries.
         */
        private Entry() {
        }

        /**
         * Returns the controller it stores, just as setInFlight returns the flag it sets.
         */
        public static AdLoadController2 setRequest(Entry entry, AdLoadController2 controller) {
            long start = System.currentTimeMillis();
            entry.request = controller;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return controller;
        }

        public static boolean setInFlight(Entry entry, boolean s) {
            long start = System.currentTimeMillis();
            entry.inFlight = s;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        public static boolean isInFlight(Entry entry) {
            long start = System.currentTimeMillis();
            boolean result = entry.inFlight;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoadController2 getRequest(Entry entry) {
            long start = System.currentTimeMillis();
            AdLoadController2 request = entry.request;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Entry)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973139L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Entry that = (Entry) o;
            // Compares controllers with their own equals and ignores inFlight. request must be set
            // first, or this throws NullPointerException, as does hashCode.
            boolean result = request.equals(that.request);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = request.hashCode();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }
}
