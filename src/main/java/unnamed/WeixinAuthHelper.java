/*
 * Wraps two Umeng share SDK calls for the WeChat platform, removing its authorization or fetching
 * the user's profile, and reports each outcome through a ResultCallback2. Both calls are
 * asynchronous: the outcome arrives later in the listener, not as a return value. Every forwarding
 * branch checks for a null callback, so callers may pass null to ignore the outcome; onStart is
 * never forwarded.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    public static void deleteWeixinAuth(Activity activity, ResultCallback2 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Success carries no payload; the caller only learns that the authorization
                    // was removed.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The SDK's error code and throwable are dropped here, so the caller gets the
                    // same decoded message for every failure.
                    callback.onError(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void fetchWeixinUserInfo(Activity activity, ResultCallback2 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    LoginResult result = new LoginResult();
                    // Copies eleven profile fields from the SDK's result map by key; a key absent
                    // from the map leaves its field null instead of failing.
                    result.openId = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.unionId = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.accessToken = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.refreshToken = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.expiresIn = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.nickname = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.sex = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.headImgUrl = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.country = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.province = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.city = map.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // The filled LoginResult is the success value here, unlike deleteWeixinAuth,
                    // which passes null.
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message places the SDK's error code between two decoded strings and
                    // appends the throwable's message, or nothing when the throwable is null.
                    callback.onError(StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    // Cancellation is passed on with no data, as in deleteWeixinAuth.
                    callback.onCancel();
                }
            }
        });
    }
}
