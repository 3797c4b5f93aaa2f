/*
 * loginAlipay and cancelAuth report to an AuthCallback. loginWeixin takes a code and an optional
 * LoginCallback. The delete and fetch methods report through ResultCallback2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 第三方账号（支付宝、微信）登录与授权
 */
public interface LoginApi {
    void loginAlipay(Context context, AuthCallback authCallback);

    void loginWeixin(String code, Context context, @Nullable LoginCallback callback);

    void cancelAuth(Context context, AuthCallback authCallback);

    void deleteWeixinAuth(Context context, ResultCallback2 resultCallback2);

    void fetchWeixinUserInfo(Context context, ResultCallback2 resultCallback2);
}
