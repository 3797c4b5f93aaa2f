/*
 * Wraps a Volley JSON request so that each server reply is judged by a header object before it
 * reaches the success callback. parseNetworkResponse turns the raw body into a string through
 * FileUtils3.unzipToString, parses it and attaches cache headers. deliverResponse then reads the
 * header's status and error fields and passes the reply on only when they are 1 and 0. Otherwise
 * it builds a CommonServerError through parseErrorResponse. Each request keeps its URL and request
 * JSON text for logging, and both constructors install the same retry policy.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends BaseJsonRequest {
    /**
     * Equals Volley's Request.Method.POST value of 1.
     */
    public static final int METHOD_POST = 1;
    /**
     * Read only by getCacheKey to choose the key prefix; createCached is the only place in this
     * class that turns it on.
     */
    private boolean cacheEnabled = false;
    private String url;
    /**
     * Request body as text, used in debug logs and passed as the request id to parseErrorResponse
     * and LogWriter.
     */
    private String requestJson;

    public ServerJsonRequest(String url, JSONObject requestBody, ApiCallbacks.SuccessCallback<JSONObject> listener, ApiCallbacks.ErrorCallback errorCallback) {
        super(url, requestBody, listener, errorCallback);
        this.url = url;
        // The null body is replaced only for the stored text, giving "{}"; super has already
        // received the original null.
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestJson = requestBody.toString();
        // Only this constructor echoes the body to DebugLog2.
        DebugLog2.info(requestBody.toString());
        applyDefaultRetryPolicy();
    }

    public ServerJsonRequest(int method, String url, JSONObject requestBody, ApiCallbacks.SuccessCallback<JSONObject> listener, ApiCallbacks.ErrorCallback errorCallback) {
        super(method, url, requestBody, listener, errorCallback);
        this.url = url;
        if (requestBody == null) {
            requestBody = new JSONObject();
        }
        this.requestJson = requestBody.toString();
        applyDefaultRetryPolicy();
    }

    /**
     * Builds the request with the four-argument constructor, then switches getCacheKey to its
     * cached-key prefix.
     */
    public static ServerJsonRequest createCached(String url, JSONObject requestBody, ApiCallbacks.SuccessCallback<JSONObject> listener, ApiCallbacks.ErrorCallback errorCallback) {
        ServerJsonRequest request = new ServerJsonRequest(url, requestBody, listener, errorCallback);
        request.setCacheEnabled(true);
        return request;
    }

    /**
     * Called after super in both constructors, so it replaces any retry policy the base class set.
     */
    private void applyDefaultRetryPolicy() {
        setRetryPolicy(new RequestRetryPolicy(10000, 0, 0.0f));
    }

    /**
     * errorCode becomes the HTTP-style status, while the server code and message are read from
     * errorJson. If a field is missing, optInt yields 0 and optString yields an empty string.
     */
    public static CommonServerError parseErrorResponse(String debugTag, String requestId, JSONObject body,
            JSONObject errorJson, int errorCode) {
        int serverErrorCode = errorJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = errorJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only server code 4 surfaces its message to the user as a toast on the application
        // context.
        if (serverErrorCode == 4) {
            ToastHelper.showToast(AppHelper.getApplication(), message);
        }
        CommonServerError e = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorJson.toString());
        e.setStatus(errorCode);
        e.setErrorCode(serverErrorCode);
        e.setMessage(message);
        if (AdUserInfo.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + serverErrorCode + "   " + message + "   " + debugTag);
        }
        // Runs whether or not debug mode is on, so every server error is written with its URL,
        // request text and full body.
        LogWriter.getInstance().logDebug(debugTag, requestId, body);
        return e;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            DebugLog2.info(response.toString());

            if (AdUserInfo.isDebugMode()) {
                String logText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{this.url, this.requestJson, response.toString()});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = "\n" + logText;
            }
            
            // getJSONObject throws JSONException when the header object is missing, which sends
            // the reply to the ParseError branch below.
            JSONObject header = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // optInt returns 0 for missing keys, so a header without a status counts as an error.
            // Example: status 1 with error 0 succeeds, status 1 with error 5 fails, and status 2
            // fails with status 2 recorded.
            if (code != 1 || errorCode != 0) {
                // Calls super directly, so the debug logging in this class's deliverError override
                // is skipped for server errors.
                super.deliverError(parseErrorResponse(this.url, this.requestJson, response, header, code));
            } else {
                super.deliverResponse(response);
            }
            // When debug mode is on, a timing value over 500 in the reply is logged together with
            // the request body.
            if (AdUserInfo.isDebugMode()) {
                int elapsed = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (elapsed > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + "   " + getRequestBody());
                }
            }
            // Reached after both the success and the error branch, so the threshold check sees
            // every parsed reply.
            LogWriter.getInstance().logIfOverThreshold(this.url, this.requestJson, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * Both branches append getUrl(), so requests differ in key only by the prefix chosen from
     * cacheEnabled.
     */
    @Override
    public String getCacheKey() {
        if (this.cacheEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error is delivered first; debug logging afterwards cannot delay or block it.
        super.deliverError(error);
        if (AdUserInfo.isDebugMode()) {
            String logText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{this.url, this.requestJson, error.toString()});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logLine = "\n" + logText;
            LogWriter.getInstance().logInfo(this.url, logText);
        }
    }

    /**
     * Any exception from decoding or JSON parsing becomes a ParseError instead of escaping.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = FileUtils3.unzipToString(response.data);
            JSONObject jsonObject = new JSONObject(json);
            return ApiCallbacks.success(jsonObject, CacheHeaderParser.parse(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
