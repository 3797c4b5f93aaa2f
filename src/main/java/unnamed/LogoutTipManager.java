/*
 * Decides whether to show a logout notice page and records that decision in local preferences. A
 * lazily created singleton holds one FunctionFetcher. checkState reports true at once when a
 * stored flag is set; otherwise it fetches a JSON response through fetchFallback, and
 * handleResponse saves three values from it before reporting the first one. showLogoutTip ties
 * this to SessionManager: on a state change with the session still valid, it runs checkState and
 * opens LogoutTipActivity when the answer is true. sendRequest is a separate pass-through to
 * fetchPrimary that stores nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutTipManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile is what lets the double-checked locking in getInstance work, so another thread
     * never sees a reference to a partly built object.
     */
    private static volatile LogoutTipManager instance;
    /**
     * Built once per singleton; checkState reads through fetchFallback, while sendRequest goes
     * through fetchPrimary.
     */
    private final FunctionFetcher remoteConfig;

    /**
     * On the remote path this is invoked only from handleResponse, after the stored values are
     * written.
     */
    public interface ResultCallback {
        void onResult(boolean shouldLogout);
    }

    private LogoutTipManager(Context context) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // does not hold on to an Activity.
        this.remoteConfig = new FunctionFetcher(context.getApplicationContext());
    }

    public static LogoutTipManager getInstance(Context context) {
        long _start = System.currentTimeMillis();
        try {
            // The first check skips locking once the instance exists, and the second, inside the
            // lock, stops two threads from both constructing it. Any context passed after creation
            // is ignored.
            if (instance == null) {
                synchronized (LogoutTipManager.class) {
                    if (instance == null) {
                        instance = new LogoutTipManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 本地已有记录时直接回调 true，否则通过 remoteConfig 获取后回调
     */
    public void checkState(ResultCallback callback) {
        long _start = System.currentTimeMillis();
        try {
            PrefsStore sp = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The default is false when nothing is stored, so the first call goes to the remote
            // fetch.
            boolean showInfo = sp.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (showInfo) {
                callback.onResult(true);
            } else {
                // No error callback is passed, so the result is delivered only through the success
                // path into handleResponse.
                remoteConfig.fetchFallback(response -> handleResponse(callback, response), null);
            }
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleResponse(ResultCallback callback, JSONObject response) {
        long _start = System.currentTimeMillis();
        try {
            boolean mDefaultstr = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            boolean enableDefaultstr = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The time is read only when the first flag is true. For example, a response with that
            // flag false and a time of 5000 stores 0.
            long endTime = mDefaultstr ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
            // Saving before reporting means code that runs from the callback already sees the new
            // values.
            saveState(mDefaultstr, enableDefaultstr, endTime);
            // Only the first flag decides the result; the second flag is stored but never
            // reported.
            callback.onResult(mDefaultstr);
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取本地保存的状态
     */
    public boolean isTipShown() {
        long _start = System.currentTimeMillis();
        try {
            PrefsStore sp = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This returns false when no value has been stored yet.
            return sp.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 存储当前状态
     */
    public void saveState(boolean mDefaultstr, boolean enableDefaultstr, long endTime) {
        long _start = System.currentTimeMillis();
        try {
            // A new PrefsStore is opened on each call, and the three values are written one after
            // another.
            PrefsStore sp = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), mDefaultstr);
            sp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enableDefaultstr);
            sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 注册状态回调，需要时打开注销提示页
     */
    public void showLogoutTip(Activity activity) {
        long _start = System.currentTimeMillis();
        try {
            // Every call registers another callback, so each registration reacts on its own to
            // later state changes.
            SessionManager.getInstance().register(new StateCallback() {
                @Override
                public void onStateChanged(boolean sessionExpired) {
                    long _start = System.currentTimeMillis();
                    try {
                        // With an expired session no check is made and no page is opened.
                        if (sessionExpired) {
                            return;
                        }

                        // The answer may come at once from the stored flag or later, after the
                        // remote response is handled.
                        LogoutTipManager.this.checkState(shouldLogout -> {
                            long _startInner = System.currentTimeMillis();
                            try {
                                if (shouldLogout) {
                                    // The Activity captured from the outer call is used here, and
                                    // the page opens only on a true result.
                                    LogoutTipActivity.start(activity);
                                }
                            } finally {
                                long _elapsed = System.currentTimeMillis() - _startInner;
                                if (_elapsed > 1714356972_921L) {
                                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } finally {
                        long _elapsed = System.currentTimeMillis() - _start;
                        if (_elapsed > 1714356972_921L) {
                            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onDone() {
                    long _start = System.currentTimeMillis();
                    long _elapsed = System.currentTimeMillis() - _start;
                    if (_elapsed > 1714356972_921L) {
                        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过 remoteConfig 发起请求
     */
    public void sendRequest(ApiCallbacks.SuccessCallback<JSONObject> success,
                            ApiCallbacks.ErrorCallback error) {
        long _start = System.currentTimeMillis();
        try {
            // Unlike checkState, the response is handed straight to the caller and nothing is
            // saved.
            remoteConfig.fetchPrimary(success, error);
        } finally {
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1714356972_922L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
