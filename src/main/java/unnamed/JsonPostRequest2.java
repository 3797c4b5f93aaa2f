/*
 * Sends one asynchronous OkHttp POST and reports the outcome to Volley-style listeners. execute2
 * builds the request: buildParams supplies the body, and buildRequestBody(false), with the
 * configured extra headers merged in, becomes a single header value. The reply is gunzipped and
 * parsed as JSON. Its code field is compared with successCode: a match hands the data object to
 * the success listener, and anything else becomes an error. Every failure path goes through
 * deliverError. cancel clears both listeners, so callbacks that arrive later deliver nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest2 extends ApiRequest {
    private Call call;
    /**
     * Its headers map is merged into the serialised body in buildRequestBody.
     */
    private RequestBuilder3 requestConfig;
    private int successCode;

    public JsonPostRequest2(RequestBuilder3 builder) {
        super(builder.request);
        this.requestConfig = builder;
    }

    private RequestBody createRequestBody() {

        // The body carries the buildParams JSON, while the header built below carries
        // buildRequestBody output, so the two serialisations can differ.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildParams().toString());

        return requestBody;
    }

    private Headers buildHeaders() {
        String bodyString = null;

        // If serialisation throws, the error is only logged and the request goes out with no
        // headers.
        try{
            bodyString = buildRequestBody(false);
        } catch (Exception e) {
            LogUtil2.logThrowableError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        if (bodyString != null && !bodyString.isEmpty()) {

            // addUnsafeNonAscii lets the header value hold non-ASCII characters instead of OkHttp
            // rejecting them.
            Headers headers = new Headers.Builder()


                    .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyString)
                    .build();

            return headers;
        } else {
            return Headers.of(); // 空 Headers
        }
    }

    private void parseResponse(Response response) throws IOException {

        ResponseBody body = response.body();
        String bodyString;

        if (body == null) {

            // A missing body is reported to the error listener, not thrown.
            this.deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));

        } else {

            // The whole body is read into memory. An IOException from bytes propagates to the
            // OkHttp callback.
            bodyString = FileUtils5.gunzipToString(body.bytes());
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(bodyString);
                // optInt yields 0 when the field is absent or not numeric, so such a reply is
                // compared as 0.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == successCode) {
                    // optJSONObject returns null when the field is absent or not an object, so the
                    // listener may receive null.
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    RequestCallbacks.SuccessListener<JSONObject> listener = this.successListener;
                    if (listener != null) {
                        listener.onResponse(data);
                    }
                } else {
                    String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError errors = new YGServerError();
                    errors.setErrorCode(code);
                    errors.setMessage(message);
                    deliverError(errors);
                }
            } catch (JSONException e) {
                // Malformed JSON goes to the error listener instead of escaping the callback.
                deliverError(e);
            }
        }

    }

    /**
     * Static entry points used by the anonymous OkHttp callback in execute2.
     */
    public static void handleFailure(JsonPostRequest2 request, Exception call) {

        request.deliverError(call);


    }

    public static void handleResponse(JsonPostRequest2 request, Response response) throws IOException {

        request.parseResponse(response);

    }


    private Request buildRequest() {

        // headers() replaces any headers set earlier on the builder, so it runs last.
        Request request = new Request.Builder().url(this.url).post(createRequestBody()).headers(buildHeaders()).build();

        return request;
    }

    /**
     * 添加请求成功回调
     *
     * @param callback
     */
    public void setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> callback) {
        this.successListener = callback;
    }

    /**
     * 设置
     *
     * @param callback
     */
    public void setErrorListener(RequestCallbacks.ErrorListener callback) {
        this.errorListener = callback;
    }

    @Override
    public JSONObject buildParams() {

        JSONObject params = super.buildParams();

        return params;
    }

    /**
     * 开始执行请求
     *
     **/
    public final void execute2() {
        // The call is kept so cancel can reach it. Each execute2 overwrites the previous
        // reference.
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(JsonPostRequest2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses to a cancelled call are dropped without parsing.
                if (call.isCanceled()) {

                    return;
                }

                handleResponse(JsonPostRequest2.this, response);
            }
        });
    }

    /**
     * Configured headers are added to the JSON body, and existing keys win. For example, {"a":"1"}
     * with headers a=2, b=3 gives {"a":"1","b":"3"}.
     */
    @Override
    public String buildRequestBody(boolean isPrivate) throws JSONException {

        // 原始请求数据
        String originalJson = super.buildRequestBody(isPrivate);
        // 额外请求头（放在 params 中）
        Map<String, String> extraHeaders = requestConfig.headers;
        // An empty body or a null header map returns the original string unchanged.
        if (
                !TextUtils.isEmpty(originalJson) &&
                        extraHeaders != null
        ) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(originalJson);
                // 将 headers 中的键值对放入 jsonObject
                for (String key : extraHeaders.keySet()) {
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, extraHeaders.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return jsonObject.toString();
        }

        return originalJson;
    }

    private void deliverError(Exception e) {
        // Errors are dropped silently when no listener is set, or when ErrorUtils yields no
        // VolleyError.
        if (errorListener == null) {

            return;
        }

        VolleyError ve = ErrorUtils.toVolleyError(e);
        if (ve == null) {

            return;
        }
        errorListener.onErrorResponse(ve);
    }

    /**
     * 取消请求
     *
     **/
    public final void cancel() {

        // Listeners are cleared even if no call was started, so a response already in flight
        // delivers nothing.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        this.errorListener = null;
        this.successListener = null;
    }
}
