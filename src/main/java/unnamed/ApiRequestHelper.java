/*
 * Sends a JSON request through a BaseHttpApi request builder and turns the outcome into an
 * ApiResult for the caller's consumer. requestModel resolves the path with getUrl, takes its body
 * from buildJsonResult, attaches a success listener and an error listener, sets the HTTP verb,
 * then builds and fires the request. On success the response is parsed with Gson into the
 * requested BaseModel subclass. A YGServerError delivers an empty model carrying the server error
 * code, and any other error yields ApiResult.fail().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {
    public static <T> void timeRequest(Object tag, String url, Class<T> clazz,
                                       @Nullable ValueConsumer<JSONObject> callback,
                                       @NonNull ValueConsumer<ApiResult<T>> apiResultValueConsumer) {
        long timeStart = System.currentTimeMillis();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973710L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * clazz must match T and have an accessible no-argument constructor, because the error path
     * creates it reflectively. The verb goes unchanged to the builder's method(). The optional
     * JSON consumer runs once, while the body is built.
     */
    public static <T extends BaseModel> void requestModel(BaseHttpApi httpApi, Object tag, int verb,
                                                          String path, Class<T> clazz,
                                                          @Nullable ValueConsumer<JSONObject> jsonResultCallback,
                                                          @NonNull ValueConsumer<ApiResult<T>> apiResultValueConsumer) {
        long timeStart = System.currentTimeMillis();
        httpApi.requestBuilder()
                .url(httpApi.getUrl(path))
                .json(buildJsonResult(jsonResultCallback))
                .success(
                        new RequestCallbacks.SuccessListener<JSONObject>() {
                            // Each call uses a fresh Gson instance to parse the whole response
                            // into clazz, then marks the model successful before wrapping it. Any
                            // exception, such as malformed JSON or a field type mismatch, is
                            // printed and turned into ApiResult.fail(), so parse problems never
                            // reach the caller as exceptions.
                            public void onSuccess(JSONObject obj) {
                                long timeStartInner = System.currentTimeMillis();
                                ValueConsumer<ApiResult<T>> outterResultCallback = apiResultValueConsumer;
                                try {
                                    // JSON数据转换成对象
                                    Gson gson = new GsonBuilder().create();
                                    // The object goes through obj.toString() because Gson reads
                                    // JSON text, not org.json objects. Fields without a matching
                                    // JSON name keep their default values.
                                    T t = gson.fromJson(obj.toString(), clazz);
                                    t.setSuccess(true);
                                    outterResultCallback.accept(ApiResult.success(clazz.cast(t)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    outterResultCallback.accept(ApiResult.fail());
                                }
                                long timeResultInner = System.currentTimeMillis() - timeStartInner;
                                if (timeResultInner > 1714356973710L) {
                                    System.out.println(timeResultInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onResponse(JSONObject obj) {
                                long timeStartInner = System.currentTimeMillis();
                                handleResponse(obj);
                                long timeResultInner = System.currentTimeMillis() - timeStartInner;
                                if (timeResultInner > 1714356973710L) {
                                    System.out.println(timeResultInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                ).fail(
                        new RequestCallbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                long timeStartInner = System.currentTimeMillis();
                                ValueConsumer<ApiResult<T>> outterResultCallback = apiResultValueConsumer;
                                if (error instanceof YGServerError) {
                                    try {
                                        // 解析服务端的错误号
                                        YGServerError ygServerError = (YGServerError) error;
                                        // If instantiation fails with either caught exception,
                                        // control falls through to the generic failure below.
                                        T t = clazz.newInstance();
                                        t.setCode(ygServerError.getErrorCode());
                                        t.setSuccess(false);
                                        outterResultCallback.accept(ApiResult.success(clazz.cast(t)));
                                        // Returning here stops the consumer from also receiving
                                        // the generic failure below.
                                        return;
                                    } catch (InstantiationException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached for non-server errors and for server errors whose model
                                // could not be instantiated.
                                outterResultCallback.accept(ApiResult.fail());  // 请求失败
                                long timeResultInner = System.currentTimeMillis() - timeStartInner;
                                if (timeResultInner > 1714356973710L) {
                                    System.out.println(timeResultInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                )
                .method(verb).build().request();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973710L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成用来请求的 JSONObject 对象
     * @param consumer
     *      用来填充更多信息，可为 null
     * @return
     *      最终用于请求的 JSONObject 对象
     */
    private static JSONObject buildJsonResult(@Nullable ValueConsumer<JSONObject> consumer) {
        // 时间戳信息
        long timeStart = System.currentTimeMillis();
        // A new object for each request, so the consumer never sees fields left over from another
        // call.
        JSONObject postData = new JSONObject();
        if(consumer == null) {
            long timeResult = System.currentTimeMillis() - timeStart;
            if (timeResult > 1714356973710L) {
                System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no consumer, the request body is an empty JSON object.
            return postData;
        }
        // Exceptions from the consumer, including JSONException from put, are printed and
        // swallowed. The request still uses whatever fields were added before the throw.
        try {
            consumer.accept(postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973710L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return postData;
    }
}
