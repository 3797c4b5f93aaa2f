/*
 * Builds and sends this client's ad server requests: an ad request and an operation-count post
 * with JSON bodies, a position config request with a protobuf body, and two POSTs whose JSON body
 * is empty. Each request method first picks one of two endpoint names, depending on whether the
 * app config is enabled. It then turns that name into a URL through getNewUrl, which combines the
 * base URL, getFunName and the name via DeviceInfoHelper.buildSignature. Request bodies read
 * shared state from DeliveryTracker (the operation count), AdCacheStore (known positions and
 * strategy ids) and AdVersionRegistry (the client's target code). Results and failures arrive
 * later through the caller's listeners once send is called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置网络请求类
 */
public class AdConfigClient extends BaseHttpApi {

    private static final String cachedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * Supplies the function segment that getNewUrl passes to buildSignature, between the base URL
     * and the endpoint name, as this client's override of BaseHttpApi.
     */
    @Override
    public String getFunName() {
        long start2 = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972931L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Every request method in this class routes its endpoint name through here, so a change to how
     * the signature is built affects all of them at once.
     */
    @Override
    public String getNewUrl(String function){
        long start2 = System.currentTimeMillis();
        String urlSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getBaseUrl(), getFunName(), function);
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972931L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlSignature;
    }

    /**
     * 发送广告请求
     * @param positionId 广告位id
     */
    public void postAdRequest(String positionId, String sessionId, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        String url;

        // The app config's enabled flag only chooses which endpoint name is used; both branches
        // still build the URL through getNewUrl.
        if (AppBootstrap2.getAppConfig().isEnabled()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final String url2 = url;
        // JSONObject.put can throw JSONException, and building or sending can throw too; any
        // Exception in this block is wrapped in a VolleyError and given to errorListener rather
        // than thrown to the caller, so errorListener must not be null.
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                positionId);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetworkTypeHelper.getNetworkTypeName(AppBootstrap2.getApplication()));

            // Sends the current operation count kept by DeliveryTracker, the same value
            // postOperationCount sends on its own.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeliveryTracker.getInstance().getCount());

            // Only a position that AdCacheStore recognises gets its available strategy id added;
            // an unknown position is logged through debugSplit, and the request still goes out
            // without that field.
            if (AdCacheStore.isKnownPositionId(positionId)) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AdCacheStore.getAvailableStgId(positionId));
            } else {
                // 表示这个广告位id还未配置到后台
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdVersionRegistry.AdVersionInfo adClientInfo = AdVersionRegistry.getInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when the registry has an entry and its targetCode is at least
            // 220. For example, 219 or a missing entry leaves the key out entirely rather than
            // sending false.
            if (adClientInfo != null && adClientInfo.targetCode >= 220) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // The retry policy gets 15000, 3 and 1.0f, the same values used by every JSON request
            // in this class.
            JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                    .url(url2)
                    .params(jsonBody)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build();
            // After send, the outcome reaches listener or errorListener asynchronously; this
            // method returns nothing about it.
            apiRequest.send();
        } catch (Exception e) {
            RequestCallbacks.ErrorListener errorListener2 = errorListener;
            errorListener2.onError(new VolleyError(e));
        }
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972932L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送广告配置请求
     */
    public void requestAdConfig(Settings5 settings, final RequestCallbacks.SuccessListener<PositionConfigBean> listener, RequestCallbacks.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        // 获取请求地址
        String url;

        // Same endpoint choice as the other requests. The proto builder below uses
        // settings.getLabel() as the position, getName() as the session id and getLevel() as the
        // real-time bid type, and always sets realtime bidding to true.
        if (AppBootstrap2.getAppConfig().isEnabled()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 获取请求参数
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtoStrings.wrap(settings.getLabel()))
                .setSessionId(ProtoStrings.wrap(settings.getName()))
                .setRealtimeBid(true)
                .setNetworkType(ProtoStrings.wrap(NetworkTypeHelper.getNetworkTypeName(AppBootstrap2.getApplication()))) // 网络类型
                .setOperationCount((int) DeliveryTracker.getInstance().getCount()) // 操作次数
                .setRealTimeBidType(settings.getLevel());
        // settings.getLabel() acts as the position id here as well. A known position adds the
        // pre-strategy id; an unknown one is only logged, and the field stays unset.
        if (AdCacheStore.isKnownPositionId(settings.getLabel())) {
            builder.setPreStgId(ProtoStrings.wrap(AdCacheStore.getAvailableStgId(settings.getLabel())));
        } else {
            // 表示这个广告位id还未配置到后台
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel(),
                     StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 版本号不低于220时开启竞价支持
        AdVersionRegistry.AdVersionInfo adClientInfo = AdVersionRegistry.getInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same rule as the JSON ad request: bid support is set only for a registry entry whose
        // targetCode is 220 or higher.
        if (adClientInfo != null && adClientInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }
        // The strategy type is set only for a positive count; 0 or a negative count leaves the
        // proto field at its default.
        if (settings.getCount() > 0) {
            builder.setStgType(settings.getCount());
        }
        // 添加缓存价格
        if (settings.getWeight() != null) {
            // A null weight is skipped so the field is left unset rather than passed into the
            // builder.
            builder.setCachePrice(settings.getWeight());
        }
        // 添加最高出价ecpm的map
        if (settings.getTags() != null) {
            // Every entry of the tags map is merged into the max-bid ecpm map; a null map adds
            // nothing.
            builder.putAllMaxBidEcpmMap(settings.getTags());
        }
        // retryPolicy stays null unless preloading is enabled for this position. In that case the
        // timeout is the cached source config's extraCount, or 5000 when no config is cached,
        // always with 0 retries. For example, with nothing cached it is TimedRetryPolicy(5000, 0,
        // 1.0f).
        TimedRetryPolicy retryPolicy = null;
        if (AdPreloadManager.getInstance().isEnabled(settings.getLabel())) {
            AdConfigResponse2 sourceConfig = AdCacheStore.loadSourceConfig();
            int outTime = 5000;
            if (sourceConfig != null) {
                outTime = sourceConfig.extraCount;
            }
            retryPolicy = new TimedRetryPolicy(outTime, 0, 1.0f);
        }
        // The default AdConfigResp instance tells the request what type to parse. The built
        // AdConfigRequest goes to setFallbackMessage, and the possibly null retry policy goes to
        // setParameters.
        ProtoRequest<AdConfigProto.AdConfigResp> protoRequest = (ProtoRequest) ProtoRequest.newBuilder(AppBootstrap2.getApplication(),
                AdConfigProto.AdConfigResp.getDefaultInstance())
                .setFallbackMessage(builder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setParameters(retryPolicy)
                .setListener((RequestCallbacks.SuccessListener<AdConfigProto.AdConfigResp>) response -> {
                    long lambdaStart = System.currentTimeMillis();
                    // The protobuf response is converted to PositionConfigBean only when a
                    // listener was given; with a null listener the response is dropped. Errors go
                    // to errorListener unchanged.
                    if (listener != null) {
                        PositionConfigBean res = AdConfigConverter.convertPositionConfig(response);
                        listener.onSuccess(res);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1714356972932L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();

        // Unlike postAdRequest, nothing here is wrapped in try, so an exception while building or
        // sending reaches the caller instead of errorListener.
        protoRequest.send();
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972932L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送空参数请求
     */
    public void postEmptyRequest(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        String url;

        // This request differs from requestDefaultConfig only in the two endpoint names chosen
        // here.
        if (AppBootstrap2.getAppConfig().isEnabled()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The body is an empty JSON object. No try block surrounds the build and send, so their
        // exceptions propagate to the caller.
        JSONObject jsonBody = new JSONObject();

        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                .url(url)
                .params(jsonBody)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build();
        apiRequest.send();
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972932L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送空参数请求
     */
    public void requestDefaultConfig(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        String url;

        // Same structure as postEmptyRequest; only these endpoint names differ.
        if (AppBootstrap2.getAppConfig().isEnabled()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        JSONObject jsonBody = new JSONObject();

        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                .url(url)
                .params(jsonBody)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build();
        apiRequest.send();
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972932L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告操作次数请求
     */
    public void postOperationCount(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start2 = System.currentTimeMillis();
        String url;

        if (AppBootstrap2.getAppConfig().isEnabled()) {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The body carries just the DeliveryTracker operation count under a single key.
        JSONObject jsonBody = new JSONObject();
        // As in postAdRequest, a failure from put, build or send is reported to errorListener as a
        // VolleyError instead of being thrown.
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DeliveryTracker.getInstance().getCount());

            JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                    .url(url)
                    .params(jsonBody)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                    .build();
            apiRequest.send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }

        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356972932L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
