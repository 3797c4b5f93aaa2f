/*
 * Bridges the WeChat Open SDK payment flow. startWxPay checks that the installed WeChat supports
 * payment, stores the caller's callback in the shared PayCallbackHolder and sends a PayReq built
 * from PayParams. parsePayResult turns a BaseResp into a (code, message) pair. postPayResult
 * broadcasts a code and message as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付helper
 */

public class WxPayHelper {

    // result code: 0 ok, 1 user cancel, 2 common error, 3 other
    public static Pair<Integer, String> parsePayResult(BaseResp baseResp) {
        String message = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Code 3 remains for any response that is not a pay command and for pay error codes not
        // listed below, for example ERR_AUTH_DENIED.
        int code = 3;
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    message = StringDecoder.decode(new byte[] {}, new byte[] {});
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(new byte[] {}, new byte[] {});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(new byte[] {}, new byte[] {});
                    break;
                default:
                    // For error codes not listed above, the SDK's errStr is used when it is
                    // non-null and non-empty; otherwise a fixed fallback message is used.
                    message = baseResp.errStr != null && !"".equals(baseResp.errStr) ? baseResp.errStr : StringDecoder.decode(new byte[] {}, new byte[] {});
            }
        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent payResultEvent = new PayResultEvent();
        payResultEvent.code = code;
        payResultEvent.message = message;
        // Subscribers registered for PayResultEvent on the default EventBus instance receive the
        // event.
        EventBus.getDefault().post(payResultEvent);
    }

    /***
     * @param params 微信支付需要的参数
     */
    public static void startWxPay(Activity activity, PayParams params, PayCallback callback) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, params.appId, false);
        // getWXAppSupportAPI reports the API level of the installed WeChat; below
        // PAY_SUPPORTED_SDK_INT a payment cannot be requested.
        if (msgApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is stored before sendReq because the payment result is delivered later,
            // outside this method.
            PayCallbackHolder.getInstance().setCallback(callback);
            PayReq payReq = new PayReq();
            payReq.appId = params.appId;
            payReq.partnerId = params.partnerId;
            payReq.prepayId = params.prepayId;
            payReq.packageValue = params.packageValue;
            payReq.nonceStr = params.nonceStr;
            payReq.timeStamp = params.timeStamp;
            payReq.sign = params.sign;
            boolean send = msgApi.sendReq(payReq);
            // When sendReq returns false, the request was not handed to WeChat, so code 3 is
            // reported here.
            if (!send) {
                PayCallbackHolder.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[] {}, new byte[] {})));
                // The stored callback is released once it has been given a result.
                PayCallbackHolder.getInstance().setCallback(null);
            }
        } else {
            PayCallbackHolder.getInstance().getCallback().onResult(Pair.create(3, StringDecoder.decode(new byte[] {}, new byte[] {})));
            PayCallbackHolder.getInstance().setCallback(null);
            ToastHelper.showToast(activity, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
