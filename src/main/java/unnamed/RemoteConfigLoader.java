/*
 * Lazily created singleton that fetches a user session and a RemoteConfig through AccountApi and
 * caches both in memory and in MMKV. Session requests go requestConfig → fetch, which answers from
 * cachedSession or queues the callback; only the caller that flips loading to true sends a
 * request. Its result is posted through MainThreadPoster to handleLoaded, notifyError or
 * notifyFailure, which clear loading and drain the queue. loadConfig sends its own refresh each
 * call and saves the parsed config for getConfig to read back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigLoader {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile RemoteConfigLoader instance = null;
    private final IPushService pushService;
    private RemoteConfig config;
    private UserInfo2 cachedSession;
    /**
     * Callbacks waiting on the one outstanding device-info request; filled by fetch and cleared
     * only after each queued callback is notified.
     */
    private List<ConfigCallback> pendingCallbacks;
    /**
     * True from the moment fetch starts a request until a completion handler resets it, so
     * concurrent callers share one request.
     */
    private AtomicBoolean loading;

    private RemoteConfigLoader() {
        pendingCallbacks = new ArrayList<>();
        loading = new AtomicBoolean(false);
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Network results go through MainThreadPoster so the handlers reach pendingCallbacks through
     * the same poster that runs fetch.
     */
    private void postError(VolleyError error) {
        MainThreadPoster.post(() -> notifyError(error));
    }

    private void postResponse(JSONObject response) {
        MainThreadPoster.post(() -> handleLoaded(response));
    }

    /**
     * Only drops the reference; the next getInstance builds a fresh loader with an empty queue and
     * no cached config or session.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    public static RemoteConfigLoader getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigLoader.class) {
                if (instance == null) {
                    instance = new RemoteConfigLoader();
                }
            }
        }
        return instance;
    }

    public void onReady(String id) {
    }

    private void saveConfig(RemoteConfig props) {
        this.config = props;
        MMKV store = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String propData = JSON.toJSON(this.config).toString();
        String uid = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug());
        // The key appends uid.hashCode() to a prefix; for a device id of "abc" the suffix is
        // 96354, and a negative hash keeps its minus sign. getConfig reads the same key.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), propData);
    }

    private void clearUserData() {
        Analytics.warmUp();
        ComponentManager.Companion.getInstance().getUserDataService().clear();
    }

    private void handleResponse(ConfigResultCallback callback, JSONObject response) {
        // optString yields an empty string for a missing field, so props is null when the response
        // lacks it; success and failure are both delivered through MainThreadPoster.
        RemoteConfig props = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), RemoteConfig.class);
        if (props == null) {
            if (callback != null) {
                MainThreadPoster.post(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            // The config is stored before the callback is posted, so getConfig already returns it
            // when onSuccess runs.
            saveConfig(props);
            if (callback != null) {
                MainThreadPoster.post(() -> callback.onSuccess(props));
            }
        }
    }

    private void saveCachedSession(String uid, UserInfo2 session) {
        this.cachedSession = session;

        Analytics.trackSimpleEvent(session.userId);

        MMKV store = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sessionData = JSON.toJSON(session).toString();

        // An empty uid from the response falls back to the device id, the same id getCachedSession
        // uses when reading.
        final String userId = TextUtils.isEmpty(uid) ? DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) : uid;
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(userId), sessionData);
    }

    private void notifyError(VolleyError error) {
        loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                // getMessage may be null, so callbacks must accept a null reason.
                callback.onFailure(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void notifyFailure() {
        loading.set(false);

        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    private void handleLoaded(JSONObject response) {
        UserInfo2 session = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        if (session == null) {
            notifyFailure();
            return;
        }
        // The session is cached before loading is cleared and callbacks run, so a callback that
        // calls fetch again is answered from cachedSession instead of being queued into the list
        // being iterated.
        saveCachedSession(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), session);
        loading.set(false);
        for (ConfigCallback callback : pendingCallbacks) {
            if (callback != null) {
                callback.onSuccess(session);
            }
        }
        pendingCallbacks.clear();
    }

    private void fetch(ConfigCallback callback) {
        // Once a session is cached no request is made; a null callback is neither answered nor
        // queued but can still start a request.
        if (cachedSession != null) {
            if (callback != null) {
                callback.onSuccess(cachedSession);
            }
        } else {
            if (callback != null)
                pendingCallbacks.add(callback);
            // compareAndSet lets only the first caller since the last completion send the request;
            // later callers just wait in the queue.
            if (loading.compareAndSet(false, true)) {
                try {
                    AccountApi.getInstance().requestWithDeviceInfo((response) -> {
                        postResponse(response);
                    }, (error) -> {
                        postError(error);
                    });
                } catch (Exception e) {
                    // Without this, loading would stay true after a send failure and later callers
                    // would queue without ever being answered.
                    MainThreadPoster.post(() -> notifyFailure());
                }
            }
        }
    }

    /**
     * Unlike fetch, every call sends its own refresh with no queue or loading flag; a synchronous
     * send failure calls onFailure directly rather than through MainThreadPoster.
     */
    public void loadConfig(ConfigResultCallback callback) {
        try {
            AccountApi.getInstance().requestRefresh((jsonObject) -> handleResponse(callback, jsonObject), (volleyError) -> {
                if (callback != null) {
                    MainThreadPoster.post(() -> callback.onFailure(volleyError.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportUser(String userNo) {
        // A null userNo stores nothing. An empty one skips tracking but is still stored; a
        // non-empty one is tracked only when it differs from the account service's user number.
        if (userNo == null) {
            return;
        }
        String accountUserNo = ComponentManager.Companion.getInstance().getAccountService().getUserNo();
        if (!TextUtils.isEmpty(userNo) && !userNo.equals(accountUserNo)) {
            try {
                JSONObject user = new JSONObject();
                user.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userNo);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferenceStore session = PreferenceStore.getSession(AppHelper.getApplication());
        session.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userNo);
        session.commit2();
    }

    public void authAlipay(Context context, AuthCallback callback) {
        // callback must be non-null: each outcome forwards to it without a check.
        LoginManager.getInstance().loginAlipay(context, new AuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public RemoteConfig getConfig() {
        // Read lazily from the key saveConfig writes; when nothing is stored, config stays null
        // and the next call reads the store again.
        if (config == null) {
            String uid = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug());
            MMKV store = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String propData = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), null);
            config = JSON.parseObject(propData, RemoteConfig.class);
        }
        return this.config;
    }

    public void restoreConfig() {
        try {
            String userNo = PreferenceStore.getAccount(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userNo)) {
                // 未取到时延迟 2 秒再读取一次
                MainThreadPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String userNo = PreferenceStore.getAccount(AppHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        // onReady gets the second read even if it is still null or empty; there is
                        // no further retry.
                        onReady(userNo);
                    }
                }, 2000L);

            } else {
                onReady(userNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void authThirdParty(Context context, ResultCallback2 callback) {
        // Same forwarding as authAlipay, for fetchWeixinUserInfo results; callback must be
        // non-null.
        LoginManager.getInstance().fetchWeixinUserInfo(context, new ResultCallback2() {
            @Override
            public void onSuccess(LoginResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public void requestConfig(ConfigCallback callback) {
        // The cache check and queue update in fetch run inside the task given to
        // MainThreadPoster.execute, not directly on the caller's thread.
        MainThreadPoster.execute(() -> {
            fetch(callback);
        }, false);
    }

    public UserInfo2 getCachedSession() {
        if (cachedSession == null) {
            // Tries the md5-based key saveCachedSession writes, then a key built from
            // uid.hashCode(); if both miss, cachedSession stays null and the next call reads the
            // store again.
            String uid = DeviceInfo3.getOrDefaultId(DebugFlags.isDebug());
            MMKV store = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedSession = JSON.parseObject(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Util.md5(uid), null), UserInfo2.class);
            if (cachedSession == null) {
                cachedSession = JSON.parseObject(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uid.hashCode(), null), UserInfo2.class);
            }
        }
        return cachedSession;
    }
}
