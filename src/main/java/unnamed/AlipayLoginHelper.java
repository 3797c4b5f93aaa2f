/*
 * Runs an Alipay authorization login and reports how it ended through an AuthCallback.
 * AccountApi.requestSimple fetches a JSON response, and the success handler takes an encoded
 * string from a nested object, Base64-decodes and decrypts it with ByteDecryptor, and passes the
 * UTF-8 text to the Alipay SDK's AuthTask.authV2. The returned map is wrapped in an AuthResult and
 * matched against the decoded status and result constants, and each branch then calls one of the
 * null-tolerant onSuccess, onCancel or onError helpers. Request errors pass their message to
 * onError, and exceptions thrown while the request is started are caught and reported as an error.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权辅助类
 * 封装请求授权信息、解密及支付宝授权结果解析逻辑
 */
public class AlipayLoginHelper {

    /**
     * Decoded once when the class loads and shared by every call.
     */
    private static final String RESPONSE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Status values compared against AuthResult.getMainId() to choose among the success, cancel
     * and failure branches.
     */
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String STATUS_CANCEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String STATUS_FAILURE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Result values compared against AuthResult.getAppUrl(). Success needs both the status and
     * this value to match.
     */
    private static final String RESULT_SUCCESS_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_SUCCESS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String RESULT_FAILURE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String ERROR_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The callback may be null. Each of these three helpers then does nothing, so login can be
     * called without a listener.
     */
    private static void onSuccess(AuthCallback callback, AlipayAuthBean alipayAuthBean) {
        if (callback != null) {
            callback.onSuccess(alipayAuthBean);
        }
    }

    private static void onError(AuthCallback callback, String str) {
        if (callback != null) {
            callback.onError(str);
        }
    }

    private static void onCancel(AuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Reports the outcome only through the callback and returns nothing, so callers must not rely
     * on a result being set when this method returns.
     */
    public static void login(Activity activity, AuthCallback callback) {
        try {
            AccountApi.getInstance().requestSimple(jSONObject -> {
                // A response without the nested object ends the flow with an error before any
                // decoding or SDK call.
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (optJSONObject == null) {
                    onError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                String optString = optJSONObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                optJSONObject.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // An empty or missing string is reported as an error and is never passed to
                // Base64.decode.
                if (TextUtils.isEmpty(optString)) {
                    onError(callback, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                // Flag 0 is Base64.DEFAULT. The decoded bytes are decrypted and read as UTF-8 to
                // give the authorization info string that authV2 expects.
                byte[] decrypt = ByteDecryptor.decrypt(Base64.decode(optString, 0));
                String str = new String(decrypt, StandardCharsets.UTF_8);

                AuthTask authTask = new AuthTask(activity);
                // The true argument lets the SDK show its loading UI. The call blocks until the
                // user finishes or leaves the Alipay flow.
                Map<String, String> authV2 = authTask.authV2(str, true);
                AuthResult authResult = new AuthResult(authV2, true);
                String resultStatus = authResult.getMainId();
                // Both the status and the result value must match. If only the status matches,
                // control falls through to the cancel, failure and result checks below.
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS) && TextUtils.equals(authResult.getAppUrl(), RESULT_SUCCESS)) {
                    // Both values are needed to build an AlipayAuthBean, so a success result with
                    // either value empty is reported as an error instead.
                    if (!TextUtils.isEmpty(authResult.getVideoUrl()) && !TextUtils.isEmpty(authResult.getImageUrl())) {
                        onSuccess(callback, new AlipayAuthBean(authResult.getVideoUrl(), authResult.getImageUrl()));
                        return;
                    } else {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        onError(callback, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        return;
                    }
                }

                // Cancel is checked before failure, and anything matching neither falls to the
                // result-value check below.
                if (TextUtils.equals(resultStatus, STATUS_CANCEL)) {
                    onCancel(callback);
                    return;
                }
                if (TextUtils.equals(resultStatus, STATUS_FAILURE)) {
                    onError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 业务处理失败
                if (TextUtils.equals(authResult.getAppUrl(), RESULT_FAILURE)) {
                    onError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    onError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // A request-level error passes its message through unchanged, which may be null.
                onError(callback, error.getMessage());
            });
        } catch (Exception e) {
            e.printStackTrace();
            onError(callback, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
