/*
 * Sends three JSON requests through the request builder inherited from BaseHttpApi. Each method
 * builds its URL with DeviceInfoHelper.buildSignature from the app key, a decoded string and one
 * of the decoded URL constants, then runs the builder with method code 1, the value of Volley's
 * Request.Method.POST. postWithParams keeps nothing of the outcome, while getWithCallbacks and
 * postWithCallbacks pass the caller's listeners straight to the builder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequester extends BaseHttpApi {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Decoded once when the class is initialized; only getWithCallbacks builds its URL from it.
     */
    private static final String fetchUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Decoded once at class initialization and used only by postWithCallbacks.
     */
    private static final String postUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Decoded once at class initialization and used only by postWithParams.
     */
    private static final String requestUrl = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AuthRequester(Context context) {
        super(context);
    }

    /**
     * 获取当前Function名称
     *
     * @return 功能名称
     */
    @Override
    public String getFunName() {
        // Decodes the name anew on each call and returns it.
        long enter = System.currentTimeMillis();
        String fn = StringDecoder.decode(new byte[]{}, new byte[]{});
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972836L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fn;
    }

    /**
     * 发送带两个参数的请求
     *
     * @param param1 参数1
     * @param param2 参数2
     */
    public void postWithParams(String param1, String param2) {

        long enter = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}
            ), requestUrl);

        // Android's JSONObject.put removes the key for a null value, so a null param1 or param2
        // leaves that field out. A JSONException is swallowed, and the request still goes out with
        // whatever was put.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), param1);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), param2);
        } catch (JSONException ignored) {
        }
        requestBuilder()
                .url(url)
                .body(jsonBody)
                .successListener(new RequestCallbacks.SuccessListener<JSONObject>() {
                    // Neither this listener nor the error listener below reads its argument, so
                    // the caller learns nothing of the response or the error.
                    @Override
                    public void onSuccess(JSONObject response) {
                        long enter = System.currentTimeMillis();
                        long exit = System.currentTimeMillis();
                        long exec = exit - enter;
                        if (exec > 1714356972836L) {
                            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .errorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long enter = System.currentTimeMillis();
                        long exit = System.currentTimeMillis();
                        long exec = exit - enter;
                        if (exec > 1714356972836L) {
                            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .requestMethod(1)
                .build()
                .execute();
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972837L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送无请求体的请求（使用回调接口）
     *
     * @param successListener 成功回调（直接返回JSONObject）
     * @param errorListener   错误回调
     */
    public void getWithCallbacks(
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener) {
        long enter = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}
            ), fetchUrl);
        // body(null) sends no JSON body, yet the same method code 1 is used.
        requestBuilder()
                .url(url)
                .body(null)
                .successListener(successListener)
                .errorListener(errorListener)
                .requestMethod(1)
                .build()
                .execute();
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972836L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送带两个参数的请求（使用回调接口）
     *
     * @param param1          参数1
     * @param param2          参数2
     * @param successListener 成功回调（直接返回JSONObject）
     * @param errorListener   错误回调
     */
    public void postWithCallbacks(
            String param1, String param2,
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener) {
        long enter = System.currentTimeMillis();
        // 准备请求数据
        JSONObject jsonBody = new JSONObject();
        // Unlike postWithParams, a failure here is printed rather than silently dropped, and the
        // request is still sent.
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), param1);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), param2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}
            ), postUrl);
        // The caller's listeners are passed through unchanged, so they receive the builder's
        // callbacks directly.
        requestBuilder()
                .url(url)
                .body(jsonBody)
                .successListener(successListener)
                .errorListener(errorListener)
                .requestMethod(1)
                .build()
                .execute();
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972837L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
