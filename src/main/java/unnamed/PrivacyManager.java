/*
 * Singleton that decides whether the privacy consent dialog must be shown, records acceptance both
 * in memory and in a PrefsStore, and handles revoking consent. Consent checks run through
 * ensurePrivacyPolicy, which may ask ConfigManager3 for account info before picking between
 * showing the dialog and auto-recording acceptance. The dialog itself is shown through a
 * SessionManager callback. fetchConfig sends the stored configUrl to ApiRequest3, and handleConfig
 * saves the returned URL for the next fetch. Every method wraps its body in try/finally timing
 * that prints the elapsed milliseconds only when they exceed a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Holds two separate flags: policyAccepted is persisted and loaded at construction, while
 * privacyAgreed lives only in memory and starts false on each process start.
 */
public class PrivacyManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PrivacyManager instance;
    private String uniqueId;       // 本地生成并持久化的唯一标识
    private boolean privacyAgreed = false;
    /**
     * Bound once at construction; isAccountAllowed and ensurePrivacyPolicy read the account token
     * from it on each call.
     */
    private final ConfigManager3 userInfo = ConfigManager3.getInstance();
    private final PrefsStore storage;         // 持久化存储
    private boolean policyAccepted; // 是否已确认过政策
    /**
     * Starts as whatever string storage held, possibly null, and is replaced in memory and in
     * storage by each successful handleConfig.
     */
    private String configUrl;                // 拉取配置时使用，随返回结果更新

    // 私有构造：初始化存储和读取状态
    private PrivacyManager() {
        // The store is built from the Application that AppBootstrap2 returns at the moment of
        // first getInstance, and both persisted values are read once here and cached in fields.
        Application app = AppBootstrap2.getApplication();
        storage = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyAccepted = storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            if (instance == null) {
                synchronized (PrivacyManager.class) {
                    if (instance == null) {
                        instance = new PrivacyManager();
                    }
                }
            }
            return instance;
        } finally {
            // The finally block runs after the return value is computed, so the timing never
            // changes what the method returns.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：判断是否仍需处理隐私政策（已同意时返回 false）
    public boolean checkPrivacy(Options options) {
        long startTime = System.currentTimeMillis();
        try {
            boolean result;
            // Decision order: stored acceptance wins, then the account check. Example: not
            // accepted, account allowed, options disabled gives false; account not allowed gives
            // true whatever options say.
            if (policyAccepted) {
                result = false; // 已同意政策，无需再检测
            } else if (isAccountAllowed()) {
                result = options.getEnabled();
            } else {
                result = true;
            }
            return result;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：获取政策是否已同意
    public boolean getPolicyAccepted() {
        long startTime = System.currentTimeMillis();
        try {
            return policyAccepted;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：更新同意状态，由 true 变为 false 时通知上报模块并按需请求配置
    public void setPrivacyAgreed(boolean agreed, boolean fetchConfig) {
        long startTime = System.currentTimeMillis();
        try {
            // The previous value is kept so that the side effects run only on a true-to-false
            // transition; false-to-false or any change to true only stores the new value.
            boolean prevAgreed = privacyAgreed;
            privacyAgreed = agreed;
            if (prevAgreed && !agreed) {
                // Both reporters receive the new value, which is always false on this path.
                EventReporter8.getInstance().flushQueue(agreed);
                EventReporter6.getInstance(AppBootstrap2.getApplication()).flushPending(agreed);
                // 若需要，重新请求配置
                if (fetchConfig && !ConfigManager3.getInstance().readStoredFlag()) {
                    ConfigManager3.getInstance().requestInfo(new ResultCallback12() {
                        @Override
                        public void onResult(Options info) {
                            long callStart = System.currentTimeMillis();
                            long callDuration = System.currentTimeMillis() - callStart;
                            if (callDuration > 1714356973192L) {
                                System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, true);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：获取隐私政策是否已同意
    public boolean getPrivacyAgreed() {
        long startTime = System.currentTimeMillis();
        try {
            return privacyAgreed;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：检查隐私政策并调用回调
    public void ensurePrivacyPolicy(Activity activity, PrivacyResultListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            // 检查是否已显示注销提示
            if (SessionManager.getInstance().isLogoutTipShown()) {
                SessionManager.getInstance().attachActivity(activity, listener);
                return;
            }
            // 若政策已接受，直接重置
            if (policyAccepted) {
                listener.onReset();
                return;
            }
            // 如果配置已加载，直接显示隐私弹窗；否则按账户信息处理
            if (AppBootstrap2.getAppConfig().isConfigLoaded()) {
                showPrivacyDialog(activity, listener);
                BlackBoxManager.setTimeoutMillis(2000L);
            } else if (TextUtils.isEmpty(userInfo.getAccountToken())) {
                // 请求配置信息
                userInfo.requestInfo(new ResultCallback12() {
                    @Override
                    public void onResult(Options info) {
                        long callStart = System.currentTimeMillis();
                        // Allowed and enabled shows the dialog; allowed but disabled records
                        // acceptance without any dialog and resets; not allowed always shows the
                        // dialog.
                        if (isAccountAllowed()) {
                            if (info.getEnabled()) {
                                showPrivacyDialog(activity, listener);
                            } else {
                                recordPolicyAccepted();
                                listener.onReset();
                            }
                        } else {
                            showPrivacyDialog(activity, listener);
                        }
                        long callDuration = System.currentTimeMillis() - callStart;
                        if (callDuration > 1714356973192L) {
                            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, false);
            } else {
                // With a token present, an allowed but inactive account is treated as accepted
                // without a dialog; every other case shows the dialog.
                if (isAccountAllowed()) {
                    if (!userInfo.isAccountActive()) {
                        recordPolicyAccepted();
                        listener.onReset();
                        return;
                    }
                    showPrivacyDialog(activity, listener);
                } else {
                    showPrivacyDialog(activity, listener);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：从网络拉取配置信息
    public void fetchConfig(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Item 1 is marked as passed before the request is sent, so it stays marked even if
            // the request fails.
            StandardGate.markItemPassed(1);
            // Success goes to handleConfig on the response JSON; the error callback only times
            // itself, so a failed fetch leaves configUrl unchanged.
            ApiRequest3.getInstance().fetchConfig(configUrl,
                    response -> handleConfig(activity, response),
                    error -> {
                        long callStart = System.currentTimeMillis();
                        long callDuration = System.currentTimeMillis() - callStart;
                        if (callDuration > 1714356973193L) {
                            System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：获取唯一标识（为空时自动生成并保存）
    public String getUniqueId() {
        long startTime = System.currentTimeMillis();
        try {
            // Storage is re-read on every call and overwrites the field, so the id is generated
            // once and then returned unchanged for as long as storage keeps it.
            uniqueId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(uniqueId)) {
                uniqueId = IdGenerator.generateUniqueId();
                storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
            }
            return uniqueId;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：获取当前隐私政策版本号
    public int getPolicyVersion() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns the constant 0 whatever has been accepted or stored.
            return 0;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：展示“撤回隐私政策”对话框
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // The first callback only times itself; the second does all the work.
            RevokePrivacyPolicyDialog.show(activity, () -> {
                long callStart = System.currentTimeMillis();
                long callDuration = System.currentTimeMillis() - callStart;
                if (callDuration > 1714356973193L) {
                    System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, new Runnable() {
                @Override
                public void run() {
                    long innerStart = System.currentTimeMillis();
                    // The ad source config is notified only when both the app config and its ad
                    // source config are non-null, and always before the logout starts.
                    AdSdk2 appConfig = AppBootstrap2.getAppConfig();
                    if (appConfig != null && appConfig.getAdSourceConfig() != null) {
                        appConfig.getAdSourceConfig().onDone();
                    }
                    performLogout(activity);
                    long innerDuration = System.currentTimeMillis() - innerStart;
                    if (innerDuration > 1714356973193L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 内部方法：执行注销或退出操作
    private void performLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Only the stored values are cleared; the in-memory policyAccepted and configUrl keep
            // their old values until the process exits.
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // Teardown order: logout handling, SessionManager flag reset and dismissal, finishing
            // every activity, then the exit.
            LogoutTipActivity.logoutOperating(activity);
            SessionManager.getInstance().setLogoutTipShown(false);
            SessionManager.getInstance().dismissAll(false);
            ActivityUtils.finishAllActivities();
            // The exit is posted to the main thread 100 ms later rather than called directly, so
            // the finish calls above run first.
            ThreadUtil.postMainDelayed(() -> {
                long callStart = System.currentTimeMillis();
                System.exit(0);
                long callDuration = System.currentTimeMillis() - callStart;
                if (callDuration > 1714356973193L) {
                    System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 100L);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 内部方法：显示隐私政策弹窗（初始同意流程）
    private void showPrivacyDialog(Activity activity, PrivacyResultListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            // The dialog is not shown directly: SessionManager decides through onStateChanged,
            // where true takes the same attachActivity path as a shown logout tip.
            SessionManager.getInstance().register(new StateCallback() {
                @Override
                public void onStateChanged(boolean state) {
                    long callStart = System.currentTimeMillis();
                    if (state) {
                        SessionManager.getInstance().attachActivity(activity, listener);
                    } else {
                        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                        // The listener receives 0 when the dialog is about to show, 1 on agreement
                        // and 2 on refusal.
                        listener.onStateChanged(0);
                        dialog.show(new Runnable() {
                            @Override
                            public void run() {
                                // 用户同意
                                long innerStart = System.currentTimeMillis();
                                // Acceptance is persisted before the listener is told, so a
                                // listener that calls getPolicyAccepted during onStateChanged(1)
                                // or onReset already sees true.
                                recordPolicyAccepted();
                                // Passing false triggers the flush and config request only if
                                // privacyAgreed was true beforehand; otherwise this just stores
                                // false.
                                setPrivacyAgreed(false, true);
                                listener.onStateChanged(1);
                                listener.onReset();
                                long innerDuration = System.currentTimeMillis() - innerStart;
                                if (innerDuration > 1714356973192L) {
                                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // 用户拒绝
                                long innerStart = System.currentTimeMillis();
                                // Refusal records nothing, so policyAccepted stays false and the
                                // next ensurePrivacyPolicy call goes through the whole check
                                // again.
                                listener.onStateChanged(2);
                                long innerDuration = System.currentTimeMillis() - innerStart;
                                if (innerDuration > 1714356973192L) {
                                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                    long callDuration = System.currentTimeMillis() - callStart;
                    if (callDuration > 1714356973192L) {
                        System.out.println(callDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDone() {
                    long doneStart = System.currentTimeMillis();
                    long doneDuration = System.currentTimeMillis() - doneStart;
                    if (doneDuration > 1714356973192L) {
                        System.out.println(doneDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 公共方法：根据配置判断当前账户是否允许
    public boolean isAccountAllowed() {
        long startTime = System.currentTimeMillis();
        try {
            // A null app config counts as allowed; otherwise a token listed in getSplashEnabledRaw
            // denies, and failing that only log level 0 allows.
            AdSdk2 config = AppBootstrap2.getAppConfig();
            if (config != null) {
                // An empty account token skips the list, so the result then depends only on the
                // log level. Example: token listed gives false even with level 0; token not listed
                // with level 1 also gives false.
                if (config.getSplashEnabledRaw() != null && !TextUtils.isEmpty(userInfo.getAccountToken())) {
                    for (String token : config.getSplashEnabledRaw()) {
                        if (userInfo.getAccountToken().equals(token)) {
                            return false;
                        }
                    }
                }
                boolean allowed = config.getLogLevel() == 0;
                return allowed;
            } else {
                return true;
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 内部方法：解析从后端拉取的配置并展示必要的弹窗
    private void handleConfig(Activity activity, JSONObject config) {
        long startTime = System.currentTimeMillis();
        try {
            // Missing keys give false for the flag, and optString returns an empty string rather
            // than null, so an absent URL stores an empty string.
            boolean forceUpdate = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            String newConfigUrl = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String policyExtUrl = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The in-memory URL is replaced before the dialog is shown, and the stored copy is
            // written afterwards.
            configUrl = newConfigUrl;
            if (forceUpdate) {
                PrivacyPolicyVChangeDialog.show(activity, policyExtUrl);
            }
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newConfigUrl);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 内部方法：记录用户已同意隐私政策
    private void recordPolicyAccepted() {
        long startTime = System.currentTimeMillis();
        try {
            // Field and storage are updated together, so this instance and the next construction
            // both see the policy as accepted.
            policyAccepted = true;
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973193L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
