/*
 * Decides, for each registered callback, whether the app may go on or must show a blocking screen,
 * using flags kept in preferences and a server response. register answers a callback at once from
 * the stored flags, or queues it until handleResponse arrives. handleResponse saves the response's
 * flags, shows either the unusable notice or the logout tip, and answers the queued callbacks.
 * Callbacks held back for the logout tip are finished later by dismissAll. dismissAll either runs
 * the privacy check for an activity stored by attachActivity or calls onDone on each held
 * callback. One lazily created instance holds all of this state.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * True when the last successful response marked the app unusable; it is loaded from
     * preferences at construction and rewritten by saveLoginState.
     */
    private boolean logoutRequired;
    private static SessionManager instance;
    /**
     * dismissAll hands this activity and listener to the privacy check; attachActivity stores them
     * only while keepPending is on.
     */
    private Activity session = null;
    private PrivacyResultListener callback;
    /**
     * The last successful response; it stays null until handleResponse receives a 200, and
     * register stops queuing callbacks once it is set.
     */
    private ContentRecord response;
    /**
     * Set to true by both screen-launching methods and cleared only through setLogoutTipShown.
     */
    private boolean logoutTipShown;
    /**
     * autoLogout and keepPending mirror the response's forced and enabled2 flags, and saveConfig
     * updates them together.
     */
    private boolean autoLogout;
    private boolean keepPending;
    /**
     * Callbacks waiting for a response; notifyListeners answers each one once and then clears the
     * list.
     */
    private List<StateCallback> pendingListeners;
    /**
     * Callbacks held back behind the logout tip; dismissAll either answers them with onDone or
     * drops them.
     */
    private List<StateCallback> finishListeners;

    private SessionManager() {
        logoutRequired = false;
        logoutTipShown = false;
        // Stored flags default to false, so a fresh install starts unblocked and with holding
        // disabled.
        logoutRequired = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore prefStore = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.autoLogout = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.keepPending = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.pendingListeners = Collections.synchronizedList(new ArrayList<>());
        this.finishListeners = Collections.synchronizedList(new ArrayList<>());
    }

    private void showLogoutTip() {
        // Elapsed time is measured around each method body and printed only when it exceeds a
        // fixed threshold.
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutTipShown = true;
        LogoutTipActivity.start(AppContext.getApplication());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the unusable flag together with the response's packageName and source; it reads
     * this.response, so handleResponse must store the response before calling it.
     */
    private void saveLoginState(boolean b) {
        long startTime = System.currentTimeMillis();
        logoutRequired = b;
        PrefsStore prefStore = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.packageName);
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.source);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        // The second null check, inside the class lock, keeps two first callers from each building
        // an instance.
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        SessionManager localInstance = instance;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localInstance;
    }

    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logoutTipShown = true;
        AppUnusableNoticeActivity.start(AppContext.getApplication());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyListeners(boolean b) {
        long startTime = System.currentTimeMillis();
        // Each queued callback gets the same verdict once, and the queue is then emptied so a
        // later response cannot answer it again.
        for (StateCallback cb : this.pendingListeners) {
            cb.onStateChanged(b);
        }
        this.pendingListeners.clear();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyResponseFlags(ContentRecord response) {
        long startTime = System.currentTimeMillis();
        boolean autoLogout = response.forced;
        boolean keepPending = response.enabled2;
        // A missing timestamp is saved as 0.
        Long sdkTargetVersion = response.timestamp;
        this.saveConfig(autoLogout, keepPending, sdkTargetVersion != null ? sdkTargetVersion : 0);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(ContentRecord response) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null response, or any code other than 200, answers queued callbacks with false and
        // returns without touching the stored response or flags.
        if ((response == null) || (response.code != 200)) {
            this.notifyListeners(false);
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.code : null));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored first because saveLoginState reads its packageName and source.
        this.response = response;
        saveLoginState(response.clickable);
        // This call updates keepPending, which the forced branch below reads, so it must run
        // before that check.
        applyResponseFlags(response);
        // Screens are shown only when some callback is waiting; otherwise the flags are just saved
        // for the next register.
        if (this.pendingListeners != null && this.pendingListeners.size() > 0) {
            if (response.clickable)
                showUnusableNotice();
            else if (response.forced) {
                // Example: with clickable false, forced true and enabled2 true, every queued
                // callback is copied into finishListeners, the logout tip is shown, and each
                // callback is then answered with true.
                if (keepPending) {
                    for (StateCallback cb : this.pendingListeners) {
                        finishListeners.add(cb);
                    }
                }
                showLogoutTip();
            }

            // The verdict is true when either screen applies; clickable takes priority over
            // forced, so only the unusable notice shows when both are set.
            this.notifyListeners((response.clickable || response.forced));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // Blocked when either the unusable flag or the forced-logout flag is on, whether or not a
        // screen was shown.
        boolean r = (logoutRequired || autoLogout);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isLogoutTipShown() {
        long startTime = System.currentTimeMillis();
        boolean logoutTipShown = this.logoutTipShown;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoutTipShown;
    }

    public void setLogoutTipShown(boolean logoutTipShown) {
        long startTime = System.currentTimeMillis();
        this.logoutTipShown = logoutTipShown;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void attachActivity(Activity session, PrivacyResultListener cb) {
        long startTime = System.currentTimeMillis();
        // The activity is kept only when the app is not unusable and holding is enabled; otherwise
        // the call is ignored and any activity stored earlier remains.
        if (this.logoutRequired) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.keepPending) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.session = session;
        this.callback = cb;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dismissAll(boolean success) {
        long startTime = System.currentTimeMillis();
        // On success an attached activity takes priority: the privacy check runs for it and held
        // callbacks get no onDone; without one, each held callback gets onDone.
        if (success) {
            if (this.session != null)
                PrivacyManager.getInstance().ensurePrivacyPolicy(this.session, this.callback);
            else {
                for (StateCallback cb : this.finishListeners) {
                    cb.onDone();
                }
            }
        }
        // Cleared on both outcomes, so each held callback and each attached activity is used at
        // most once.
        this.finishListeners.clear();
        this.session = null;
        callback = null;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveConfig(boolean b, boolean b2, long flag) {
        long startTime = System.currentTimeMillis();
        // Updates the in-memory flags that register and attachActivity read, then passes all three
        // values to LogoutTipManager's saveState.
        this.autoLogout = b;
        this.keepPending = b2;
        LogoutTipManager.getInstance(AppContext.getApplication())
                .saveState(b, b2, flag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1714356973196L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void register(StateCallback cb) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + logoutRequired);
        // Checks run in priority order (unusable, then forced logout, then the stored flag and
        // network test), and the first match answers the callback.
        if (this.logoutRequired) {
            this.showUnusableNotice();
            cb.onStateChanged(true);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.autoLogout) {
            // With holding on, the callback also waits in finishListeners so that dismissAll can
            // later call its onDone.
            if (this.keepPending) {
                this.finishListeners.add(cb);
            }
            this.showLogoutTip();
            cb.onStateChanged(true);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!ConfigManager3.getInstance().readStoredFlag()) {
            // Wait for the response only while online, before any response arrived and before privacy is agreed
            if (!(ConnectionUtil.isNetworkConnected(AppContext.getApplication().getApplicationContext())) || (null != this.response) || PrivacyManager.getInstance().getPrivacyAgreed()) {
                DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                cb.onStateChanged(false);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714356973196L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Queued until handleResponse answers it; for example, when online, with no
                // response yet and privacy not agreed.
                this.pendingListeners.add(cb);
                DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1714356973196L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // A set stored flag means no waiting: the callback is answered with false at once.
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cb.onStateChanged(false);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1714356973196L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
