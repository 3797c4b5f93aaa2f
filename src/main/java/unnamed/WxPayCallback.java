/*
 * Receives the outcome of a type 1 payment started through WxResultListener.loadAd and handles it
 * the same way as the type 2 listener. Errors are logged, forwarded and reported with their code.
 * Success persists the expiry from PayOrderCallback, returns a PayResult with the order id and
 * reports code 200 with an empty message.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class WxPayCallback implements WxPayListener {

    public final String orderId;
    public final PayOrderCallback payOrderCallback;

    public WxPayCallback(PayOrderCallback payOrderCallback, String orderId) {
        this.payOrderCallback = payOrderCallback;
        this.orderId = orderId;
    }

    @Override
    public void onError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogReporter.logErrorCode(code, message);
        // The event report follows the caller's error callback and carries the same code and
        // message.
        payOrderCallback.errorCallback.onResult(new ErrorResponse(code, message));
        MembershipManager.reportEventOf(payOrderCallback.membershipManager, orderId, payOrderCallback.payType, code, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972843L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogReporter.logInfoMessage(orderId);

        // Persisting before notifying lets the caller's success handler read the new membership
        // through queryMemberInfo right away.
        MembershipManager.setExpireTime(payOrderCallback.membershipManager, payOrderCallback.expireTime);
        FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
        payResult.setOrderId(orderId);
        payOrderCallback.successCallback.onSuccess(payResult);
        MembershipManager.reportEventOf(payOrderCallback.membershipManager, orderId, payOrderCallback.payType, 200, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972843L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
