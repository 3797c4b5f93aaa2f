package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthPlugin extends BaseAuthModule implements AuthApi {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AuthRequester authRequester;

    private long lastRequestTime;


    private void reportError(AuthCallback callback, VolleyError v) {
        long startTime = System.currentTimeMillis();
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        failWith(msg, callback);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    private void parseAuthResult(String authResult, String authInfo) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authResult)) {
            try {
                JSONObject resultJson = new JSONObject(authResult);
                JSONObject responseJson = resultJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String resultCode = responseJson.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                    authRequester.postWithParams(authResult, authInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void doPay(final Activity activity, String alipayInfo, final PayCallback callback, final String authInfo) {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Map<String, String> result = new PayTask(activity).payV2(alipayInfo, true);
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    if (result == null) {
                        callback.onError(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        String status = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            callback.onSuccess();
                        } else {

                            try {
                                int statusCode = Integer.parseInt(status);
                                callback.onError(statusCode, memo);
                            } catch (Exception e) {
                                callback.onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                AlipayAuthPlugin.dispatchParseResult(AlipayAuthPlugin.this, result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), authInfo);
                            } catch (Exception e) {
                            }
                        }
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1714356972830L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });
        } catch (ClassNotFoundException e) {
            callback.onError(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 调起支付宝进行授权
     */
    private void doAuth(final Activity activity,
                        String authInfo,
                        final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (NetworkUtils2.isUriIntentResolvable(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            final Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    AuthInfo authInfo = new AuthInfo(result, true);
                    String res = authInfo.getAppId();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(res)) {

                        String host = authInfo.getHost();
                        String token = authInfo.getSignature();
                        reportStatusFor(AlipayAuthPlugin.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), token, host);

                        AuthRequester authRequester = AlipayAuthPlugin.getAuthRequester(AlipayAuthPlugin.this);
                        authRequester.postWithCallbacks(host, token, jsonObject ->
                                onAuthSuccess(token, callback, host, jsonObject), error ->
                                onAuthError(callback, token, host, error));

                    } else {

                        String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), res, authInfo.getToken());
                        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + res;
                        callback.onFailure(msg2);
                        reportStatusFor(AlipayAuthPlugin.this, 3, msg, null, null);
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1714356972831L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                private void onAuthSuccess(String info, AuthCallback callback, String host, JSONObject jsonObject) {
                    long startTime = System.currentTimeMillis();
                    UserSession userService = ModuleRegistry.get(UserSession.class);
                    userService.setToken(info);

                    AdKey userInfo = new AdKey();
                    userInfo.setValue(info);
                    callback.onSuccess(userInfo);

                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    AlipayAuthPlugin.reportAuthResult(AlipayAuthPlugin.this, true, msg, info, host);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1714356972831L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }

                private void onAuthError(AuthCallback callback, String info, String host, VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    callback.onFailure(msg);
                    AlipayAuthPlugin.reportAuthResult(AlipayAuthPlugin.this, false, msg, info, host);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1714356972831L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });

        } catch (ClassNotFoundException e) {
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onFailure(msg);
                    reportStatusFor(AlipayAuthPlugin.this, 3, msg, null, null);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1714356972831L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void reportStatus(int code, String desc, String token, String host) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            if (!TextUtils.isEmpty(host)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContext.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static AuthRequester getAuthRequester(AlipayAuthPlugin alipayAuthPlugin) {
        long startTime = System.currentTimeMillis();
        AuthRequester result = alipayAuthPlugin.authRequester;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    private void authAsync(final Activity activity,
                           final String authInfo,
                           final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> doAuth(activity, authInfo, callback));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void reportAuthResult(AlipayAuthPlugin alipayAuthPlugin, boolean b, String msg2, String info, String host) {
        long startTime = System.currentTimeMillis();
        alipayAuthPlugin.trackAuthEvent(b, msg2, info, host);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    public static void dispatchParseResult(AlipayAuthPlugin alipayAuthPlugin, String result, String resultStatus) {
        long startTime = System.currentTimeMillis();
        alipayAuthPlugin.parseAuthResult(result, resultStatus);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void trackAuthEvent(boolean success, String msg, String token, String host) {

        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(token)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            if (!TextUtils.isEmpty(host)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppContext.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @Override
    public void showUpdateDialog(Activity activity, boolean updateVersion, AuthCallback callback) {
        long startTime = System.currentTimeMillis();

        UserSession userService = ModuleRegistry.get(UserSession.class);
        if (userService.isGuest()) { // 无需授权
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            trackAuthEvent(true, msg, userService.getUserInfo().getAliUserId(), null);

            AdKey userInfo = new AdKey();
            userInfo.setValue(userService.getUserInfo().getAliUserId());
            callback.onSuccess(userInfo);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356972832L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        this.requestAuth(activity, updateVersion, callback);

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void installApk(Context context, String apkPath) {
        long startTime = System.currentTimeMillis();
        Uri apkUri = Uri.parse(apkPath);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), apkUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void requestAuth(final Activity activity, final boolean updateVersion, final AuthCallback callback) {
        long startTime = System.currentTimeMillis();
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356972832L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        lastRequestTime = System.currentTimeMillis();

        authRequester.getWithCallbacks(jsonObject -> onServerResponse(updateVersion, activity, callback, jsonObject), v -> reportError(callback, v));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void reportStatusFor(AlipayAuthPlugin alipayAuthPlugin, int i, String msg, String info, String host) {
        long startTime = System.currentTimeMillis();
        alipayAuthPlugin.reportStatus(i, msg, info, host);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void failWith(final String msg, final AuthCallback callback) {

        long startTime = System.currentTimeMillis();
        callback.onFailure(msg);
        reportStatus(3, msg, null, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    private void onServerResponse(boolean updateVersion, final Activity activity, final AuthCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String orderInfo = ResponseUtils.decode(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (!orderInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (updateVersion) {
                        orderInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        orderInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                authAsync(activity, orderInfo, callback);
            } else {
                String err = StringDecoder.decode(new byte[]{}, new byte[]{});
                failWith(err, callback);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            String err = StringDecoder.decode(new byte[]{}, new byte[]{});
            failWith(err, callback);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        super.setApplication(application);
        this.authRequester = new AuthRequester(context);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void downloadApk(final Activity activity, final String alipayInfo, final String authInfo, final PayCallback callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> doPay(activity, alipayInfo, callback, authInfo));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356972832L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }



}
