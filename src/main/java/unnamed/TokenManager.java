/*
 * Requests a token for an app token, and an optional key, with a method-1 request. It stores the
 * returned token together with the time it expires, and hasToken, getToken and getRemainingSeconds
 * answer from those two fields. The endpoint and field names come from StringDecoder.decode. Both
 * fields are read and written under the instance lock, and the callback learns whether the new
 * token counts as valid.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app's server for the token that goes with an app token (and key) and keeps it until it expires.
 */
public class TokenManager extends BaseApi {

    private static volatile TokenManager instance;
    private String token;
    /**
     * Wall-clock milliseconds at which the token stops counting as valid; it stays 0 until a
     * response arrives.
     */
    private long expireAt;

    private TokenManager() {
        super(AppBootstrap2.getApplication());
    }

    /**
     * Double-checked lazy creation. Because instance is volatile, other threads see the finished
     * object after it is assigned.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public synchronized boolean hasToken() {
        // Both must hold: a non-empty token and a current time before expireAt.
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expireAt;
    }

    public synchronized long getRemainingSeconds() {
        // Integer division truncates, so 2,500 ms left gives 2. An expired token gives 0, never a
        // negative number.
        return Math.max(0L, (expireAt - System.currentTimeMillis()) / 1000L);
    }

    public synchronized String getToken() {
        return hasToken() ? token : null;
    }

    public void requestAndCache(String appToken, AdRequestHandler.ResultCallback callback) {
        requestAndCacheWithKey(appToken, null, callback);
    }

    public void requestAndCacheWithKey(String appToken, String appKey, AdRequestHandler.ResultCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appToken);
            if (!TextUtils.isEmpty(appKey)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed; the request still goes out with the params set so
            // far.
            e.printStackTrace();
        }
        JsonApiRequest2.newBuilder(mContext)
                .url(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .params(params)
                .successListener(response -> {
                    String newToken = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long expiresIn = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    synchronized (this) {
                        token = newToken;
                        // expiresIn counts seconds: 7200 keeps the token valid for 7,200,000 ms
                        // from now. A missing value reads as 0, which makes hasToken false at
                        // once.
                        expireAt = System.currentTimeMillis() + expiresIn * 1000L;
                    }
                    // Called after the lock is released; hasToken takes the lock again. If the
                    // request fails, the earlier token and expiry are kept, and the callback gets
                    // false with nulls.
                    callback.onResult(hasToken(), newToken, appToken, response);
                })
                .errorListener(error -> callback.onResult(false, null, appToken, null))
                .method(1)
                .build()
                .execute();
    }
}
