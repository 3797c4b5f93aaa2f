/*
 * Lets only one load per ad id run at a time. loadAd hands each request to a single worker thread,
 * where enqueueRequest reports false when the request is left to load on its own (or its id is
 * empty) and true when another in-flight request for the same id already covers it. A running
 * request with no group becomes its id's owner in requestGroups, and later non-running requests
 * for that id queue in the owner's waiting list. When the owner loads or fails, each waiter is
 * destroyed and the group removed. A non-running request with no owner keeps its id in pendingKeys
 * until its own listener fires.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequestQueue {

    /**
     * Maps ad id to a group whose key is the owner request and whose value lists the requests
     * waiting on it; enqueueRequest only adds an owner to an empty group.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> requestGroups = new ConcurrentHashMap<>();

    /**
     * One thread runs every enqueueRequest queued by loadAd, so two enqueues never interleave
     * their checks and updates.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Ids of non-running requests that were left to load alone; being a list, a second such
     * request for the same id adds the id again, and each finish removes one copy.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * Returns at once; the callback fires later on the worker thread.
     */
    public void loadAd(final AdController2 request, final ResultCallback<Boolean> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                enqueueRequest(request, callback);
            }
        });
    }

    /**
     * Holder idiom: the singleton is built when this class is first initialized, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdRequestQueue instance = new AdRequestQueue();

        private InstanceHolder() {}

        public static AdRequestQueue getInstance() { return instance; }
    }

    public static AdRequestQueue getInstance() { return InstanceHolder.getInstance(); }

    /**
     * Returns the first non-null waiting list in key-set iteration order, or null when the id is
     * null, has no group, or the group is empty.
     */
    private List<RequestKey> findPendingRequests(AdController2 adController) {
        String adId = adController.getAdId();
        if (adId == null) return null;

        if (!requestGroups.containsKey(adId)) return null;

        ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> group = requestGroups.get(adId);
        if (group == null || group.isEmpty()) return null;

        Set<RequestKey> keys = group.keySet();

        for (RequestKey key : keys) {
            CopyOnWriteArrayList<RequestKey> pending = group.get(key);

            if (pending != null) return pending;
        }

        return null;
    }

    private void enqueueRequest(final AdController2 request, final ResultCallback<Boolean> callback) {
        final String adId = request.getAdId();

        if (TextUtils.isEmpty(adId)) {
            callback.onResult(false);
            return;
        }

        // Wrapping makes the group map compare keys by the controller's own equals and hashCode.
        final RequestKey requestKey = new RequestKey();
        RequestKey.setRequest(requestKey, request);

        if (request.isRunning()) {
            // A non-running request for this id is already in flight, so this one is reported as
            // covered.
            if (pendingKeys.contains(adId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> group;

            if (requestGroups.containsKey(adId)) {
                group = requestGroups.get(adId);

                if (group == null) group = new ConcurrentHashMap<>();
            } else {
                group = new ConcurrentHashMap<>();
                requestGroups.put(adId, group);
            }

            // An owner already exists for this id.
            if (!group.isEmpty()) {
                callback.onResult(true);
                return;
            }

            // Registers this request as owner with an empty waiting list before attaching the
            // listener, so later non-running requests can queue behind it.
            group.put(requestKey, new CopyOnWriteArrayList<RequestKey>());

            // However the owner finishes, its waiters are destroyed and the group removed, so the
            // next running request for the id can become owner.
            RequestKey.getRequest(requestKey).addListener(new AdRequestCallback(request) {
                @Override public void onAdFailed(String errorCode) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestKey> pending = findPendingRequestsOf(AdRequestQueue.this, request);

                    // Null means no group or waiting list is left, and the group entry is then
                    // left as is.
                    if (pending == null) return;

                    for (RequestKey pendingKey : pending) {
                        RequestKey.getRequest(pendingKey).destroy();
                    }

                    AdRequestQueue.getRequestGroups(AdRequestQueue.this).remove(request.getAdId());
                }

                @Override public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<RequestKey> pending = findPendingRequestsOf(AdRequestQueue.this, request);

                    if (pending == null) return;

                    for (RequestKey pendingKey : pending) {
                        RequestKey.getRequest(pendingKey).destroy();
                    }

                    AdRequestQueue.getRequestGroups(AdRequestQueue.this).remove(request.getAdId());
                }
            });

            callback.onResult(false);
            return;
        }

        // A non-running request queues behind an existing owner if there is one.
        if (requestGroups.containsKey(adId)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> group = requestGroups.get(adId);

            if (group != null && !group.isEmpty()) {
                Set<RequestKey> keySet = group.keySet();

                // Attach to the first running request's waiting list
                for (RequestKey key : keySet) {
                    CopyOnWriteArrayList<RequestKey> list = group.get(key);

                    // If the owner's list is absent, a new one is stored under that key before
                    // adding.
                    if (list == null) {
                        list = new CopyOnWriteArrayList<>();

                        group.put(key, list);
                    }

                    list.add(requestKey);

                    callback.onResult(true);
                    return;
                }
            }
        }

        // No owner exists, so this request loads alone; its id sits in pendingKeys until it
        // finishes, which makes running requests for the id report true above.
        RequestKey.getRequest(requestKey).addListener(new AdRequestCallback(request) {
            @Override public void onAdFailed(String errorCode) {
                getPendingKeys(AdRequestQueue.this).remove(adId);
            }

            @Override public void onAdLoaded() {
                getPendingKeys(AdRequestQueue.this).remove(adId);
            }
        });

        pendingKeys.add(adId);

        callback.onResult(false);
    }

    /**
     * Map key whose equality and hash come entirely from the wrapped controller, so hashCode needs
     * setRequest to have run first.
     */
    public static class RequestKey {
        private AdController2 request;

        private RequestKey() {}

        public static AdController2 setRequest(RequestKey requestKey, AdController2 request) {
            requestKey.request = request;

            return requestKey.request;
        }

        public static AdController2 getRequest(RequestKey requestKey) {
            return requestKey.request;
        }

        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RequestKey)) return false;

            return request.equals(((RequestKey) obj).request);
        }

        @Override public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that keeps the controller it was created for.
     */
    public static class AdRequestCallback extends AdEventLogger {
        public final AdController2 request;

        public AdRequestCallback(AdController2 request) {
            this.request = request;
        }
    }


    /**
     * These static accessors expose the private map, list and lookup, and the anonymous listeners
     * above reach them through here.
     */
    public static ConcurrentHashMap getRequestGroups(AdRequestQueue adRequestQueue) {
        return adRequestQueue.requestGroups;
    }

    public static CopyOnWriteArrayList getPendingKeys(AdRequestQueue adRequestQueue) {
        return adRequestQueue.pendingKeys;
    }

    public static List findPendingRequestsOf(AdRequestQueue adRequestQueue, AdController2 adController) {
        return adRequestQueue.findPendingRequests(adController);
    }
}
