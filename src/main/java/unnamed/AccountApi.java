/*
 * Sends signed HTTPS JSON requests for account operations through a lazily created shared
 * instance. Every request method follows the same path. It builds a signed URL with DeviceInfo3,
 * using either getApiPath through buildSignFromId or getBaseUrl through buildSignString. It starts
 * the body from DeviceInfo3.buildWrappedDeviceJson(context) and adds its own fields under decoded
 * keys. It then wraps the body with wrapResult, puts it in a JsonSignedRequest with the caller's
 * listeners, forces HTTPS, enqueues it through UpdateEntity and returns ApiCall.submit for it.
 * DebugFlags.isDebugEnabled() is read separately for signing and for wrapping in each call.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseRequest {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AccountApi instance;

    /**
     * Binds the request to the application object from AppHelper, which BaseRequest takes as its
     * context.
     */
    public AccountApi() {
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized so the null check and creation happen as one step, and concurrent first callers
     * get the same instance.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) instance = new AccountApi();
        return instance;
    }

    /**
     * Copies seven fields of loginInfo into the body; a null loginInfo throws before anything is
     * sent, and a field holding a null object makes JSONObject.put drop that key rather than send
     * null.
     */
    public ApiCall requestWithUserInfo(LoginResult loginInfo, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.openId);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.nickname);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.headImgUrl);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.unionId);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.sex);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.city);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.province);

        // The body is wrapped with the same debug flag used for the URL, so signing and payload
        // are built in the same mode.
        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        // HTTPS is set before the request reaches UpdateEntity.enqueue, and the same request
        // object is then given to ApiCall.submit for the caller.
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * Sends only the device JSON, signing the URL with the device id from getOrDefaultId and the
     * base URL.
     */
    public ApiCall requestConfig(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isDebugEnabled()), StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * The device id is read once into imei and used both to sign the URL and in the response, so
     * the listener sees the id that signed this request.
     */
    public ApiCall requestWithDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> originSuccessListener, RequestCallbacks.ErrorListener errorListener) throws Exception {

        String imei = DeviceInfo3.getOrDefaultId(DebugFlags.isDebugEnabled());
        String url = DeviceInfo3.buildSignString(imei, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);
        int position = AppPrefs.getInstance().getStoredInt();
        // A stored value of zero or below is left out of the body rather than sent.
        if (position > 0) {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        }
        String userId = ComponentManager.Companion.getInstance().getAccountProvider().getUserId();
        // TextUtils.isEmpty is true for both null and "", so a missing user id adds no key.
        if (!TextUtils.isEmpty(userId)) {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }

        // Unlike the two values above, this flag is always sent, whether true or false.
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.getInstance().isFlagEnabled());

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()), json -> {
            // A failed put is swallowed, so the caller's listener still runs, just without the id.
            try {
                // hand the device id back together with the response
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
            } catch (JSONException e) {
            }
            originSuccessListener.onSuccess(json);
        }, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * Uses only the unionId of loginInfo, unlike requestWithUserInfo, which sends all seven
     * profile fields.
     */
    public ApiCall requestWithLoginResult(LoginResult loginInfo, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.unionId);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * Base for the URLs signed through buildSignString in requestConfig, requestWithDeviceInfo and
     * requestByType.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Path for the URLs signed through buildSignFromId in the remaining request methods.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends the device JSON alone to an API-path URL.
     */
    public ApiCall requestRefresh(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * loginType goes into the body as a JSON number.
     */
    public ApiCall requestByType(int loginType, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isDebugEnabled()),
                StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginType);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }

    /**
     * Same shape as requestRefresh: device JSON alone, signed against the API path.
     */
    public ApiCall requestSimple(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }


    /**
     * Sends both identifiers from authBean; a null authBean throws before the request is built.
     */
    public ApiCall requestAlipayAuth(AlipayAuthBean authBean, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebugEnabled());

        JSONObject request = DeviceInfo3.buildWrappedDeviceJson(context);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);

        JsonSignedRequest jsonRequest = new JsonSignedRequest(url, DeviceInfo3.wrapResult(request, DebugFlags.isDebugEnabled()),
                successListener, errorListener);
        jsonRequest.setUseHttps(true);
        UpdateEntity.enqueue(jsonRequest);
        return ApiCall.submit(jsonRequest);
    }
}
