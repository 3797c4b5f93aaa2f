/*
 * Sends one request with an empty JSON body to a URL that BaseApi's getUrl builds, handing the
 * JSONObject reply or an error to listeners the caller supplies. getHost supplies the app key from
 * DeviceInfoHelper and getFunName a fixed string, both overriding BaseApi methods. postJson builds
 * and sends the request, and turns any Exception thrown during that into a VolleyError for the
 * error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiJsonRequest extends BaseApi {
    // 日志TAG
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiJsonRequest(Context context) {
        super(context);  // 调用父类构造函数
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972841L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        String host = DeviceInfoHelper.getAppKey();
        long end = System.currentTimeMillis();
        if (end - start > 1714356972841L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 发送JSON请求
     */
    public void postJson(
            final RequestCallbacks.SuccessListener<JSONObject> mSuccessListener,
            final RequestCallbacks.ErrorListener mErrorListener
    ) {
        long startTime = System.currentTimeMillis();

        // 拼接请求URL
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // 构建请求参数（空）
            JSONObject params = new JSONObject();

            // 创建请求对象（注入当前Application上下文）
            JsonApiRequest2 request = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                    .setUrl(url)
                    .setParameters(params)
                    .setSuccessListener(mSuccessListener)
                    .setErrorListener(mErrorListener)
                    .setMethod(1)
                    // 超时30秒，重试1次
                    .setRetryPolicy(new RequestRetryPolicy(30 * 1000, 1, 1))
                    .build();

            // 发送请求
            request.send();

        } catch (Exception e) {
            // 记录异常日志
            DebugLog.logException(LOG_TAG, e);
            // Logging happens before the callback so the failure is recorded even when no error
            // listener was given.
            e.printStackTrace();

            // 错误回调
            if (mErrorListener != null) {
                // Wraps the original exception so the listener can reach it as the VolleyError's
                // cause; only Exception is caught, so an Error still propagates to the caller.
                VolleyError volleyErr = new VolleyError(e);
                mErrorListener.onError(volleyErr);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972841L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
