/*
 * Sends report requests to seven endpoints. Each public method resolves its endpoint path through
 * the inherited getUrl and packs its arguments into a JSONObject body. It then gives the URL, the
 * body, the caller's success and error listeners and request method code 1 to a JsonApiRequest2
 * builder and executes the result. Replies reach only those listeners; nothing is returned or
 * stored. The methods differ mainly in how they treat an empty argument: some omit the key, some
 * send an empty object and some send no body at all.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL请求
 */

public class UrlRequestApi extends BaseApi {

    /**
     * Each path is decoded once, when the class is initialized, and each is used by exactly one
     * post method, so editing a path affects only that report.
     */
    private static final String urlWithOptionalParam = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlWithParams = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlWithOptionalEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlPlain = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlWithTypeParams = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 上报一个可选参数
    private static final String urlWithOptionalSingle = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 上报一个可选参数
    private static final String urlWithOptionalTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * The context goes to BaseApi; the post methods later build requests from the inherited
     * mContext.
     */
    public UrlRequestApi(Context context) {
        super(context);
    }

    /**
     * The app key from DeviceInfoHelper serves as the host value, and it is read anew on each call
     * rather than cached.
     */
    @Override
    public String getHost() {
        long thisStartTime = System.currentTimeMillis();
        String appKey = DeviceInfoHelper.getAppKey();
        long thisStopTime = System.currentTimeMillis();
        // As in the other methods, the elapsed time is printed only when it exceeds the fixed
        // threshold, and the decode call sits inside that branch.
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appKey;
    }

    /**
     * 上报链接示例
     *
     * @param title         链接中的字段
     * @param time          链接中的字段
     * @param status        链接中的字段
     * @param version       链接中的字段
     * @param channel       链接中的字段
     * @param listener      链接中的字段
     * @param errorListener 链接中的字段
     */
    public void postFullReport(String title, String time, String status, int version,
                               String channel, RequestCallbacks.SuccessListener<JSONObject> listener,
                               RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        //链接字符串-带参数的
        String url = getUrl(urlWithParams);
        //参数
        JSONObject object = new JSONObject();
        // A JSONException skips the remaining puts, but the catch still lets the request go out
        // with whatever keys were already added.
        try {
            // Title and channel are left out when null or empty, while time, status and version
            // are always put. With org.json, a null time or status removes that key instead of
            // storing null.
            if (!TextUtils.isEmpty(title)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // version is an int, so it is always stored; a value of 0 is still sent.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            if (!TextUtils.isEmpty(channel)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            }
        } catch (JSONException e) {
            //无需处理
        }
        //请求创建实例
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(object)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        //真正请求
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Returns a freshly decoded constant on every call; unlike the endpoint paths, it is not kept
     * in a field.
     */
    @Override
    public String getFunName() {
        long thisStartTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return funName;
    }


    /**
     * 请求
     * 参数为空时不带参数对象
     *
     * @param param         参数
     * @param listener      监听
     * @param errorListener 失败
     */
    public void postOptionalReport(String param,
                                   RequestCallbacks.SuccessListener<JSONObject> listener,
                                   RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        //字符串
        String url = getUrl(urlWithOptionalParam);
        //拼接参数
        JSONObject postJson = null;
        // A null or empty param leaves postJson null, so the builder gets no parameter object at
        // all, unlike postTagReport, which sends an empty one. For example, param "" sends no
        // body, while "a" sends a body with one key.
        if (!TextUtils.isEmpty(param)) {
            postJson = new JSONObject();
            try {
                postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException e) {
                //无需处理
            }
        }
        //创建请求并请求
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(postJson)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 无参数请求
     * 传入的LISTENER ,用户自己解析JSONOBJECT
     *
     * @param listener      监听
     * @param errorListener 失败
     */
    public void postPlainRequest(RequestCallbacks.SuccessListener<JSONObject> listener,
                                 RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        String url = getUrl(urlPlain);
        // The body is always an empty JSONObject rather than null, so this endpoint receives an
        // empty object.
        JSONObject getJson = new JSONObject();
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(getJson)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972843L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 请求
     *
     * @param title         链接字符串中的字段
     * @param time          链接字符串中的字段
     * @param status        链接字符串中的字段
     * @param listener      链接字符串中的字段
     * @param errorListener 链接字符串中的字段
     */
    public void postTypedReport(String title, String time, int status,
                                RequestCallbacks.SuccessListener<JSONObject> listener,
                                RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        String url = getUrl(urlWithTypeParams);
        //参数
        JSONObject postObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(title)) {
                postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            }
            // time is put without a check, so an empty time is sent as an empty string, while an
            // empty title is dropped.
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // The fourth key always carries the fixed value 1, and status is an int, so it is
            // always present; only title is optional.
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
            //无需处理
        }
        //创建进行请求
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(postObject)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求，
     * 上报一个参数的
     *
     * @param param         参数
     * @param listener      监听器
     * @param errorListener 异常回调
     */
    public void postEntryReport(String param,
                                RequestCallbacks.SuccessListener<JSONObject> listener,
                                RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        //链接
        String url = getUrl(urlWithOptionalEntry);
        //拼接参数
        JSONObject postObject = new JSONObject();
        try {
            // There is no emptiness check here. An empty param is sent as an empty string value,
            // and a null param removes the key, leaving an empty object that is still posted.
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
            //无需处理
        }
        //创建请求
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(postObject)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        //开始请求
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972843L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 上报一个可选参数
     *
     * @param param         参数
     * @param listener      监听器
     * @param errorListener 异常回调
     */
    public void postSingleReport(String param,
                                 RequestCallbacks.SuccessListener<JSONObject> listener,
                                 RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        //链接
        String url = getUrl(urlWithOptionalSingle);
        //拼接参数
        JSONObject postObject = null;
        // Same shape as postOptionalReport but aimed at its own endpoint: an empty param means the
        // request carries no parameter object.
        if (!TextUtils.isEmpty(param)) {
            postObject = new JSONObject();
            try {
                postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException e) {
                //无需处理
            }
        }
        //创建请求
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(postObject)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        //开始请求
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 请求
     * 上报一个可选参数的，
     *
     * @param param         参数
     * @param listener      监听器
     * @param errorListener 异常回调
     */
    public void postTagReport(String param,
                              RequestCallbacks.SuccessListener<JSONObject> listener,
                              RequestCallbacks.ErrorListener errorListener) {
        long thisStartTime = System.currentTimeMillis();
        //链接
        String url = getUrl(urlWithOptionalTag);
        //拼接参数
        JSONObject postObject = new JSONObject();
        try {
            // The object itself is always created, so an empty param still sends an empty
            // JSONObject; only the key is skipped.
            if (!TextUtils.isEmpty(param)) {
                postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
        } catch (JSONException e) {
            //无需处理
        }
        //创建请求
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .url(url)
                .params(postObject)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        //开始请求
        apiRequest.execute();
        long thisStopTime = System.currentTimeMillis();
        // The elapsed time spans building the request and the execute call, and it is printed only
        // past the same threshold.
        if (thisStopTime - thisStartTime > 1714356972842L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
