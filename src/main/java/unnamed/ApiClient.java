/*
 * Builds request addresses and sends three kinds of JSON POST requests through JsonApiRequest2,
 * passing results to the caller's callbacks. Each post method gets its address from getUrl, which
 * combines the device id, getFunName and an action string for that method. It then fills a
 * JSONObject body, builds a request with retry count 1 from mContext (a field inherited from
 * BaseApi) and calls send.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallbacks.ErrorCallback;
import unnamed.ApiCallbacks.SuccessCallback;

public class ApiClient extends BaseApi {

    public ApiClient(Context mContext) {
        super(mContext);
    }

    @Override
    public String getFunName() {
        long begin = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973194L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public String getUrl(String action) {
        long begin = System.currentTimeMillis();
        String res = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getUniqueId(), getFunName(), action);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973194L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }


    /**
     * oaid always goes under one key; vaids is added as a JSON array under a second key only when
     * it is non-null and non-empty, so otherwise the body has one field.
     */
    public void postJsonList(String oaid, List<String> vaids, SuccessCallback<JSONObject> success, ErrorCallback error) {
        long begin = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            String param = StringDecoder.decode(new byte[]{}, new byte[]{});
            params.put(param, oaid);
            if (vaids != null && vaids.size() > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(vaids));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cast needs build() to return a JsonApiRequest2; any other type throws
        // ClassCastException here.
        JsonApiRequest2 api = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .setUrl(url)
                .setBody(params)
                .setRetryCount(1)
                .setSuccessCallback(success).setErrorCallback(error).build();
        api.send();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973194L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same flow as postJsonList, but the body holds a single field with vaid.
     */
    public void postJson(String vaid, SuccessCallback<JSONObject> success, ErrorCallback error) {
        long begin = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            String param = StringDecoder.decode(new byte[]{}, new byte[]{});
            params.put(param, vaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonApiRequest2 api = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .setUrl(url)
                .setBody(params)
                .setRetryCount(1)
                .setSuccessCallback(success).setErrorCallback(error).build();
        api.send();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973194L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Posts an empty JSON object and turns the JSON response into text with toString before
     * calling success; error receives failures unchanged.
     */
    public void postForString(SuccessCallback<String> success, ErrorCallback error) {
        long begin = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest2 api = (JsonApiRequest2) JsonApiRequest2.newBuilder(mContext)
                .setUrl(url)
                .setBody(new JSONObject())
                .setSuccessCallback(response -> {
                    long begin2 = System.currentTimeMillis();
                    success.onSuccess(response.toString());
                    long cost2 = System.currentTimeMillis() - begin2;
                    if (cost2 > 1714356973194L) System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorCallback(error)
                .setRetryCount(1)
                .build();
        api.send();

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973194L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
