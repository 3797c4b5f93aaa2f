/*
 * Sends JSON requests through one shared OkHttp client and reports each outcome to success or
 * error listeners through ThreadUtil.postToMainThread. post builds a signed device-info header,
 * optionally wraps the parameters into an encoded POST body, enqueues the call, then decodes the
 * reply and chooses success, server error or parse error from its code. Outcomes are logged
 * through logRequest or logError, which dump method, URL, parameters, header and result only while
 * DebugLog's filter is enabled. Every method times itself and prints the elapsed milliseconds when
 * they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    /**
     * Tag used by every verbose log line written here.
     */
    public static final String LOG_TAG =
        StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first getClient call builds it; that same instance then serves every later
     * request.
     */
    private static OkHttpClient httpClient;

    /**
     * Dumps one answered request when DebugLog's filter is enabled, with decoded lines before and
     * after the fields: method and URL from the call's request, the caller's parameters, the
     * header JSON passed in as cookie, and the decoded response.
     */
    private static void logRequestDetails(@NonNull Call call, String cookie, JSONObject jsonObject, JSONObject response) {
        long begin = System.currentTimeMillis();

        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
            
            );
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null parameter object prints as empty text, while a null cookie or response would
            // print as the word null through string concatenation.
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null? 
                
                "" : 
                
                jsonObject.toString()));
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cookie);
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        }

        // Elapsed milliseconds for this method, printed with a decoded suffix only when they pass
        // the constant.
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) 
        {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logging entry used by post for every reply that parsed, whether code 0 or a server error; it
     * adds only timing around logRequestDetails.
     */
    public static void logRequest(Call call, String cookie, JSONObject jsonObject, JSONObject response) {
        long begin = System.currentTimeMillis();

        logRequestDetails(call, cookie, jsonObject, response);


        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起http请求，jsonObject不为空时为post请求
     * @param url         服务器地址
     * @param jsonObject  请求参数
     * @param listener    成功回调
     * @param errListener 失败回调
     */

    public static void post(Context context, String url, JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errListener) {
        // The device info becomes the header payload; the timestamp is put before signing so
        // Convert.sign covers it, and the signature is added last so it is not part of its own
        // input.
        long begin = System.currentTimeMillis();


        JSONObject headerObj = DeviceInfoHelper.buildDeviceInfo(context);
        // If either put throws, the header is still sent with whatever was added before the
        // failure.
        try {
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            //签名
            String sign = Convert.sign(headerObj);
            headerObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        }
        catch (JSONException e) 
        {
        }

        // The whole header JSON travels as a single header value and is also passed to the log
        // calls under the name cookie.
        String cookie = headerObj.toString();

        Headers.Builder header = new Headers.Builder();
        // addUnsafeNonAscii keeps non-ASCII characters in the JSON from being rejected, which
        // Headers.Builder.add would do.
        header.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), cookie);

        Request.Builder requestBuilder = new Request.Builder().url(url).headers(header.build());

        // With null parameters no body is attached, so the request keeps OkHttp's default GET
        // method.
        if (jsonObject != null) {

            // Parameters are nested under a single decoded key; if that put fails, an empty
            // wrapper is sent instead.
            JSONObject reqObj = new JSONObject();
            try {
                reqObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }catch (Exception e) {
                e.printStackTrace();
            }

            // The wrapper text goes through Convert.encode before becoming the body, so the server
            // receives the encoded form rather than plain JSON.
            requestBuilder.post(
                    RequestBody.create(
                            MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            Convert.encode(reqObj.toString())
                    )
            );
        }

        Request request = requestBuilder.build();
        // OkHttp calls onFailure and onResponse on its own worker threads, so listener calls are
        // posted through ThreadUtil.postToMainThread; logging runs inside those posted tasks, so
        // with a null listener nothing is logged.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure without any response becomes a plain VolleyError that keeps only the
                // exception message.
                long begin1 = System.currentTimeMillis();


                if (errListener != null) {
                    ThreadUtil.postToMainThread(() -> {
                        long begin2 = System.currentTimeMillis();


                        logError(call, cookie, jsonObject, e);
                        errListener.onError(new VolleyError(e.getMessage()));

                        long cost2 = System.currentTimeMillis() - begin2;
                        if (cost2 > 1714356973715L) {

                            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }


                long cost1 = System.currentTimeMillis() - begin1;
                if (cost1 > 1714356973715L) {

                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long begin1 = System.currentTimeMillis();


                // The body is run through Convert.decode before JSON parsing; any exception in
                // this block, from reading, decoding or parsing, ends in the catch below as a
                // ParseError.
                try {
                    ResponseBody resBody = response.body();
                    if (resBody != null) {
                        JSONObject resObj = new JSONObject(Convert.decode(resBody.string()));
                        // optInt falls back to 0 when the code key is missing, so a reply without
                        // a code is handled as success.
                        int code = resObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (listener != null) {
                                ThreadUtil.postToMainThread(() -> {
                                    long begin22 = System.currentTimeMillis();


                                    logRequest(call, cookie, jsonObject, resObj);
                                    // optJSONObject yields null when the payload key is absent or
                                    // not an object, so onSuccess can receive null.
                                    listener.onSuccess(resObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

                                    long cost2 = System.currentTimeMillis() - begin22;
                                    if (cost2 > 1714356973715L) {

                                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // Any nonzero code, e.g. 1001, becomes a YGServerError with errorCode
                            // 1001 and the reply's message, or empty text if the message key is
                            // missing.
                            String msg = resObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(msg);
                            if (errListener != null) {
                                ThreadUtil.postToMainThread(() -> {
                                    long begin22 = System.currentTimeMillis();


                                    // Server error replies still go through logRequest rather than
                                    // logError, because a parsed response exists to show.
                                    logRequest(call, cookie, jsonObject, resObj);
                                    errListener.onError(serverError);

                                    long cost2 = System.currentTimeMillis() - begin22;
                                    if (cost2 > 1714356973715L) {

                                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A reply without a body is reported as a ParseError wrapping a
                        // NullPointerException; the error is given the exception's stack trace so
                        // both report the same frames.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errListener != null) {
                            ThreadUtil.postToMainThread(() -> {
                                long begin22 = System.currentTimeMillis();


                                logError(call, cookie, jsonObject, e);
                                errListener.onError(error);

                                long cost2 = System.currentTimeMillis() - begin22;
                                if (cost2 > 1714356973715L) {

                                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only while DebugLog's filter is enabled; the
                    // error listener, if set, gets a ParseError holding the original exception and
                    // its stack trace.
                    if (DebugLog.isFilterEnabled()) e.printStackTrace();
                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errListener != null) {
                        ThreadUtil.postToMainThread(() -> {
                            long begin2 = System.currentTimeMillis();


                            logError(call, cookie, jsonObject, e);
                            errListener.onError(error);

                            long cost2 = System.currentTimeMillis() - begin2;
                            if (cost2 > 1714356973715L) {

                                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }

                long cost1 = System.currentTimeMillis() - begin1;
                if (cost1 > 1714356973715L) 
                {

                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

 

    /**
     * Failure counterpart of logRequestDetails: the same dump, but the last field is the exception
     * message, which prints as null when the exception has none.
     */
    private static void logFailure(@NonNull Call call, String cookie, JSONObject jsonObject, Exception e) {

        long begin = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null? 
                
                "" : 
                
                jsonObject.toString()));
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cookie);
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            DebugLog.verbose(
                
                LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On first use builds the client with a 30-second connect timeout, retry on connection failure
     * and the event listener factory from ListenerFactoryProvider.get(); later calls return the
     * stored instance unchanged.
     */
    public static OkHttpClient getClient() {
        long begin = System.currentTimeMillis();


        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(ListenerFactoryProvider.get())
                    .retryOnConnectionFailure(true).build();
        }

        OkHttpClient client = httpClient;

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Logging entry for post's failure paths, used for network failures, missing bodies and
     * exceptions while handling the reply; it adds only timing around logFailure.
     */
    public static void logError(Call call, String cookie, JSONObject jsonObject, Exception e) {

        long begin = System.currentTimeMillis();


        logFailure(call, cookie, jsonObject, e);

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973716L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
