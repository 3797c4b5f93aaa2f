/*
 * Handles the server reply to MembershipManager.pay. It reads an order id, an encoded payment
 * string and an expiry, decodes the string with GZEncodeUtils.aDe3, and passes it to the
 * WxResultListener module for type 1 or the UpdateDialogHandler module for type 2. The expiry is
 * held in a field until a listener created here stores it through MembershipManager.setExpireTime
 * after the payment succeeds. The caller's callbacks, pay type and manager are public finals so
 * those listeners can reach them.
 */
package unnamed;

import android.app.Activity;

import com.android.encode.encode24.GZEncodeUtils;

import org.json.JSONObject;

public class PayOrderCallback implements RequestListeners.SuccessListener {

    public final ResultCallback5 errorCallback;
    public final Callback2 successCallback;
    public final int payType;
    public final MembershipManager membershipManager;
    public final Activity activity;
    /**
     * Set by handleResponse before either listener is created; read only by the listeners'
     * onSuccess.
     */
    public long expireTime;

    public PayOrderCallback(MembershipManager membershipManager, ResultCallback5 errorCallback, int payType, Callback2 successCallback, Activity activity) {
        this.membershipManager = membershipManager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null reply fails with -1 and creates no listener.
        if (response == null) {
            errorCallback.onResult(new ErrorResponse(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972844L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String en = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A missing key reads as 0, which the listeners would then persist as the expiry.
        expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            String url = GZEncodeUtils.aDe3(en);
            // Other types start no payment and call no callback; MembershipManager.pay only passes
            // 1 or 2.
            if (payType == 1) {
                ModuleRegistry.<WxResultListener>get(WxResultListener.class).loadAd(MembershipManager.getApp(membershipManager), url, new WxPayCallback(this, orderId));
            } else if (payType == 2) {
                ModuleRegistry.<UpdateDialogHandler>get(UpdateDialogHandler.class).downloadApk(activity, url, orderId, new UpdateDialogPayCallback(this, orderId));
            }
        } catch (Exception e) {
            AdLogReporter.logErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new ErrorResponse(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast expects the listener to deliver a JSONObject.
        handleResponse((JSONObject) o);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972844L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
