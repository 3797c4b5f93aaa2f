/*
 * Keeps the signed-in user's UserInfo in memory and decides how to get it. fetchUserInfo returns
 * the in-memory copy if there is one. Otherwise it reuses a persisted copy under 30 minutes old
 * (non-debug builds only) or sends a request through userApi. Callers arriving while a request is
 * pending are queued in successCallbacks and errorCallbacks; setUserInfo and onLoginError drain
 * and clear both queues, so empty queues mean no fetch is in flight. UserInfo, ctime and
 * currentTimeStamp are persisted through MMKV, and the constructor restores the two longs. The
 * loginWithWeixin and loginWithCredentials paths replace userInfo directly and do not drain the
 * queues.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * service that requests info about the currently logged in user
 */
public class UserSessionManager {

    /**
     * Every network call in this class goes through this object; its success and error listeners
     * lead back into the handlers below.
     */
    private final ConfigApi userApi;
    /**
     * Mirrored from userInfo by setUserInfo and handleRefreshResponse. handleBindResponse and
     * handleLoginResponse only ever set it to true. When true, loginWithWeixin returns without
     * sending anything.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Set to true only by onLoginError when no persisted copy can stand in, and reset each time
     * fetchUserInfo starts a request. While it is true, addUserInfoCallback fails new listeners at
     * once instead of queueing them.
     */
    private boolean loginFailed = false;
    /**
     * Listeners waiting on the fetch in flight. They are cleared after every success or error, so
     * each one is called at most once.
     */
    private final List<RequestCallbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<RequestCallbacks.ErrorListener> errorCallbacks;
    /**
     * Null until a fetch, cached load or login succeeds. Once it is set, fetchUserInfo and
     * addUserInfoCallback answer synchronously from it.
     */
    private UserInfo userInfo;
    // 服务器给的用户开始时间
    private long ctime;
    /**
     * Set only through setCurrentTimeStamp, which ignores 0. getTimeStamp prefers it to ctime
     * whenever it is positive.
     */
    private long currentTimeStamp;
    /**
     * Name of the MMKV store read by loadUserInfo, saveCtime, setCurrentTimeStamp and the
     * freshness check in fetchUserInfo.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String currentTimeStampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set when fetchUserInfo serves a fresh persisted copy instead of asking the server;
     * refreshUserInfoIfNeeded consumes it once.
     */
    private boolean needRefresh = false;

    /**
     * Long-lived listeners, unlike the two queues: they are never cleared, so each one hears about
     * every later setUserInfo and every failed fetch.
     */
    private List<LoginListener> userInfoCallbacks;

    /**
     * constructor.
     *
     * @param context application context
     */
    public UserSessionManager(Context context) {
        userApi = new ConfigApi(context);
        successCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
        errorCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
        // MMKV's decodeLong returns 0 for a missing key. On a first run, ctime and
        // currentTimeStamp therefore start at 0, and getTimeStamp returns 0 until one of them is
        // saved.
        MMKV kv = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.currentTimeStamp = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userInfoCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /**
     * IO against the user service
     *
     * @param success success callback
     * @param error   error callback
     */
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error) {
        long mark = System.currentTimeMillis();
        // The answer comes synchronously from memory. The error listener is ignored and nothing is
        // queued.
        if (userInfo != null) {
            if (success != null) success.onSuccess(userInfo);
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Both queues empty means no request is pending, so this caller starts one. If a caller
        // passes two null listeners the queues stay empty, and the next call starts another
        // request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            // The listeners are registered before anything else because setUserInfo delivers
            // results only through the queues, including the synchronous cached path below.
            if (success != null) successCallbacks.add(success);
            if (error != null) errorCallbacks.add(error);
            // Debug builds always go to the network and skip the persisted copy.
            if (!AppBootstrap2.isDebug()) {
                UserInfo ui = loadUserInfo();
                // If no save time was stored, this reads 0, the difference is huge and the cached
                // path is skipped. Example: a copy saved at T and read at T+29 min gives 1,740,000
                // ms < 1,800,000, so it is used; at T+31 min it is not, and a request is sent.
                long lastSaveTime = MmkvHelper2.getMmkv(cacheName).decodeLong(lastSaveTimeKey);
                // cached user info saved less than 30 minutes ago is used without a request
                if (ui != null && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                    DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cached copy may be stale, so refreshUserInfoIfNeeded is armed to fetch
                    // it once later.
                    needRefresh = true;
                    // With cached=true, setUserInfo neither rewrites the persisted copy nor resets
                    // the server time. The save time therefore keeps counting from the last
                    // network save.
                    setUserInfo(ui, true);
                    long elapsed = (System.currentTimeMillis() - mark);
                    if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            // Cleared here so that addUserInfoCallback queues listeners during this new attempt
            // instead of failing them from the last one.
            loginFailed = false;
            // A success reaches setUserInfo through handleLoginSuccess and a failure reaches
            // onLoginError. Both end by clearing the queues, which reopens the check at the top.
            userApi.fetchList(jsonResponse -> handleLoginSuccess(jsonResponse)
                , e -> onLoginError(e));
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A fetch is already in flight, so this caller only joins the queues and is answered when
        // it finishes.
        if (success != null) successCallbacks.add(success);
        if (error != null) errorCallbacks.add(error);
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * IO against the user service
     *
     * @param val     value sent to the user service
     * @param success success callback
     * @param error   error callback
     */
    public void postUserParam(String val, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long mark = System.currentTimeMillis();
        // A loaded user is required. The error listener is dereferenced without a check here, so
        // it must be non-null when userInfo is null.
        if (userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Sends a one-entry map to the service. The response goes only to the caller's listeners
        // and never touches userInfo.
        Map<String, String> keyVal = new HashMap<>();
        keyVal.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        userApi.postParams(keyVal, success, error);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loginWithWeixin(String weixinName, String headUrl, String openId, String accessToken){
        long mark = System.currentTimeMillis();
        // Once bindWeixinFlag is true, nothing is sent and only a log entry is written.
        if (bindWeixinFlag) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A success is handled by handleBindResponse. A failure is only logged, and the caller is
        // not told.
        userApi.postFields(weixinName,
            headUrl,
            openId,
            accessToken,
            bindInfo -> handleBindResponse(bindInfo),
            err -> {
                long mark2 = System.currentTimeMillis();
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                long elapsed = (System.currentTimeMillis() - mark2);
                if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleBindResponse(JSONObject bindInfo) {
        long mark = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bindInfo);
        // userInfo is replaced directly rather than through setUserInfo. Queued listeners,
        // userInfoCallbacks and the server time are left untouched, while the new copy and its
        // ctime are persisted.
        userInfo = JSON.parseObject(bindInfo.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimeStamp() {
        long mark = System.currentTimeMillis();
        // Example: currentTimeStamp 0 and ctime 500 gives 500; if both are 0 the result is 0.
        if (currentTimeStamp > 0) {
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentTimeStamp;
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this.ctime;
    }

    private void handleLoginSuccess(JSONObject jsonObject) {
        long mark = System.currentTimeMillis();
        // cached=false, so setUserInfo applies the server time and persists both ctime and the
        // user info.
        setUserInfo(JSON.parseObject(jsonObject.toString(), UserInfo.class), false);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void setUserInfo(UserInfo ui, boolean cached) {
        long mark = System.currentTimeMillis();
        this.userInfo = ui;
        if (this.userInfo != null) {
            // A usable user marks the network available; onLoginError reverses this when no
            // fallback exists.
            ConfigManager3.getInstance().setNetworkAvailable(true);
            bindWeixinFlag = this.userInfo.isBindWeixinFlag();
            bindAliFlag = this.userInfo.isBindAliFlag();
            // Only data fresh from the server updates the server time and is saved. Cached data is
            // not saved again, so its stored save time is not refreshed.
            if (cached == false) {
                ServerTimeUtil.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            // Pending tracking work is retried once a user is known, for both fresh and cached
            // data.
            AppTracker.getInstance().retryPending();
            for (RequestCallbacks.SuccessListener<UserInfo> success : successCallbacks) {
                if (success != null) success.onSuccess(this.userInfo);
            }
        }
        // The queues are cleared even when ui is null. In that case, queued success and error
        // listeners are dropped without a call, while userInfoCallbacks still receive null.
        successCallbacks.clear();
        errorCallbacks.clear();
        List<LoginListener> list = userInfoCallbacks;
        if (null != list) {
            for (LoginListener callback : list) {
                callback.onSuccess(this.userInfo);
            }
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void saveUserInfo(UserInfo ui) {
        long mark = System.currentTimeMillis();
        // The device id is written onto the object before it is serialized. loadUserInfo later
        // rejects copies carrying another device's id. This changes the passed object, which is
        // usually the live userInfo.
        String id = AppBootstrap2.getDeviceId(AppBootstrap2.getApplication());
        ui.setDeviceId(id);
        // The write runs on a worker task, so the caller does not wait on storage. The object is
        // serialized when the task runs, not when it is queued.
        ThreadUtil.executeTask(new Runnable() {
            @Override
            public void run() {
                long mark = System.currentTimeMillis();
                MMKV kv = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(ui));
                // The current time is stored next to the JSON as a save time.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long elapsed = (System.currentTimeMillis() - mark);
                if (elapsed > 1714356973273L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private UserInfo loadUserInfo() {
        long mark = System.currentTimeMillis();
        try {
            MMKV kv = MmkvHelper2.getMmkv(cacheName);
            String us = kv.decodeString(userInfoKey);
            // A missing or empty entry yields null, which callers treat as having no cache.
            if (!TextUtils.isEmpty(us)) {
                UserInfo ui = JSON.parseObject(us, UserInfo.class);
                String did2 = ui.getDeviceId();
                // cached info saved on another device is not used
                if (TextUtils.isEmpty(did2) || did2.equals(AppBootstrap2.getDeviceId(AppBootstrap2.getApplication()))) {
                    // The stored timestamp is replaced with the local clock at load time.
                    ui.setCurrentTimeStamp(System.currentTimeMillis());
                    long elapsed = (System.currentTimeMillis() - mark);
                    if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ui;
                }
            }
        } catch (Exception e) {
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private void saveCtime(long crt) {
        long mark = System.currentTimeMillis();
        // A 0 ctime, such as from a response without one, leaves both the field and the stored
        // value as they were.
        if (crt == 0L) {
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.ctime = crt;
        MMKV kv = MmkvHelper2.getMmkv(cacheName);
        kv.encode(ctimeKey, this.ctime);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLoginError(VolleyError error) {
        long mark = System.currentTimeMillis();
        // On a network failure, any persisted copy for this device is used, however old. The
        // 30-minute limit applies only in fetchUserInfo.
        UserInfo ui = loadUserInfo();
        if (ui != null) {
            // The fallback goes through setUserInfo, so waiting callers receive a success and
            // loginFailed stays false.
            setUserInfo(ui, true);
        } else {
            // No fallback exists, so later addUserInfoCallback calls fail immediately until the
            // next fetch resets this flag.
            loginFailed = true;
            ConfigManager3.getInstance().setNetworkAvailable(false);
            for (RequestCallbacks.ErrorListener err : errorCallbacks) {
                if (err != null) err.onError(error);
            }
            List<LoginListener> list = userInfoCallbacks;
            if (null != list) {
                for (LoginListener callback : list) {
                    // userInfoCallbacks receive only the error message, and they stay registered.
                    callback.onError(error.getMessage());
                }
            }
        }
        // The queues are cleared on both branches, so the next fetchUserInfo call can start a new
        // request.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleRefreshResponse(JSONObject jsonObject) {
        long mark = System.currentTimeMillis();
        // Only memory and the server time are updated. Nothing is persisted, ctime is unchanged,
        // and no listener is notified.
        UserInfo ui = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (ui != null) {
            userInfo = ui;
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            ServerTimeUtil.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

/**
     * IO against the user service
     *
     * @param success success callback
     * @param error   error callback
     */
    public void refreshUserInfo(RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error) {
        long mark = System.currentTimeMillis();
        // Runs on its own, outside the queues, and leaves userInfo alone; the parsed result goes
        // only to the caller.
        userApi.fetch(jsonResponse -> {
            long mark2 = System.currentTimeMillis();
            if (success != null) {
                success.onSuccess(JSON.parseObject(jsonResponse.toString(), UserInfo.class));
            }
            long elapsed = (System.currentTimeMillis() - mark2);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, e -> {
            long mark3 = System.currentTimeMillis();
            // The error listener is called only when a success listener was given; error must then
            // be non-null.
            if (success != null) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                error.onError(e);
            }
            long elapsed = (System.currentTimeMillis() - mark3);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public UserInfo getUserInfo() {
        long mark = System.currentTimeMillis();
        UserInfo userInfo1 = userInfo;
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userInfo1;
    }

    public void addUserInfoCallback(LoginListener callback) {
        long mark = System.currentTimeMillis();
        // With a user already loaded, the listener is answered at once and not kept.
        if (userInfo != null) {
            callback.onSuccess(userInfo);
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // After a failed fetch with no fallback, the listener gets an immediate error and is not
        // kept.
        if (loginFailed) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (userInfoCallbacks != null) {
            // The listener is kept from now on, so it hears the next result and every one after
            // it.
            userInfoCallbacks.add(callback);
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void refreshUserInfoIfNeeded() {
        long mark = System.currentTimeMillis();
        // The flag is cleared before the request, so repeated calls send at most one refresh per
        // cached serve. Errors are ignored and the flag is not set again, so a failed refresh is
        // not retried.
        if (needRefresh) {
            needRefresh = false;
            userApi.fetchList(jsonResponse -> handleRefreshResponse(jsonResponse),
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long mark4 = System.currentTimeMillis();
                        long elapsed = (System.currentTimeMillis() - mark4);
                        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAliUserId(String userId) {
        long mark = System.currentTimeMillis();
        // Only the in-memory copy changes; nothing is persisted. An empty id or a missing user
        // makes this a no-op.
        if (!TextUtils.isEmpty(userId) && userInfo != null) {
            userInfo.setAliUserId(userId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBindWeixin() {
        long mark = System.currentTimeMillis();
        boolean bindWeixinFlag1 = bindWeixinFlag;
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bindWeixinFlag1;
    }

    public boolean isBindAli() {
        long mark = System.currentTimeMillis();
        boolean bindAliFlag1 = bindAliFlag;
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bindAliFlag1;
    }

 public void loginWithCredentials(LoginRequest profile,
                                     RequestCallbacks.SuccessListener<UserInfo> success,
                                     RequestCallbacks.ErrorListener error) {
        long mark = System.currentTimeMillis();
        // A null profile is reported through error, if given, and no request is sent.
        if (profile == null) {
            if (error != null) {
                error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LoginRequest.Descriptor desc = profile.getDescriptor();
        // A missing descriptor sends empty strings for both the name and the source.
        String mkey = desc != null ? desc.getName() : "";
        String ckey = desc != null ? desc.getSource(): "";
        // The arguments are passed as source, name, owner and version; the success path goes to
        // handleLoginResponse.
        userApi.postFields(ckey,
            mkey,
            profile.getOwner(),
            profile.getVersion(),
            ui -> handleLoginResponse(success, ui),
            err -> {
                long mark2 = System.currentTimeMillis();
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                if (error != null) error.onError(err);
                long elapsed = (System.currentTimeMillis() - mark2);
                if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleLoginResponse(RequestCallbacks.SuccessListener<UserInfo> success, JSONObject jui) {
        long mark = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jui);
        // userInfo is replaced and persisted as in handleBindResponse, bypassing setUserInfo. Only
        // this caller's success listener is told, not the queues or userInfoCallbacks.
        userInfo = JSON.parseObject(jui.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            this.bindWeixinFlag = true;
        }
        if (success != null) success.onSuccess(userInfo);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postUserToken(String token, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long mark = System.currentTimeMillis();
        // Same precondition as postUserParam: with no user loaded, error must be non-null.
        if (userInfo == null) {
            error.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, String> keyVal = new HashMap<>();
        keyVal.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        userApi.postParams(keyVal, success, error);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCurrentTimeStamp(long timeStamp) {
        long mark = System.currentTimeMillis();
        // A 0 value is ignored, so the stored timestamp can never be reset to 0 this way.
        if (timeStamp == 0L) {
            long elapsed = (System.currentTimeMillis() - mark);
            if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.currentTimeStamp = timeStamp;
        // Persisted so that the constructor restores it on the next launch, where it again takes
        // precedence over ctime in getTimeStamp.
        MMKV kv = MmkvHelper2.getMmkv(cacheName);
        kv.encode(currentTimeStampKey, this.currentTimeStamp);
        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCtime() {
        long mark = System.currentTimeMillis();
        // Holds the value restored in the constructor or the last non-zero value passed to
        // saveCtime.
        long ctime = this.ctime;

        long elapsed = (System.currentTimeMillis() - mark);
        if (elapsed > 1714356973274L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctime;
    }
}
