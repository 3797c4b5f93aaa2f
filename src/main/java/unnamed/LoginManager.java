/*
 * Routes Alipay login and WeChat login, profile and de-authorization requests to their helper
 * classes through one shared instance. The entry points resolve the context to an Activity,
 * directly or through fetchWeixinUserInfo. They fall back to the current activity from
 * ActivityProvider and return silently when there is neither. Alipay login and the profile fetch
 * report a decoded error message to their callback when permission is missing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录 manager，实现以下三个 interface
 */
public class LoginManager implements LoginApi, ShareApi {

    /**
     * Private so that the only instance is the one held by InstanceHolder.
     */
    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * authCallback is not checked for null and is called here only on the permission failure; a
     * null context or a missing activity returns without calling it.
     */
    @Override
    public void loginAlipay(Context context, AuthCallback authCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityProvider.getInstance().getCurrentActivity();
        }
        if (activity == null) {
            return;
        }
        // Uses the context-free permission check, unlike the WeChat paths, which check against a
        // context.
        if (!AppHelper.isPermissionGrantedDefault()) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayLoginHelper.login(activity, authCallback);
    }

    /**
     * Does nothing, and tells callback nothing, unless permission is granted for the context.
     * Cancellation and errors are reported to callback as onError, while success only reaches the
     * listener's base handling.
     */
    @Override
    public void loginWeixin(String code, Context context, @Nullable LoginCallback callback) {
        if (AppHelper.isPermissionGranted(context)) {
            if (callback != null) {
                callback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            fetchWeixinUserInfo(context, new LoginListener2() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    super.onSuccess(loginResult);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void cancelAuth(Context context, AuthCallback authCallback) {
    }

    /**
     * Resolves an activity like the other entry points but does no permission check before
     * delegating.
     */
    @Override
    public void deleteWeixinAuth(Context context, ResultCallback2 resultCallback2) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityProvider.getInstance().getCurrentActivity();
        }
        if (activity == null) {
            return;
        }
        WeixinAuthHelper.deleteWeixinAuth(activity, resultCallback2);
    }

    @Override
    public void fetchWeixinUserInfo(Context context, ResultCallback2 resultCallback2) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityProvider.getInstance().getCurrentActivity();
        }
        if (activity == null) {
            return;
        }
        if (!AppHelper.isPermissionGranted(activity)) {
            resultCallback2.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.fetchWeixinUserInfo(activity, resultCallback2);
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }
}
