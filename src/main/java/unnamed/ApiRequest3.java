/*
 * Singleton client on BaseApi that sends user feedback and fetches a remote configuration object.
 * Both calls build their endpoint through getUrl, which passes the app key, getFunName and a
 * per-call query fragment to DeviceInfoHelper.buildSignature. sendFeedback posts a JSON body built
 * from its arguments and only logs the outcome. fetchConfig loads a string through
 * StringCacheRequest, pulls one nested object out of it and hands that object to the caller's
 * success or error callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 extends BaseApi {

    public static ApiRequest3 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is created when InstanceHolder is first loaded, so getInstance returns the same
     * object on every call without explicit locking.
     */
    public static class InstanceHolder {
        private static final ApiRequest3 INSTANCE = new ApiRequest3();

        private InstanceHolder() {}

        public static ApiRequest3 getInstance() {
            return INSTANCE;
        }
    }

    public ApiRequest3() {
        super(AppBootstrap2.getApplication());
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl(String utm) {
        return DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAppKey(), getFunName(), utm);
    }

    public void sendFeedback(String feedbackInfo, String phoneNumber, String campaignId) {
        // Returns before any URL or body is built when the app config's clearUserData reports
        // true, so no request is sent.
        if (AppBootstrap2.getAppConfig().clearUserData()) {
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), feedbackInfo);
            // The phone entry is skipped for null or empty input, while feedbackInfo and
            // campaignId are always put; org.json's put with a null value removes the key instead
            // of storing it.
            if (!TextUtils.isEmpty(phoneNumber)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phoneNumber);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), campaignId);

            // Both listeners only write a debug line, so the caller never learns the result; the
            // request is configured with one retry.
            requestBuilder()
                    .setUrl(url)
                    .setParams(params)
                    .setListener(jsonObject -> {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setErrorListener(volleyError -> {
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                    })
                    .setRetryCount(1).build().execute();
        } catch (Exception e) {
            // A JSONException from put, or any failure while building or executing the request,
            // ends here and is only printed.
            e.printStackTrace();
        }
    }

    public void fetchConfig(final String identifier,final ApiCallbacks.SuccessCallback<JSONObject> success, final ApiCallbacks.ErrorCallback failure) {
        // A non-empty config token takes precedence; otherwise the identifier from AppBootstrap2
        // becomes the id in the query fragment.
        String myCid = TextUtils.isEmpty(AppBootstrap2.getConfigToken()) ? AppBootstrap2.getIdentifier() : AppBootstrap2.getConfigToken();
        String utmFormatter = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getPlatformName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + myCid;
        // The identifier segment is appended only when non-empty, so the signed URL differs
        // between the two cases.
        if (!TextUtils.isEmpty(identifier)) {
            utmFormatter += StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier;
        }
        ((StringCacheRequest) StringCacheRequest.newBuilder(AppBootstrap2.getApplication())
                .setUrl(getUrl(utmFormatter))
                .setListener(s -> {
                    try {
                        JSONObject result = new JSONObject(s);
                        // A missing or non-object value here and unparseable text below both go to
                        // failure, so each response ends in exactly one callback.
                        JSONObject obj = result.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (obj == null) {
                            failure.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            return;
                        }
                        success.onResult(obj);
                    } catch (JSONException e) {
                        failure.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                })
                .setErrorListener(volleyError -> failure.onError(volleyError))
                .build()).enqueue();
    }
}
