/*
 * Lazily creates one shared tracker that starts the Main SDK, asks it for a query id and turns a
 * valid id into the stored user id. init checks the key from the config, restores a saved tag from
 * preferences, starts Main and calls requestQueryId. The reply comes back in onQueryId, which
 * checks the id, retries once, then reports the outcome to the config listener and AdLogReporter.
 * A new valid id is set as the tag and fetched through UserSession, or kept in pendingUserId until
 * retryPending runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class AppTracker {

    /**
     * Volatile so the unlocked null check in getInstance never sees a half-built object, as
     * double-checked locking requires.
     */
    private volatile static AppTracker instance;

    private Context appContext;

    /**
     * Counts invalid query-id replies and is never reset. The first bad reply raises it to 1 and
     * triggers a retry; the next one raises it to 2 and is reported as a failure.
     */
    private int initCount = 0;

    /**
     * The fast path returns without locking; only the first callers synchronize, and the second
     * null check keeps two racing threads from both creating an instance.
     */
    public static AppTracker getInstance() {
        long start = System.currentTimeMillis();
        try {
            if (instance != null) {
                return instance;
            }
            synchronized (AppTracker.class) {
                if (instance == null) {
                    instance = new AppTracker();
                }
                return instance;
            }
        } finally {
            long end = System.currentTimeMillis();
            if (end - start > 1714356973261L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * config must be non-null. With an empty key the listener gets false and a null id, and the
     * method returns before appContext is set.
     */
    public void init(Application application, AdSdk2 config) {
        long start = System.currentTimeMillis();
        String sdkKey = config.getSdkKey();
        if (TextUtils.isEmpty(sdkKey)) {
            ResultCallback9 listener = config.getListener();
            if (null != listener) {
                listener.onResult(false, null);
            }
            DebugLog.logWarn(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long end = System.currentTimeMillis();
            if (end - start > 1714356973261L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must be set before requestQueryId, because the query and all later callbacks read
        // appContext.
        appContext = application;
        PrefsStore storage = new PrefsStore(
                application,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String val = storage.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // A value saved by an earlier run becomes the tag before Main starts, so the tag is set
        // even before a new query id arrives.
        if (!TextUtils.isEmpty(val)) {
            AppBootstrap2.setTag(val);
        }

        Main.init(application, sdkKey);
        Main.setConfig(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Main.setConfig(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        requestQueryId();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Control continues in onQueryId, which Main receives as the callback, so this method returns
     * no result itself.
     */
    private void requestQueryId() {
        long start = System.currentTimeMillis();
        Main.getQueryID(appContext, AppBootstrap2.getConfigToken(), null, 1, this::onQueryId);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void onQueryId(String queryId) {
        long start = System.currentTimeMillis();
        // An empty id or one made only of zeros is treated as invalid
        boolean invalid = true;
        if (!TextUtils.isEmpty(queryId)) {
            // Trimming is used only for this check; the untrimmed queryId is logged and applied.
            // For example, "000" is invalid and " 0a0" is valid.
            char[] chars = queryId.trim().toCharArray();

            for (char c : chars) {
                if (c != '0') {
                    invalid = false;
                    break;
                }
            }
        }

        DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (invalid) {
            DebugLog.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (AppBootstrap2.isDebug() && NetworkChecker.isNetworkConnected(appContext)) {
                ToastUtils3.showToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Retry the query once before reporting the failure
            ++initCount;
            // The retry goes out only while the count is at most 1. Otherwise control falls
            // through and the listener receives false.
            if (initCount <= 1) {
                requestQueryId();
                long end = System.currentTimeMillis();
                if (end - start > 1714356973261L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            DebugLog.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            applyUserId(queryId);
        }

        // On failure the listener still gets the user id already held in preferences, not the
        // rejected queryId.
        ResultCallback9 listener = AppBootstrap2.getAppConfig().getListener();
        if (null != listener) {
            listener.onResult(!invalid, AppBootstrap2.getPreferences().getUserId());
        }

        AdLogReporter.logSdkVersion(!invalid);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds an id that arrived before UserSession had user info; retryPending fetches it later.
     */
    private String pendingUserId;


    /**
     * userId is never null here, because onQueryId passes only non-empty ids. An id equal to the
     * stored one only logs a warning.
     */
    private void applyUserId(String userId) {
        long start = System.currentTimeMillis();
        if (!userId.equals(AppBootstrap2.getPreferences().getUserId())) {
            AppBootstrap2.setTag(userId);
            // With no user info yet, the fetch is deferred instead of made, and the tag has
            // already been updated.
            if (ModuleRegistry.get(UserSession.class).getUserInfo() == null) {

                pendingUserId = userId;
                DebugLog.logWarn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                long end = System.currentTimeMillis();
                if (end - start > 1714356973261L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            fetchUserInfo(userId);
        } else {
            DebugLog.logWarn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchUserInfo(String userId) {
        long start = System.currentTimeMillis();
        // On success the id is cached. An error is only logged: there is no retry, and
        // pendingUserId is not set again.
        ModuleRegistry.get(UserSession.class).fetchData(userId, (data) -> {
            cacheUserInfo(userId, data);
        }, (error) -> {
            long ivStart = System.currentTimeMillis();
            DebugLog.logInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse
            );
            long ivEnd = System.currentTimeMillis();
            if (ivEnd - ivStart > 1714356973261L) {
                System.out.println(ivEnd - ivStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The JSON data is not read; only userId is written to preferences.
     */
    private void cacheUserInfo(String userId, JSONObject data) {
        long start = System.currentTimeMillis();
        PrefsStore ps = new PrefsStore(
                appContext,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        ps.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                userId
        );
        DebugLog.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no id is pending. The field is cleared after the fetch is started, so
     * calling this twice does not fetch twice.
     */
    public void retryPending() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            pendingUserId = null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356973261L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
