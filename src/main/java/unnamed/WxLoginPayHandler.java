/*
 * Bridges the WeChat Open SDK for two flows, login and payment, behind the WxResultListener
 * methods. For login, showAd files the caller's callback in one of two lists by tempFrom. It then
 * reports a stored session, reports a missing app, or sends a SendAuth request, and each outcome
 * goes to the listener that dispatcher picks for tempFrom. For payment, loadAd stores one pending
 * WxPayListener in payCallback and sends a PayReq; handleWxResult later completes and clears it. A
 * pay response is only matched while payCallback is set.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayHandler extends AppContextHolder3 implements WxResultListener {
    /**
     * Callbacks from showAd calls whose tempFrom is anything other than 1; the same list object is
     * passed to dispatcher's constructor.
     */
    private final List<WechatLoginCallback> defaultCallbacks = new ArrayList<>();
    /**
     * Callbacks from showAd calls with tempFrom 1; also passed to dispatcher.
     */
    private final List<WechatLoginCallback> typeOneCallbacks = new ArrayList<>();
    /**
     * Holds the listener given to onAdReady; passed to dispatcher as well.
     */
    private DelegatingLoginListener callbackRegistry = new DelegatingLoginListener();
    private final ResponseListeners dispatcher = new ResponseListeners(defaultCallbacks, typeOneCallbacks, callbackRegistry);

    /**
     * The single pending payment callback: set in loadAd before sending, and cleared after one
     * result or a failed send. A second loadAd before a result replaces it, so the first callback
     * is then never called.
     */
    private WxPayListener payCallback;

    /**
     * Only type-5 responses with a pending payCallback take the payment branch. Everything else
     * goes to the tempFrom login listener, including a type-5 response arriving after payCallback
     * was cleared.
     */
    @Override
    public void handleWxResult(int tempFrom, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        if (resp.getType() == 5 && payCallback != null) {
            int ret;
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Maps the SDK error code to the callback's code: success 0, user cancel 1,
            // communication error 2, anything else 3. For example, a cancelled payment ends in
            // onError(1, ...).
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ret = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ret = 1;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ret = 2;
                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    ret = 3;
                    // For unrecognised codes the SDK's errStr is preferred, with a fixed message
                    // used when errStr is null or empty.
                    errorMsg = (null == resp.errStr || "".equals(resp.errStr)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : resp.errStr;
                    break;
            }

            if (ret == 0) {
                payCallback.onSuccess();
            } else {
                payCallback.onError(ret, errorMsg);
            }
            // Cleared so the same callback is never completed twice; later responses take the
            // login path below.
            payCallback = null;
            long endTime = System.currentTimeMillis();
            long usedTime = endTime - startTime;
            if (usedTime > 1714356972835L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Login responses are routed by tempFrom through dispatcher, which was built from both
        // callback lists and callbackRegistry.
        WechatLoginCallback callback = dispatcher.getListener(tempFrom);
        callback.onResp(resp);
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the callback in callbackRegistry; no request is sent.
     */
    @Override
    public void onAdReady(WechatLoginCallback callback) {
        long startTime = System.currentTimeMillis();
        callbackRegistry.setListener(callback);
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback is filed before any branch, so it is registered on all three paths, including
     * both early returns.
     */
    @Override
    public void showAd(Context context, int tempFrom, WechatLoginCallback callback) {
        long startTime = System.currentTimeMillis();
        if (tempFrom == 1) {
            typeOneCallbacks.add(callback);
        } else {
            defaultCallbacks.add(callback);
        }

        // A logged-in session with user info short-circuits: no WeChat request is made, and the
        // stored profile is reported with count 0.
        UserSession session = ModuleRegistry.get(UserSession.class);
        if (session.isLoggedIn()) {
            UserInfo userInfo = session.getUserInfo();
            if (userInfo != null) {
                reportLoginInfo(tempFrom, userInfo);
                long endTime = System.currentTimeMillis();
                long usedTime = endTime - startTime;
                if (usedTime > 1714356972835L) {
                    System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // When the checked app is not installed, the listener receives a LoginRequest with count
        // -1 instead of an auth request being sent.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LoginRequest config = new LoginRequest();
            config.setCount(-1);
            config.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.warn(null, config.getType());
            onAdError(tempFrom, config);
            long endTime = System.currentTimeMillis();
            long usedTime = endTime - startTime;
            if (usedTime > 1714356972835L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        IWXAPI iwxapi;
        // A new API object is created on each call with the configured WeChat app id; sendReq
        // returns no login result here.
        iwxapi = WXAPIFactory.createWXAPI(context, AppBootstrap2.getAppConfig().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        iwxapi.sendReq(req);
        // tempFrom is written to the activity's static field only after the request is sent, and
        // any later showAd overwrites it.
        WXEntryActivity.tempFrom = tempFrom;
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a LoginRequest to the tempFrom listener's onConfigLoaded. reportLoginInfo uses it for
     * success (count 0) and showAd for the missing-app case (count -1). A null request is replaced
     * with a count -1 request, so the listener always gets an object.
     */
    @Override
    public void onAdError(int tempFrom, LoginRequest loginRequest) {
        long startTime = System.currentTimeMillis();
        if (loginRequest == null) {
            loginRequest = new LoginRequest();
            loginRequest.setCount(-1);

            loginRequest.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        WechatLoginCallback callback = dispatcher.getListener(tempFrom);
        callback.onConfigLoaded(loginRequest);
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the stored profile into a LoginRequest and marks it active with count 0. Sex goes
     * into the descriptor's priority, head image URL into source and WeChat name into name. The
     * access token goes into code, the union id into version and the open id into owner.
     */
    private void reportLoginInfo(int tempFrom, UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        LoginRequest config = new LoginRequest();
        config.setCount(0);
        LoginRequest.Descriptor wxLoginInfo = new LoginRequest.Descriptor();
        wxLoginInfo.setPriority(userInfo.getSex());
        wxLoginInfo.setSource(userInfo.getHeadImgUrl());
        wxLoginInfo.setName(userInfo.getWeixinName());
        config.setDescriptor(wxLoginInfo);
        config.setCode(userInfo.getAccessToken());
        config.setVersion(userInfo.getWeixinUnionId());
        config.setOwner(userInfo.getWeixinOpenId());
        config.setActive(true);
        DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        onAdError(tempFrom, config);
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps tempFrom to a scene code: 1 gives 1 and every other value gives 2, so 0 and 7 both
     * yield 2.
     */
    public static int toSceneCode(int tempFrom) {
        long startTime = System.currentTimeMillis();
        int scene = 1;
        if (tempFrom != 1) {
            scene = 2;
        }
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972834L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scene;
    }

    /**
     * desc is JSON parsed into AppWXPayBean; its appid is used both to create the API object and
     * in the PayReq.
     */
    @Override
    public void loadAd(Context context, String desc, WxPayListener retCallback) {
        long startTime = System.currentTimeMillis();

        AppWXPayBean payInfo = JSON.parseObject(desc, AppWXPayBean.class);
        IWXAPI iwxapi;

        // A missing app reports code 2 at once and leaves payCallback unchanged.
        if (!AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            retCallback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long usedTime = endTime - startTime;
            if (usedTime > 1714356972835L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        iwxapi = WXAPIFactory.createWXAPI(context, payInfo.appid, false);

        // lowest WeChat SDK version that supports payment
        if (iwxapi.getWXAppSupportAPI() >= 570425345) {
            // payCallback is set before sendReq so the later response can find it. If sendReq
            // returns false, code 3 is reported immediately and the field is cleared.
            payCallback = retCallback;

            // Each PayReq field is copied from the bean, with replacePackage supplying
            // packageValue.
            PayReq req = new PayReq();
            req.appId = payInfo.appid;
            req.partnerId = payInfo.partnerId;
            req.prepayId = payInfo.prepayId;
            req.packageValue = payInfo.replacePackage;
            req.nonceStr = payInfo.nonceStr;
            req.timeStamp = payInfo.timestamp;
            req.sign = payInfo.sign;
            if (!iwxapi.sendReq(req)) {
                payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                payCallback = null;
            }
        } else {
            // An app version below the threshold reports code 2, the same code as a missing app,
            // without storing the callback.
            retCallback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long usedTime = endTime - startTime;
        if (usedTime > 1714356972835L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
