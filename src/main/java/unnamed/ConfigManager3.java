/*
 * Keeps one shared store of account and configuration state: a token, a user flag, a page number,
 * a logged-in flag and an optional override. The values are loaded from preferences at
 * construction and then refreshed by three network paths. fetchConfig feeds handleInfo, syncRemote
 * feeds dispatchResult and handleResult, and refreshConfig fills cachedInfo and ends in applyInfo.
 * Callers wait either in the pendingCallbacks list, which requestInfo fills and finishRequest
 * drains, or in the single pendingCallback slot, which loadConfig fills and applyInfo, refresh
 * failures or setNetworkAvailable(false) answer. Each path has its own boolean guard against
 * overlapping requests and its own retry counter. Requests are gated by loginAllowed,
 * permissionGranted and appForeground, which setNetworkAvailable and onAppStateChanged set;
 * pendingLoad parks a request until those gates open.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose fields are read and written from network callbacks, main-thread posts and public
 * calls without locking, so each guard flag set before a request must stay paired with the reset
 * in every success and error branch.
 */
public class ConfigManager3 {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile ConfigManager3 instance;
    /**
     * Last logged-in flag from the server or from preferences; saveState compares the incoming
     * value against it to detect a false-to-true change.
     */
    public boolean loggedIn;
    /**
     * True while a delayed refresh from scheduleMidnightRefresh is pending on mainHandler;
     * clearScheduled resets it, so at most one such post is scheduled at a time.
     */
    private boolean refreshScheduled;
    /**
     * Wall-clock millis written by markFresh; isSameDay compares it with the current time to
     * decide whether a refresh was already done in the same period.
     */
    private long lastSyncTime;
    /**
     * Created on the first verifyAccount call and reused by later ones.
     */
    private JsonPostRequest accountApi;
    /**
     * A null or empty value makes requestInfo go to the network; a non-empty value is also pushed
     * into the app config.
     */
    private String accountToken;
    /**
     * Device-specific minute in the range 0 to 9; zero also means not yet computed, so a device
     * whose hash gives zero recomputes the same zero on each call.
     */
    private int syncMinute;
    /**
     * Null means no override; when set, isAccountActive returns this value instead of hasUser.
     */
    public Boolean loggedInOverride;
    /**
     * Set by markFresh after a successful refresh; while it is true and isSameDay still matches,
     * loadConfig answers from cachedInfo and refreshConfig does nothing.
     */
    private boolean fresh;
    /**
     * Page number from the last server result or from preferences; requestInfo copies it into the
     * Options it returns synchronously.
     */
    public int pageNumber;
    /**
     * Fallback answer of isAccountActive when no override is set; handleInfo and handleResult
     * persist state only when this comes back false.
     */
    private boolean hasUser;
    /**
     * Last result parsed by refreshConfig; loadConfig returns it while fresh, and submitCode reads
     * its keyword list.
     */
    private AdResult cachedInfo;
    /**
     * Guard for syncRemote; handleResult clears it, and so does the error branch.
     */
    private boolean syncing;
    /**
     * Set when setNetworkAvailable(false) is called; loadConfig, and requestInfo when the account
     * is not allowed, then answer code -2 at once instead of queuing.
     */
    private boolean offlineMode;
    /**
     * Guard for fetchConfig; handleInfo clears it, and so does the error branch.
     */
    private boolean requesting;
    /**
     * Marks a request that was parked until the app is foreground or login is allowed;
     * finishRequest clears it whenever queued callbacks are answered.
     */
    private boolean pendingLoad;
    /**
     * Guard for refreshConfig; applyInfo clears it on success and the error callback clears it
     * before retrying.
     */
    private boolean refreshing;
    /**
     * Single waiting slot filled by loadConfig; a second loadConfig before an answer replaces the
     * first callback, which is then never called.
     */
    private ResultCallback10 pendingCallback;
    /**
     * Failure counter for syncRemote; it is only ever incremented, so only the first failure in
     * this instance's life triggers a retry.
     */
    private int retryCount = 0;
    /**
     * Failure counter for fetchConfig, with the same one-retry-per-instance behaviour as
     * retryCount.
     */
    private int errorCount = 0;
    /**
     * Failure counter for refreshConfig, with the same one-retry-per-instance behaviour.
     */
    private int attemptCount = 0;
    /**
     * Makes loadStoredState read preferences only on its first call.
     */
    private boolean cacheLoaded = false;
    /**
     * Set by saveState when a logged-in result arrives while AppContext is ready; while it stays
     * true, later logged-in results re-enter that readiness check.
     */
    private boolean networkReady = false;
    /**
     * Bound to the main looper, so the delayed clearScheduled, and the refreshConfig it starts,
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Turned on only by setNetworkAvailable(true) and never turned off in this class;
     * refreshConfig and the fetchConfig path both require it.
     */
    private boolean loginAllowed = false;
    /**
     * Required by refreshConfig; granted either at construction or on the first status 1 or 2 in
     * onAppStateChanged.
     */
    private boolean permissionGranted = false;
    /**
     * Set once by status 3 or 4 in onAppStateChanged; nothing here sets it back to false, so later
     * requests are no longer parked.
     */
    private boolean appForeground = false;
    private PrefsStore preferences;
    /**
     * Callbacks waiting for the next finishRequest; the copy-on-write list lets the loop there
     * iterate a snapshot while callbacks may add to the list.
     */
    private List<ResultCallback12> pendingCallbacks;

    /**
     * Runs once, through getInstance; preferences must exist before loadStoredState reads from
     * them.
     */
    private ConfigManager3() {

        // From Android 10 (API 29) on, the runtime permission check is skipped and treated as
        // granted; older versions need the permission to be held at construction, or a later
        // status 1 or 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }

        preferences = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Thread-tolerant list, so finishRequest can call out while other code adds callbacks.
        pendingCallbacks = new CopyOnWriteArrayList<>();
        // Restores token, flags and override from preferences so getters have values before any
        // network answer.
        loadStoredState();

    }

    /**
     * Lazy double-checked locking: the unsynchronized check avoids locking on every call, and the
     * second check inside the lock stops two threads from each creating an instance.
     */
    public static ConfigManager3 getInstance() {
        long nn = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigManager3.class) {
                if (instance == null) {
                    instance = new ConfigManager3();
                }
            }
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Serializes the result to JSON with fastjson and writes it to preferences on a worker thread
     * via ThreadUtil, so the caller returns before the write; loadCachedInfo reads it back when
     * there is no network.
     */
    private void persistInfo(AdResult info) {
        long nn = System.currentTimeMillis();
        ThreadUtil.executeTask(new Runnable() {
            @Override
            public void run() {
                long rr = System.currentTimeMillis();
                getPreferences(ConfigManager3.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                long rr1 = System.currentTimeMillis();
                if (rr1-rr > 1714356973186L){
                    System.out.println(""+(rr1-rr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973190L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one reportDeviceInfo request whose success goes to handleInfo; a call while a request
     * is in flight is dropped, and callbacks queued meanwhile are answered by the in-flight one.
     */
    private void fetchConfig() {

        long tt = System.currentTimeMillis();
        if (requesting) {
            long endTime8047 = System.currentTimeMillis();
            if (endTime8047-tt > 1714356973189L){
                System.out.println(""+(endTime8047-tt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before the request starts so a re-entrant call during it hits the guard above.
        requesting = true;

        new ReportTask(AppContext.getApplication().getApplicationContext()).reportDeviceInfo(new Callbacks.SuccessCallback() {

            @Override
            public void onSuccess(Object response) {
                // Parses the response with the extended parser and forces code 200 so
                // finishRequest treats it as a success, including the privacy-agreement check.
                AdResult info = JsonConfigParser.parseExtendedConfig((JSONObject) response);
                info.code = 200;
                handleInfoNow(ConfigManager3.this, info, null);
            }
        }, new Callbacks.ErrorCallback() {

            @Override
            public void onError(VolleyError error) {
                long startTime5628 = System.currentTimeMillis();

                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEvent(ConfigManager3.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                //如果第一次请求接口访问fail，则再请求一次
                if (getErrorCount(ConfigManager3.this) == 0) {
                    nextErrorCount(ConfigManager3.this);
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Must be cleared before fetchConfigNow, or the retry would hit the requesting
                    // guard and return without sending anything.
                    setRequesting(ConfigManager3.this, false);
                    fetchConfigNow(ConfigManager3.this);
                }else {

                    // Queued callbacks receive an Options with code 500 before the guard is
                    // cleared, so a callback that immediately requests again starts a fresh fetch.
                    Options options = new Options();
                    options.code = 500;
                    completeRequest(ConfigManager3.this, options);
                    setRequesting(ConfigManager3.this, false);
                }
                long endTime8189 = System.currentTimeMillis();
                if (endTime8189-startTime5628 > 1714356973189L){
                    System.out.println(""+(endTime8189-startTime5628) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime9384 = System.currentTimeMillis();
        if (endTime9384-tt > 1714356973189L){
            System.out.println(""+(endTime9384-tt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Applies a syncRemote result: state is saved and persisted only when hasUser is false, the
     * loader verdict becomes the in-memory override, the timeout is handed to BlackBoxManager, and
     * then queued callbacks are answered.
     */
    private void handleResult(Options options, Boolean loggedIn ) {
        long nn = System.currentTimeMillis();

        String token = options.token;
        boolean hasUser = options.hasUser;
        saveState(token, hasUser, options.pageNumber, options.loggedIn, !hasUser, loggedIn);

        BlackBoxManager.setTimeoutMillis(options.timestampMs);

        finishRequest(options);
        // Cleared only after finishRequest, so syncing is still true while the callbacks run.
        syncing = false;
        long mm = System.currentTimeMillis();
        if (mm-nn > 1714356973189L){
            System.out.println(""+(mm-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * When an ad loader is configured, handleResult waits for its asynchronous verdict and uses it
     * as the override; without a loader it runs at once with null, which clears any in-memory
     * override.
     */
    private void dispatchResult(Options options) {
        long ll = System.currentTimeMillis();
        if (AppContext.getAppConfig().getAdLoader() != null) {
            AppContext.getAppConfig().getAdLoader().dispatch(options, new AdLoader.Callback() {

                @Override
                public void onResult(boolean loggedIn) {
                    handleResult(options, loggedIn);
                }
            });
        } else {
            handleResult(options, null);
        }
        long nn = System.currentTimeMillis();
        if (nn-ll > 1714356973189L){
            System.out.println(""+(nn-ll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a successful fetchConfig: the response goes to SessionManager, the stored flag is
     * marked, state is saved (persisted only when hasUser is false), section.size is passed to
     * UserService when both exist, and queued callbacks are answered before the guard clears.
     */
    private void handleInfo(AdResult info, Boolean loggedIn) {
        long rr = System.currentTimeMillis();
        SessionManager.getInstance().handleResponse(info);

        // Writes the flag before saveState; the flag is set whatever the response content.
        markFresh2();

        String token = info.token;
        boolean hasUser = info.hasUser;
        saveState(token, hasUser, info.pageNumber, info.loggedIn, !hasUser, loggedIn);

        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null) {
            SectionInfo section = info.section;
            // A missing section leaves UserService untouched, and a missing UserService skips the
            // step entirely.
            if (section != null) {
                userService.setLastSyncTime(section.size);
            }
        }

        finishRequest(info);
        // Cleared after finishRequest, so requesting is still true while callbacks run.
        requesting = false;

        long ssw =  System.currentTimeMillis();
        if (ssw-rr > 1714356973189L){
            System.out.println(""+(ssw-rr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued callback with the same Options object, then empties the list, and
     * clears pendingLoad because the parked request is now considered served.
     */
    private void finishRequest(final Options info) {
        long oo = System.currentTimeMillis();
        pendingLoad = false;
        // Only a successful result (code 200) whose getEnabled is false revokes the privacy
        // agreement; codes 500, -1 and -2 never reach setPrivacyAgreed.
        if (PrivacyManager.getInstance().isAccountAllowed() && info.code == 200 && !info.getEnabled()) {
            PrivacyManager.getInstance().setPrivacyAgreed(false, true);
        }
        List<ResultCallback12> callbacks = pendingCallbacks;
        // After the constructor the list is never null; the check only protects the loop.
        if (callbacks != null) {
            for (ResultCallback12 cb : callbacks) {
                cb.onResult(info);
            }
            // Cleared after the loop; because the loop runs over a snapshot, a callback added
            // during it is removed here without being called.
            pendingCallbacks.clear();
        }

        long aa = System.currentTimeMillis();
        if (aa-oo > 1714356973189L){
            System.out.println(""+(aa-oo) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finishes a successful refreshConfig: it marks fresh, updates SessionManager, saves and
     * always persists state, answers the single pendingCallback, clears the guard, starts ad
     * sources if needed and stores the result for offline use.
     */
    private void applyInfo(AdResult info, Boolean loggedIn) {
        long bb = System.currentTimeMillis();
        // Goes through getInstance, which returns this same object, so fresh and lastSyncTime are
        // set here and later loadConfig calls are served from cachedInfo.
        ConfigManager3.getInstance().markFresh();
        SessionManager.getInstance().handleResponse(info);

        // The persist argument is always true on this path, unlike handleInfo and handleResult,
        // which persist only when hasUser is false.
        saveState(info.token, info.hasUser, info.pageNumber, info.loggedIn, true, loggedIn);
        markFresh2();

        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null) {
            if (info.section != null) {
                userService.setLastSyncTime(info.section.size);
            }
        }

        // The slot is cleared after the call so a loadConfig made inside the callback can store a
        // new one.
        if (pendingCallback != null) {
            pendingCallback.onResult(info);
            pendingCallback = null;
        }
        refreshing = false;

        // Runs after saveState because isAccountActive reads the hasUser and override values just
        // written.
        refreshSession();

        // The worker-thread write means the persisted copy may lag slightly behind the in-memory
        // state.
        persistInfo(info);
        long nn = System.currentTimeMillis();
        if (nn-bb > 1714356973189L){
            System.out.println(""+(nn-bb) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON status record of the event name, a fixed value, token, user flag, page number
     * and logged-in flag, logs it and dispatches it through EventReporter6.
     */
    private void reportStatus(String eventName, String token, boolean hasUser, int pageNumber, boolean loggedIn) {
        long kkl = System.currentTimeMillis();
        JSONObject logJson = new JSONObject();
        try {
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasUser);
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNumber);
            logJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logJson.toString());
        EventReporter6.getInstance(AppContext.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), logJson);

        long nn = System.currentTimeMillis();
        if (nn-kkl > 1714356973189L){
            System.out.println(""+(nn-kkl) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback is ignored; otherwise it waits in the list for the next finishRequest.
     */
    private void addCallback(ResultCallback12 callback) {
        long nn = System.currentTimeMillis();
        if (callback == null) {
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973189L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only a fallback; the constructor already sets a copy-on-write list.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one postDeviceInfo request whose parsed Options go through dispatchResult to
     * handleResult; like fetchConfig, a call while syncing is true is dropped.
     */
    private void syncRemote() {
        long nn = System.currentTimeMillis();
        if (syncing) {
            long dd = System.currentTimeMillis();
            if (dd-nn > 1714356973189L){
                System.out.println(""+(dd-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request so a concurrent call returns at the guard.
        syncing = true;

        new ReportTask2(AppContext.getApplication().getApplicationContext()).postDeviceInfo(new Callbacks.SuccessCallback() {

            @Override
            public void onSuccess(Object response) {
                long ss = System.currentTimeMillis();
                handleJson((JSONObject) response);
                long ss1 = System.currentTimeMillis();
                if (ss1-ss > 1714356973187L){
                    System.out.println(""+(ss1-ss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Parses the response with the plain parser rather than the extended one, forces code
            // 200 and reports the status before dispatch, so the report shows values before any
            // BlackBoxManager change.
            public void handleJson(JSONObject json) {
                long llrr = System.currentTimeMillis();
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);

                Options info = JsonConfigParser.parseConfig(json);
                info.code = 200;
                String token = info.token;
                boolean hasUser = info.hasUser;
                reportStatusNow(ConfigManager3.this, StringDecoder.decode(new byte[]{}, new byte[]{}), token, hasUser, info.pageNumber, info.loggedIn);
                // When the state check passes, the result is dispatched at once; otherwise
                // dispatch waits for BlackBoxManager to answer.
                if (EnvironmentCheck.StateCheck.isStateAllowedA()){
                    dispatchResultNow(ConfigManager3.this, info);
                }else {
                    BlackBoxManager.requestResult(s -> {
                        long startTime4441 = System.currentTimeMillis();

                        // A non-empty answer forces hasUser to true, so handleResult will not
                        // persist; an empty or null answer keeps the parsed value.
                        if (!TextUtils.isEmpty(s)) {
                            info.hasUser = true;
                        }
                        dispatchResultNow(ConfigManager3.this, info);

                        long endTime1083 = System.currentTimeMillis();
                        if (endTime1083-startTime4441 > 1714356973187L){
                            System.out.println(""+(endTime1083-startTime4441) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                long llrr1 = System.currentTimeMillis();
                if (llrr1-llrr > 1714356973187L){
                    System.out.println(""+(llrr1-llrr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorCallback() {

            @Override
            public void onError(VolleyError error) {
                long ffss = System.currentTimeMillis();
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                recordEvent(ConfigManager3.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                //如果第一次请求接口访问fail，则再请求一次
                if (getRetryCount(ConfigManager3.this) == 0) {
                    nextRetryCount(ConfigManager3.this);
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Cleared before syncRemoteNow, or the retry would return at the syncing
                    // guard.
                    setSyncing(ConfigManager3.this, false);
                    syncRemoteNow(ConfigManager3.this);
                } else {

                    Options options = new Options();
                    options.code = 500;
                    // Callbacks are answered before the guard clears, so one that requests again
                    // can start a new sync.
                    completeRequest(ConfigManager3.this, options);
                    setSyncing(ConfigManager3.this, false);
                }
                long aaf = System.currentTimeMillis();
                if (aaf-ffss > 1714356973187L){
                    System.out.println(""+(aaf-ffss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the delayed mainHandler post; the flag is cleared first so a later
     * scheduleMidnightRefresh can schedule again.
     */
    private void clearScheduled() {
        long nn = System.currentTimeMillis();
        refreshScheduled = false;
        refreshConfig();
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973190L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when both timestamps give the same text under the format pattern in the default time
     * zone; a new formatter is made on each call because SimpleDateFormat keeps per-instance
     * state. With lastSyncTime still 0, the epoch is compared.
     */
    private boolean isSameDay(long time1, long time2) {
        long nn = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean same = format.format(time1).equals(format.format(time2));
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Network state input: available opens the login gate and resumes a parked fetch; unavailable
     * turns on offline mode and fails every waiter with code -2.
     */
    public void setNetworkAvailable(boolean available) {
        long nn = System.currentTimeMillis();

        if (available) {
            loginAllowed = true;
            offlineMode = false;
            // Resumes a request parked by requestInfo only if the app is already foreground;
            // otherwise onAppStateChanged resumes it later.
            if (pendingLoad && appForeground) {
                fetchConfig();
            }
            // Always attempted; refreshConfig itself returns early unless permission and
            // foreground are also set.
            refreshConfig();
        } else {
            // loginAllowed is left untouched here, so an earlier true stays true while offline.
            offlineMode = true;
            Options options = new Options();
            options.code = -2;
            // Code -2 is not 200, so finishRequest answers the queued callbacks without touching
            // the privacy agreement.
            finishRequest(options);

            AdResult info = new AdResult();
            info.code = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(info);
                pendingCallback = null;
            }
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the values into fields, runs the readiness check on a logged-in change, pushes a
     * non-empty token to the app config and, when persist is true, writes the values to
     * preferences.
     */
    private void saveState(String accountToken, boolean hasUser, int pageNumber, boolean loggedIn, boolean persist, Boolean loggedInOverride) {
        long nn = System.currentTimeMillis();

        this.accountToken = accountToken;
        this.hasUser = hasUser;
        this.pageNumber = pageNumber;

        // Entered when loggedIn turns from false to true, or stays true while networkReady is
        // true. Example: previous false and new true with AppContext not ready calls
        // ConfigManager2 to refresh and leaves networkReady false, so a further true is skipped
        // until the flag changes.
        if (loggedIn && (!this.loggedIn || networkReady)) {

            if (!AppContext.isReady()) {
                ConfigManager2.getInstance().refreshConfig();
                networkReady = false;
            } else {
                networkReady = true;
            }
        }
        this.loggedIn = loggedIn;
        // Assigned even when null, so a null override from the loader-less paths clears the
        // in-memory override.
        this.loggedInOverride = loggedInOverride;
        if (!TextUtils.isEmpty(accountToken) && AppContext.getAppConfig() != null) {
            AppContext.getAppConfig().setAccountToken(accountToken);
        }
        if (persist) {
            // An empty token is not written, so a previously stored token survives in preferences.
            if (!TextUtils.isEmpty(accountToken)) {
                preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), accountToken);
            }
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasUser);
            preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageNumber);
            preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
            // A null override is not written, so the stored override survives and loadStoredState
            // restores it on the next start.
            if (loggedInOverride != null) {
                preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedInOverride);
            }
        }

        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every ad source through AdSourceManager only when isAccountActive is false and an app
     * config exists; an active account skips it.
     */
    private void refreshSession() {
        long nn = System.currentTimeMillis();
        if (isAccountActive()) {
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973189L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppContext.getAppConfig() != null) {
            AdSourceManager.getInstance(AppContext.getAppConfig()).startAll();
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes true under its key on every call; applyInfo and handleInfo call it on each success.
     */
    private void markFresh2() {
        long nn = System.currentTimeMillis();
        preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread via scheduleFetch; status 1 or 2 opens the permission gate once,
     * status 3 or 4 opens the foreground gate once, and any other value does nothing.
     */
    private void onAppStateChanged(int status) {
        long hhh = System.currentTimeMillis();
        if (status == 1 || status == 2) {

            // Only the first such status triggers a refresh; once permissionGranted is true, later
            // status 1 or 2 calls are ignored.
            if (!permissionGranted) {

                permissionGranted = true;
                refreshConfig();
            }
        } else if ((status == 3 || status == 4) && !appForeground) {

            appForeground = true;
            // A request parked by requestInfo resumes on the path it was parked from: syncRemote
            // when the account is allowed, otherwise fetchConfig, but only if login is allowed.
            if (pendingLoad) {
                if (PrivacyManager.getInstance().isAccountAllowed()){
                    syncRemote();
                }else if (loginAllowed) {
                    fetchConfig();
                }
            }
            refreshConfig();
        }
        long hhh1 = System.currentTimeMillis();
        if (hhh1-hhh > 1714356973190L){
            System.out.println(""+(hhh1-hhh) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and dispatches an error event of the key and message; it is reached through
     * recordEvent from the three error callbacks.
     */
    private void postEvent(String eventKey, String errorMessage) {
        long hh = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            // A null message, which VolleyError.getMessage can return, is replaced before put so
            // the field is always present.
            if (errorMessage == null) {
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData.toString());
        EventReporter6.getInstance(AppContext.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);

        long hh1 = System.currentTimeMillis();
        if (hh1-hh > 1714356973189L){
            System.out.println(""+(hh1-hh) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads back the JSON written by persistInfo; a missing or empty value gives null, and a read
     * or parse failure also gives null instead of throwing.
     */
    private AdResult loadCachedInfo() {
        long ppp = System.currentTimeMillis();
        AdResult info;
        try {
            String json = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(json)) {
                long ppp1 = System.currentTimeMillis();
                if (ppp1-ppp > 1714356973190L){
                    System.out.println(""+(ppp1-ppp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            info = JSON.parseObject(json, AdResult.class);
        } catch (Exception e) {
            long pp5p =  System.currentTimeMillis();
            if (pp5p-ppp > 1714356973190L){
                System.out.println(""+(pp5p-ppp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long pp4p =  System.currentTimeMillis();
        if (pp4p-ppp > 1714356973190L){
            System.out.println(""+(pp4p-ppp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Answer order: served from memory while fresh; with no network, the persisted copy or code
     * -1; while offline, code -2; otherwise the callback is stored and the state change is posted,
     * and refreshConfig answers it later through applyInfo or with code 500. The callback must not
     * be null.
     */
    public void loadConfig(int status, ResultCallback10 callback) {
        long nn = System.currentTimeMillis();
        if (fresh) {
            // May hand back the same cachedInfo object that a later refresh replaces, not a copy.
            callback.onResult(cachedInfo);
        } else {
            if (!ConnectionUtil.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
                AdResult info = loadCachedInfo();
                // Code -1 is used only when nothing has been persisted yet; any earlier successful
                // refresh is returned even if it is old.
                if (info == null) {
                    info = new AdResult();
                    info.code = -1;//表示网络不可用
                }
                callback.onResult(info);
                long nn1 = System.currentTimeMillis();
                if (nn1-nn > 1714356973189L){
                    System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (offlineMode) {
                AdResult info = new AdResult();
                info.code = -2;
                callback.onResult(info);
                long nn1 = System.currentTimeMillis();
                if (nn1-nn > 1714356973189L){
                    System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Overwrites any earlier unanswered callback, which is then never called.
            this.pendingCallback = callback;
            // The callback is answered only once refreshConfig runs with all three gates open;
            // until then it waits in the slot.
            scheduleFetch(status);
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts onAppStateChanged to the main thread and returns before it runs, so gate flags change
     * asynchronously to the caller.
     */
    public void scheduleFetch(int flag) {
        long nn = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> onAppStateChanged(flag));
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the account through JsonPostRequest and reports the outcome to AdLogReporter and the
     * optional callback; with no Application the call returns without invoking the callback.
     */
    public void verifyAccount(final String account, final ResultCallback11 callback) {
        long nn = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973190L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (accountApi == null) {
            accountApi = new JsonPostRequest(app);
        }
        accountApi.postJson(account, new Callbacks.SuccessCallback() {
            public void handleJson(final JSONObject obj) {

                long startTime1176 = System.currentTimeMillis();
                AdLogReporter.logConditional(account, true);
                if (callback != null) {
                    // Success always reports an empty message; the response body is not inspected.
                    callback.onResult(true, "");
                }
                long endTime9225 = System.currentTimeMillis();
                if (endTime9225-startTime1176 > 1714356973186L){
                    System.out.println(""+(endTime9225-startTime1176) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long ss = System.currentTimeMillis();
                handleJson((JSONObject) response);
                long ss1 = System.currentTimeMillis();
                if (ss1-ss > 1714356973186L){
                    System.out.println(""+(ss1-ss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Callbacks.ErrorCallback() {

            @Override
            public void onError(final VolleyError error) {
                long startTime3634 = System.currentTimeMillis();
                AdLogReporter.logConditional(account, false);
                if (callback != null) {
                    // The error message is passed as it is and may be null.
                    callback.onResult(false, error.getMessage());
                }
                long endTime1557 = System.currentTimeMillis();
                if (endTime1557-startTime3634 > 1714356973186L){
                    System.out.println(""+(endTime1557-startTime3634) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973190L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live cached object or null before the first successful refresh; callers share it
     * with this class.
     */
    public AdResult getCachedInfo() {
        long nn = System.currentTimeMillis();
        AdResult ii = cachedInfo;
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ii;
    }

    /**
     * Sends a code through ReportTask2 unless the cached keyword list rules it out; in that case
     * it is only logged locally.
     */
    public void submitCode(final int code, final String errorMsg) {
        long nn = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973189L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reports when there is no cached info, no list, an empty list, or the list holds the
        // decimal text of the code. Example: keywords ["3001"] reports code 3001 but only logs
        // code 3002.
        boolean shouldReport = cachedInfo == null || cachedInfo.keywords == null || cachedInfo.keywords.isEmpty() || cachedInfo.keywords.contains(String.valueOf(code));
        if (!shouldReport) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogReporter.logAdEvent(code, errorMsg, true, false);
            long nn2 = System.currentTimeMillis();
            if (nn2-nn > 1714356973189L){
                System.out.println(""+(nn2-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ReportTask2 validator = new ReportTask2(app);
        validator.submitReport(code, errorMsg);

        long nn2 = System.currentTimeMillis();
        if (nn2-nn > 1714356973189L){
            System.out.println(""+(nn2-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes at once, except between 00:00 and 00:10 local time, when the refresh is delayed to
     * a device-specific minute; nothing happens if a refresh is already pending or this period's
     * refresh is done.
     */
    public void scheduleMidnightRefresh() {
        long ll = System.currentTimeMillis();
        if (fresh && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            long lww = System.currentTimeMillis();
            if (lww-ll > 1714356973189L){
                System.out.println(""+(lww-ll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Minute 10 is still inside the window because the check below uses less-than-or-equal.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (refreshScheduled) {
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long lww1 = System.currentTimeMillis();
                    if (lww1-ll > 1714356973189L){
                        System.out.println(""+(lww1-ll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // spread the refresh over the first minutes after midnight, per device
                if (syncMinute == 0) {
                    // The remainder of the hash by 10 lies between -9 and 9, so after abs the
                    // minute is 0 to 9 whatever the sign of the hash.
                    syncMinute = Math.abs(ConnectionUtil.getDeviceId(AppContext.getApplication()).hashCode() % 10);
                }

                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Whole minutes until syncMinute, ignoring seconds. Example: syncMinute 7 at
                // 00:03:20 gives 4 * 60000 = 240000 ms, firing around 00:07:20; at 00:08 the
                // minute has passed and the delay is 0.
                long delay = (syncMinute < minute) ? 0 : (syncMinute - minute) * 60L * 1000L;
                if (delay < 0) {
                    delay = 0;
                }
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);

                mainHandler.postDelayed(() -> clearScheduled(), delay);
                // Set after posting; clearScheduled clears it when the post runs.
                refreshScheduled = true;
                long lww1 = System.currentTimeMillis();
                if (lww1-ll > 1714356973189L){
                    System.out.println(""+(lww1-ll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Reached outside the window and also when the hour is 0 but the minute is above 10.
        refreshConfig();
        long lww2 = System.currentTimeMillis();
        if (lww2-ll > 1714356973189L){
            System.out.println(""+(lww2-ll) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the value through ReportTask2.submitStatus; with no Application nothing is sent.
     */
    public void applyFlag(int value) {
        long nn = System.currentTimeMillis();
        Application app = AppContext.getApplication();
        if (app == null) {
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973189L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ReportTask2 validator = new ReportTask2(app);
        validator.submitStatus(value);

        long nn2 = System.currentTimeMillis();
        if (nn2-nn > 1714356973189L){
            System.out.println(""+(nn2-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean readStoredFlag() {
        long nn = System.currentTimeMillis();
        // A missing key reads as false.
        boolean flag = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Starts the freshness period that refreshConfig and scheduleMidnightRefresh check through
     * isSameDay.
     */
    public void markFresh() {
        long nn = System.currentTimeMillis();
        fresh = true;
        lastSyncTime = System.currentTimeMillis();
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call copies the stored values into fields; every call pushes a non-empty token to
     * the app config, which matters if the config was not available at construction.
     */
    public void loadStoredState() {
        long nn = System.currentTimeMillis();
        if (!cacheLoaded) {
            String token = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing key defaults hasUser to true, so a fresh install counts as having a user
            // until the server says otherwise.
            boolean user = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.accountToken = token;
            this.hasUser = user;
            this.pageNumber = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.loggedIn = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The override is read only when its key exists, so an absent key leaves it null and
            // isAccountActive falls back to hasUser.
            if (preferences.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.loggedInOverride = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            cacheLoaded = true;
        }

        if (!TextUtils.isEmpty(accountToken) && AppContext.getAppConfig() != null) {
            AppContext.getAppConfig().setAccountToken(accountToken);
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fetches the extended config into cachedInfo, waits for BlackBoxManager and the optional ad
     * loader, then finishes in applyInfo. It is skipped while refreshing, while fresh in the same
     * period, or unless login, permission and foreground are all set.
     */
    public void refreshConfig() {
        long nn = System.currentTimeMillis();
        DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) {
            long nn2 = System.currentTimeMillis();
            if (nn2-nn > 1714356973189L){
                System.out.println(""+(nn2-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (fresh) {
            if (isSameDay(System.currentTimeMillis(), lastSyncTime)) {
                long nn3 = System.currentTimeMillis();
                if (nn3-nn > 1714356973189L){
                    System.out.println(""+(nn3-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Once the period has changed, fresh is dropped so loadConfig stops serving the old
            // cachedInfo, even if the gates below stop the request.
            fresh = false;
        }

        // If any gate is closed, no request starts and a waiting pendingCallback stays unanswered
        // until a later call gets through.
        if (loginAllowed && permissionGranted && appForeground) {
            refreshing = true;

            new ReportTask(AppContext.getApplication().getApplicationContext()).reportDeviceInfo(new Callbacks.SuccessCallback() {

                private void onUrlLoaded(String s) {
                    long startTime1262 = System.currentTimeMillis();
                    // Same rule as in syncRemote: a non-empty answer forces hasUser to true on the
                    // cached result before dispatch.
                    if (!TextUtils.isEmpty(s)) {
                        getCachedInfoFor(ConfigManager3.this).hasUser = true;
                    }
                    if (AppContext.getAppConfig().getAdLoader() != null) {
                        AppContext.getAppConfig().getAdLoader().dispatch(getCachedInfoFor(ConfigManager3.this), new AdLoader.Callback() {
                            @Override
                            public void onResult(boolean verified) {
                                long startTime4872 = System.currentTimeMillis();
                                // The verdict is stored on the cached result and also passed to
                                // applyInfo as the override, posted to the main thread because the
                                // loader may answer on another thread.
                                getCachedInfoFor(ConfigManager3.this).verified = verified;
                                ThreadUtil.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        long startTime9087 = System.currentTimeMillis();
                                        ConfigManager3 manager = ConfigManager3.this;
                                        applyInfoNow(manager, getCachedInfoFor(manager), verified);
                                        long endTime4872 = System.currentTimeMillis();
                                        if (endTime4872-startTime9087 > 1714356973185L){
                                            System.out.println(""+(endTime4872-startTime9087) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                });
                                long endTime4873 = System.currentTimeMillis();
                                if (endTime4873-startTime4872 > 1714356973185L){
                                    System.out.println(""+(endTime4873-startTime4872) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        ConfigManager3 manager = ConfigManager3.this;
                        applyInfoNow(manager, getCachedInfoFor(manager), null);
                    }
                    // Runs right after dispatch starts, so with an ad loader it may log before the
                    // verdict and applyInfo have run.
                    AdLogReporter.logConfigResult(getCachedInfoFor(ConfigManager3.this), s);
                    long endTime2793 = System.currentTimeMillis();
                    if (endTime2793-startTime1262 > 1714356973186L){
                        System.out.println(""+(endTime2793-startTime1262) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleJson(JSONObject json) {
                    long llrr = System.currentTimeMillis();

                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                    // The cached result is replaced before the status report and BlackBoxManager
                    // wait, so getCachedInfo already returns the new object while applyInfo is
                    // still pending.
                    setCachedInfo(ConfigManager3.this, JsonConfigParser.parseExtendedConfig(json));
                    getCachedInfoFor(ConfigManager3.this).code = 200;

                    reportStatusNow(ConfigManager3.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedInfoFor(ConfigManager3.this).token,
                            getCachedInfoFor(ConfigManager3.this).hasUser, getCachedInfoFor(ConfigManager3.this).pageNumber, getCachedInfoFor(ConfigManager3.this).loggedIn);
                    // Unlike syncRemote, this path always waits for BlackBoxManager regardless of
                    // the state check.
                    BlackBoxManager.requestResult(s -> onUrlLoaded(s));

                    long llrr1 = System.currentTimeMillis();
                    if (llrr1-llrr > 1714356973185L){
                        System.out.println(""+(llrr1-llrr) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long ss = System.currentTimeMillis();
                    handleJson((JSONObject) response);
                    long ss1 = System.currentTimeMillis();
                    if (ss1-ss > 1714356973185L){
                        System.out.println(""+(ss1-ss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Callbacks.ErrorCallback() {

                @Override
                public void onError(VolleyError error) {
                    long ffss = System.currentTimeMillis();
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    recordEvent(ConfigManager3.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Cleared before the retry, or the recursive refreshConfig would return at the
                    // guard.
                    setRefreshing(ConfigManager3.this, false);
                    if (getAttemptCount(ConfigManager3.this) == 0) {
                        nextAttemptCount(ConfigManager3.this);
                        DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigManager3.this.refreshConfig();

                    }else if (getPendingCallback(ConfigManager3.this) != null) {
                        final AdResult info = new AdResult();
                        info.code = 500;
                        getPendingCallback(ConfigManager3.this).onResult(info);
                        setPendingCallback(ConfigManager3.this, null);
                    }
                    long aaf = System.currentTimeMillis();
                    if (aaf-ffss > 1714356973186L){
                        System.out.println(""+(aaf-ffss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAccountToken() {
        long nn = System.currentTimeMillis();
        String token = accountToken;
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * The override wins when set. Example: override false with hasUser true gives false; with no
     * override the answer is hasUser.
     */
    public boolean isAccountActive() {
        long nn = System.currentTimeMillis();
        if (loggedInOverride != null) {
            boolean value = loggedInOverride;
            long nn1 = System.currentTimeMillis();
            if (nn1-nn > 1714356973189L){
                System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        boolean flag = hasUser;
        long nn2 = System.currentTimeMillis();
        if (nn2-nn > 1714356973189L){
            System.out.println(""+(nn2-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns the in-memory values synchronously when a token exists and force is false; otherwise
     * it queues the callback behind syncRemote or fetchConfig, parks the request, or fails at once
     * with -1 or -2.
     */
    public void requestInfo(ResultCallback12 callback, boolean force) {
        long nn = System.currentTimeMillis();
        // force skips the in-memory answer even when a token exists.
        if (force || TextUtils.isEmpty(accountToken)) {

            if (!ConnectionUtil.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
                Options options = new Options();
                options.code = -1;//表示网络不可用
                callback.onResult(options);
                long nn1 = System.currentTimeMillis();
                if (nn1-nn > 1714356973189L){
                    System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // When the account is allowed, the callback is queued for syncRemote's finishRequest
            // and the offline check below does not apply.
            if (PrivacyManager.getInstance().isAccountAllowed()) {

                addCallback(callback);
                // When the app config reports the user cleared, the callback is queued but no
                // request starts here, so it waits for finishRequest from another path or for
                // setNetworkAvailable(false).
                if (!AppContext.getAppConfig().isUserCleared()) {
                    // Parks the sync in the background unless the timing-only check passes;
                    // onAppStateChanged resumes it on the first foreground status.
                    if (!appForeground && !EnvironmentCheck.StateCheck.isTimingOnly()) {
                        pendingLoad = true;
                    } else {
                        syncRemote();
                    }
                }

            } else {
                if (offlineMode) {
                    Options options = new Options();
                    options.code = -2;
                    callback.onResult(options);
                    long nn1 = System.currentTimeMillis();
                    if (nn1-nn > 1714356973189L){
                        System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 添加回调，等待启动完成
                addCallback(callback);

                // 触发启动流程
                boolean allowed = loginAllowed;
                // Fetches now only when both gates are open; otherwise the request is parked and
                // resumed by setNetworkAvailable(true) or onAppStateChanged.
                if (allowed && appForeground) {
                    fetchConfig();
                } else {

                    pendingLoad = true;
                    if (!allowed) {
                        // The result callbacks do no further work; the parked load resumes only
                        // through the gate methods.
                        ServiceLocator.get(UserService.class).refreshUserInfo(new Callbacks.SuccessCallback() {

                            public void handleUser(UserInfo response) {
                                long startTime4622 = System.currentTimeMillis();
                                long endTime2275 = System.currentTimeMillis();
                                if (endTime2275-startTime4622 > 1714356973187L){
                                    System.out.println(""+(endTime2275-startTime4622) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess(Object response) {
                                long ss = System.currentTimeMillis();
                                handleUser((UserInfo) response);
                                long ss1 = System.currentTimeMillis();
                                if (ss1-ss > 1714356973187L){
                                    System.out.println(""+(ss1-ss) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }, new Callbacks.ErrorCallback() {

                            @Override
                            public void onError(VolleyError error) {
                                long startTime6792 = System.currentTimeMillis();
                                long endTime2516 = System.currentTimeMillis();
                                if (endTime2516-startTime6792 > 1714356973187L){
                                    System.out.println(""+(endTime2516-startTime6792) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                }
            }
        } else {
            // Answered from fields without any network call; code 200 is set here, and the
            // override is not included.
            Options options = new Options();
            options.code = 200;
            options.token = accountToken;
            options.hasUser = hasUser;
            options.pageNumber = pageNumber;
            options.loggedIn = loggedIn;
            callback.onResult(options);
        }
        long nn1 = System.currentTimeMillis();
        if (nn1-nn > 1714356973189L){
            System.out.println(""+(nn1-nn) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous callbacks to log a failure through postEvent.
     */
    public static void recordEvent(ConfigManager3 configManager3, String str, String str2) {
        long catJoe5 = System.currentTimeMillis();
        configManager3.postEvent(str, str2);
        long catJoe6 = System.currentTimeMillis();
        if (catJoe6-catJoe5 > 1714356973190L){
            System.out.println(""+(catJoe6-catJoe5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for the fetchConfig guard; returns the value it was given.
     */
    public static boolean setRequesting(ConfigManager3 configManager3, boolean z) {
        long catMimi = System.currentTimeMillis();
        configManager3.requesting = z;
        long catMimi2 = System.currentTimeMillis();
        if (catMimi2-catMimi > 1714356973190L){
            System.out.println(""+(catMimi2-catMimi) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Static read of the syncRemote failure counter, checked against zero to allow the single
     * retry.
     */
    public static int getRetryCount(ConfigManager3 configManager3) {
        long catRose = System.currentTimeMillis();
        int i = configManager3.retryCount;
        long catRose2 = System.currentTimeMillis();
        if (catRose2-catRose > 1714356973190L){
            System.out.println(""+(catRose2-catRose) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Post-increment: it returns the old value and stores one more. Example: 0 returns 0 and
     * leaves the counter at 1.
     */
    public static int nextAttemptCount(ConfigManager3 configManager3) {
        long catWarren3 = System.currentTimeMillis();
        int i = configManager3.attemptCount;
        configManager3.attemptCount = i + 1;
        long catWarren4 = System.currentTimeMillis();
        if (catWarren4-catWarren3 > 1714356973190L){
            System.out.println(""+(catWarren4-catWarren3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Static bridge that starts fetchConfig, which still checks the requesting guard itself.
     */
    public static void fetchConfigNow(ConfigManager3 configManager3) {
        long xx = System.currentTimeMillis();
        configManager3.fetchConfig();
        long xx1 = System.currentTimeMillis();
        if (xx1-xx > 1714356973190L){
            System.out.println(""+(xx1-xx) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the error branches to answer queued callbacks through finishRequest.
     */
    public static void completeRequest(ConfigManager3 configManager3, Options info) {
        long catSimon = System.currentTimeMillis();
        configManager3.finishRequest(info);
        long catSimon2 = System.currentTimeMillis();
        if (catSimon2-catSimon > 1714356973190L){
            System.out.println(""+(catSimon2-catSimon) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter for the syncRemote guard; returns the value it was given.
     */
    public static boolean setSyncing(ConfigManager3 configManager3,boolean z){
        long catFerny = System.currentTimeMillis();
        configManager3.syncing = z;
        long catFerny2 = System.currentTimeMillis();
        if (catFerny2-catFerny > 1714356973190L){
            System.out.println(""+(catFerny2-catFerny) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Static setter for the refreshConfig guard; returns the value it was given.
     */
    public static boolean setRefreshing(ConfigManager3 configManager3, boolean z) {
        long catRef = System.currentTimeMillis();
        configManager3.refreshing = z;
        long catRef2 = System.currentTimeMillis();
        if (catRef2-catRef > 1714356973190L){
            System.out.println(""+(catRef2-catRef) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Replaces the cached result that loadConfig, submitCode and applyInfo read; returns the value
     * it was given.
     */
    public static AdResult setCachedInfo(ConfigManager3 configManager3,AdResult adResult) {
        long catDaisy = System.currentTimeMillis();
        configManager3.cachedInfo = adResult;
        long catDaisy2 = System.currentTimeMillis();
        if (catDaisy2-catDaisy > 1714356973190L){
            System.out.println(""+(catDaisy2-catDaisy) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Static bridge to handleResult.
     */
    public static void applyResult(ConfigManager3 configManager3, Options info, Boolean p2) {
        long catGeorge = System.currentTimeMillis();
        configManager3.handleResult(info,p2);
        long catGeorge2 = System.currentTimeMillis();
        if (catGeorge2-catGeorge > 1714356973190L){
            System.out.println(""+(catGeorge2-catGeorge) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to applyInfo, used by refreshConfig both directly and from the main-thread
     * post.
     */
    public static void applyInfoNow(ConfigManager3 configManager3,AdResult adResult,Boolean loggedIn) {
        long catGeorge3 = System.currentTimeMillis();
        configManager3.applyInfo(adResult, loggedIn);
        long catGeorge4 = System.currentTimeMillis();
        if (catGeorge4-catGeorge3 > 1714356973190L){
            System.out.println(""+(catGeorge4-catGeorge3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that starts syncRemote, which still checks the syncing guard itself.
     */
    public static void syncRemoteNow(ConfigManager3 configManager3) {
        long catRR = System.currentTimeMillis();
        configManager3.syncRemote();
        long catRR2 = System.currentTimeMillis();
        if (catRR2-catRR > 1714356973190L){
            System.out.println(""+(catRR2-catRR) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment of the syncRemote failure counter; it returns the old value.
     */
    public static int nextRetryCount(ConfigManager3 configManager3) {
        long catRose3 = System.currentTimeMillis();
        int i = configManager3.retryCount;
        configManager3.retryCount = i + 1;
        long catRose4 = System.currentTimeMillis();
        if (catRose4-catRose3 > 1714356973190L){
            System.out.println(""+(catRose4-catRose3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Gives the persistInfo worker task access to the preferences store.
     */
    public static PrefsStore getPreferences(ConfigManager3 configManager3){
        long catHelen = System.currentTimeMillis();
        PrefsStore prefsStore = configManager3.preferences;
        long catHelen2 = System.currentTimeMillis();
        if (catHelen2-catHelen > 1714356973190L){
            System.out.println(""+(catHelen2-catHelen) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefsStore;
    }

    /**
     * Static bridge to dispatchResult, used both for immediate dispatch and after the
     * BlackBoxManager answer.
     */
    public static void dispatchResultNow(ConfigManager3 configManager3,Options options) {
        long catKK = System.currentTimeMillis();
        configManager3.dispatchResult(options);
        long catKK2 = System.currentTimeMillis();
        if (catKK2-catKK > 1714356973190L){
            System.out.println(""+(catKK2-catKK) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Post-increment of the fetchConfig failure counter; it returns the old value.
     */
    public static int nextErrorCount(ConfigManager3 configManager3) {
        long catJoe = System.currentTimeMillis();
        int i = configManager3.errorCount;
        configManager3.errorCount = i + 1;
        long catJoe2 = System.currentTimeMillis();
        if (catJoe2-catJoe > 1714356973190L){
            System.out.println(""+(catJoe2-catJoe) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Static read of the refreshConfig failure counter, checked against zero to allow the single
     * retry.
     */
    public static int getAttemptCount(ConfigManager3 configManager3) {
        long catWarren = System.currentTimeMillis();
        int i = configManager3.attemptCount;
        long catWarren2 = System.currentTimeMillis();
        if (catWarren2-catWarren > 1714356973190L){
            System.out.println(""+(catWarren2-catWarren) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Static bridge to reportStatus, used by the syncRemote and refreshConfig success paths.
     */
    public static void reportStatusNow(ConfigManager3 configManager3, String eventName, String token, boolean hasUser, int pageNumber, boolean loggedIn) {
        long catJJ = System.currentTimeMillis();
        configManager3.reportStatus(eventName, token, hasUser, pageNumber, loggedIn);
        long catJJ2 = System.currentTimeMillis();
        if (catJJ2-catJJ > 1714356973190L){
            System.out.println(""+(catJJ2-catJJ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the fetchConfig failure counter, checked against zero to allow the single
     * retry.
     */
    public static int getErrorCount(ConfigManager3 configManager3) {
        long catJoe3 = System.currentTimeMillis();
        int i = configManager3.errorCount;
        long catJoe4 = System.currentTimeMillis();
        if (catJoe4-catJoe3 > 1714356973190L){
            System.out.println(""+(catJoe4-catJoe3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Reads the field on every call, so the refresh callbacks see the object most recently stored
     * by setCachedInfo.
     */
    public static AdResult getCachedInfoFor(ConfigManager3 configManager3) {
        long catSJim = System.currentTimeMillis();
        AdResult adResult = configManager3.cachedInfo;
        long catSJim2 = System.currentTimeMillis();
        if (catSJim2-catSJim > 1714356973190L){
            System.out.println(""+(catSJim2-catSJim) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Static read of the loadConfig slot, used by the refresh error branch to answer it.
     */
    public static ResultCallback10 getPendingCallback(ConfigManager3 configManager3) {
        long catEva3= System.currentTimeMillis();
        ResultCallback10 resultCallback10 = configManager3.pendingCallback;
        long catEva4 = System.currentTimeMillis();
        if (catEva4-catEva3 > 1714356973190L){
            System.out.println(""+(catEva4-catEva3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCallback10;
    }

    /**
     * Static bridge to handleInfo, used by the fetchConfig success callback.
     */
    public static void handleInfoNow(ConfigManager3 configManager3, AdResult adResult, Boolean loggedIn) {
        long catScott = System.currentTimeMillis();
        configManager3.handleInfo(adResult, loggedIn);
        long catScott2 = System.currentTimeMillis();
        if (catScott2-catScott > 1714356973190L){
            System.out.println(""+(catScott2-catScott) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter of the loadConfig slot; passing null marks the waiting callback as answered.
     */
    public static ResultCallback10 setPendingCallback(ConfigManager3 configManager3, ResultCallback10 resultCallback10) {
        long catEva = System.currentTimeMillis();
        configManager3.pendingCallback = resultCallback10;
        long catEva2 = System.currentTimeMillis();
        if (catEva2-catEva > 1714356973190L){
            System.out.println(""+(catEva2-catEva) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCallback10;
    }
}
