/*
 * Builds and sends a global configuration request in one of two encodings, a GlobalConfigBeanPb
 * protobuf message or a JSON object. Both paths get their URL from getNewUrl, which passes the
 * base URL, the getFunName result and a path argument to DeviceInfoHelper.buildSignature. Both
 * send the app config's supported group packages and the DeliveryTracker count with the same retry
 * policy. The protobuf path converts its response with AdConfigConverter before handing it on,
 * while the JSON path gives its callback the raw JSONObject.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRequest extends BaseHttpApi {
    private static final String logTag = StringDecoder.decode(
        new byte[]{}, new byte[]{});

    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the name that getNewUrl passes to DeviceInfoHelper.buildSignature. It is decoded
     * again on every call rather than cached.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972929L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever DeviceInfoHelper.buildSignature produces from the base URL, getFunName()
     * and the given string, in that argument order. Nothing is cached, so each request computes it
     * again.
     */
    @Override
    public String getNewUrl(String str) {
        long startTime = System.currentTimeMillis();
        String s = DeviceInfoHelper.buildSignature(
            DeviceInfoHelper.getBaseUrl(),
            getFunName(),
            str
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972929L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The callback may be null, and the response is then neither converted nor delivered. Errors
     * go straight to errorListener, which this class passes through without checking.
     */
    public void fetchGlobalConfigPb(RequestCallbacks.SuccessListener<AdConfigResponse2> callback,
                                    RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The message carries the DeliveryTracker count, narrowed with an int cast, and the
        // supported group packages. It is built once and handed to the request builder through
        // setFallbackMessage.
        GlobalConfigBeanPb.Req.Builder pcmBuilder =
                GlobalConfigBeanPb.Req.newBuilder()
                        .setOperationCount((int) DeliveryTracker.getInstance().getCount())
                        .setSupportGroupPackages(AppBootstrap2.getAppConfig().getSupportGroupPackages());
        ((ProtoRequest) ProtoRequest
                .newBuilder(AppBootstrap2.getApplication(),
                        GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setFallbackMessage(pcmBuilder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setListener((RequestCallbacks.SuccessListener<GlobalConfigBeanPb.Resp>) resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // Conversion sits inside the null check, so AdConfigConverter.convertResponse
                    // runs only when a callback will receive the result.
                    if (callback != null) {
                        callback.onResponse(AdConfigConverter.convertResponse(resp));
                    }
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1714356972930L) {
                        System.out.println((callbackEnd - callbackStart)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setParameters(new RetryPolicy(10000, 1, 1.0f))
                .build())
                .send();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSON form of the same request: the success callback gets the response object
     * unconverted, and this class does not check it for null.
     */
    public void fetchGlobalConfigJson(RequestCallbacks.SuccessListener<JSONObject> callback,
                                      RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // A JSONException from put is swallowed. The object already exists before the first put,
        // so the request is still sent with whichever keys were added before the failure.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}),
                    AppBootstrap2.getAppConfig().getSupportGroupPackages());
            // Unlike the protobuf path, the count is put here without an int cast.
            jsonObject.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}),
                    DeliveryTracker.getInstance().getCount());
        } catch (JSONException ignored) {
        }
        ((JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                .url(newUrl)
                .requestData(jsonObject)
                .successListener(callback)
                .errorListener(errorListener)
                .requestMethod(1)
                .retryPolicy(new RetryPolicy(10000, 1, 1.0f))
                .build())
                .execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972930L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
