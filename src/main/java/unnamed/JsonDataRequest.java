/*
 * Wraps a JsonPostRequest2 and registers itself as that request's success and error listener, then
 * fans results out to two listener sets: the JSON-level ones inherited from ApiRequest and the
 * typed ones given through the fluent setters. A success hands the raw JSONObject to the JSON
 * listener and, if a parser is set, the converted value to the typed listener. An error is
 * normalized once and passed to both error listeners. All callbacks are dispatched through
 * RunnableTimer.runTimed.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class JsonDataRequest<T> extends ApiRequest implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {

    private final RequestCallbacks.SuccessListener<JSONObject> jsonSuccessListener;
    private final RequestCallbacks.ErrorListener defaultErrorListener;
    private RequestCallbacks.SuccessListener<T> successListener3;
    private RequestCallbacks.ErrorListener errorListener2;
    private Converter<T, JSONObject> responseParser;
    private final JsonPostRequest2 request;
    /**
     * Last body built; if a later build throws, the previous value is returned instead.
     */
    private String responseString;

    public JsonDataRequest(RequestBuilder3 builder) {
        super(builder.request);
        this.request = new JsonPostRequest2(builder);
        // listeners inherited from ApiRequest
        this.jsonSuccessListener = successListener;
        this.defaultErrorListener = errorListener;
        request.setSuccessListener(this);
        request.setErrorListener(this);
    }

    public JsonDataRequest<T> setResponseParser(Converter<T, JSONObject> responseParser) {
        this.responseParser = responseParser;
        return this;
    }

    public JsonDataRequest<T> setSuccessListener(RequestCallbacks.SuccessListener<T> successListener) {
        this.successListener3 = successListener;
        return this;
    }

    public JsonDataRequest<?> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }

    /**
     * Sends at once when a user ID is known, otherwise refreshes user info first and sends only if
     * that refresh succeeds.
     */
    public final void requireLoginThenSend() {
        UserSession session;
        try {
            session = ModuleRegistry.get(UserSession.class);
        } catch (Exception e) {
            LogUtil2.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo userInfo = session.getUserInfo();
        // A null UserInfo and an empty ID both lead to the refresh branch.
        if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId())) {
            session.refreshUserInfo(new RequestCallbacks.SuccessListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo response) {
                    sendRequest();
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    // Refresh failure goes through this class's onError, so both error listeners
                    // see it in normalized form.
                    JsonDataRequest.this.onError(error);
                }
            });
        } else {
            sendRequest();
        }
    }

    @Override
    public JSONObject buildParams() {
        return request.buildParams();
    }

    @Override
    public String buildRequestBody(boolean useGzip) {
        try {
            responseString = request.buildRequestBody(useGzip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }

    public void deliverResponse(JSONObject response) {
        if (jsonSuccessListener != null) {
            RunnableTimer.runTimed(new Runnable() {
                @Override
                public void run() {
                    jsonSuccessListener.onResponse(response);
                }
            });
        }
        // The typed listener fires only when a parser is set; conversion runs on the calling
        // thread, before the posted callback.
        if (responseParser != null) {
            final T o = responseParser.convert(response);
            if (successListener3 != null) {
                RunnableTimer.runTimed(new Runnable() {
                    @Override
                    public void run() {
                        successListener3.onResponse(o);
                    }
                });
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The wrapped request is expected to deliver a JSONObject; any other type throws
        // ClassCastException here.
        deliverResponse((JSONObject) response);
    }

    @Override
    public void onError(VolleyError error) {
        // Normalized once so both listeners receive the same error object.
        final VolleyError normalizedError = ErrorUtils.normalizeError(error);
        RunnableTimer.runTimed(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null) {
                    defaultErrorListener.onError(normalizedError);
                }
                if (errorListener2 != null) {
                    errorListener2.onError(normalizedError);
                }
            }
        });
    }

    public final void sendRequest() {
        request.execute2();
    }

    /**
     * Delegates to the wrapped request's cancel.
     */
    public final void start() {
        request.cancel();
    }
}
