/*
 * Sends four signed requests to fixed paths and hands each reply to the caller's success or error
 * listener. Every path goes through getNewUrl, which asks DeviceInfoHelper to build the URL from
 * the app key, the getFunName result and the path. fetch and fetchList send no object body,
 * postParams turns a map into a JSON array, and postFields sends one JSON object with four fields.
 * All four use method code 1 and fire the request as soon as it is built.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends BaseHttpApi {

    public ConfigApi(Context context) {
        super(context);
    }

    /**
     * Paths are resolved once when the class loads; objectUrlPath serves postFields, getUrlPath
     * serves fetch, listUrlPath serves fetchList and arrayUrlPath serves postParams.
     */
    private static final String objectUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String getUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String arrayUrlPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        // The name returned here is also the second argument to the signature built in getNewUrl,
        // so changing it changes every URL this class requests.
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 生成新的URL
     *
     * @param url 地址
     * @return 新的URL
     */
    @Override
    public String getNewUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every request URL in this class is built here, with the path argument being one of the
        // four static paths.
        String result = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAppKey(), getFunName(), url);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void fetch(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // json(null) gives no object body for this request; fetchList does the same.
        requestBuilder().url(getNewUrl(getUrlPath))
                .json(null)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request()
        ;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void postParams(Map<String, String> map, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty map yields an empty array, which is still sent.
        JSONArray jsonArray = new JSONArray();
        // Each entry becomes its own two-field object holding the key and the value, in the map's
        // iteration order; for example, {a=1} gives an array with one object carrying a and 1.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed, and the possibly incomplete object is still added
                // to the array.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        requestBuilder().url(getNewUrl(arrayUrlPath))
                .jsonArray(jsonArray)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request()
        ;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param listener      成功回调
     * @param errorListener 失败回调
     */
    public void fetchList(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        requestBuilder().url(getNewUrl(listUrlPath))
                .json(null)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request()
        ;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postFields(String os, String productId, String sessionId, String uuid,
        RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null argument leaves its key out rather than storing null, since Android's
        // JSONObject.put removes the mapping when the value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), os);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        } catch (Exception e) {
            // A failure while filling the object skips the remaining puts, but the request below
            // is still sent with whatever fields were set.
            e.printStackTrace();
        }
        requestBuilder().url(getNewUrl(objectUrlPath))
                .json(jsonObject)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request()
        ;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973275L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
