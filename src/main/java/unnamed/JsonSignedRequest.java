/*
 * Sends a JSON object as an encoded body and delivers the reply to a JSONObject listener only when
 * the server's status fields report success. parseNetworkResponse unzips and decodes the raw bytes
 * into text. deliverResponse then reads a nested object and routes the reply either to success or
 * to a CommonServerError built by buildErrorFromJson. A null reply goes through the overriding
 * deliverError, which wraps any error into a CommonServerError with a JSON summary. Status and
 * parse failures go straight to the superclass. getUrl picks one of two prefixes according to
 * useHttps.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSignedRequest extends ApiRequest2<String> {
    private static final String REQUEST_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int METHOD_POST = 1;

    private String url;

    private String requestBody;

    private boolean useHttps = true;

    public JsonSignedRequest(String url, JSONObject jsonRequest, ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        this(-1, url, jsonRequest, listener, errorListener);
    }

    public JsonSignedRequest(int method, String url, final JSONObject jsonRequest,
                             final ApiCallbacks.SuccessListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        // The encoded JSON text is what gets sent, while requestBody keeps the plain text for
        // logging. jsonRequest is dereferenced at once, so it must not be null.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()),
              new ApiCallbacks.SuccessListener<String>() {
                  @Override
                  public void onSuccess(String text) {
                      // With a null listener the text is dropped. Text that isn't a JSON object is
                      // reported to errorListener as a VolleyError.
                      if (listener != null) {
                          try {
                              JSONObject json = new JSONObject(text);
                              listener.onSuccess(json);
                          } catch (JSONException e) {
                              errorListener.onError(new VolleyError(e));
                          }
                      }
                  }
              }, errorListener);
        this.url = url;
        this.requestBody = jsonRequest.toString();

        setRetryPolicy();
    }

    private void setRetryPolicy() {
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    /**
     * Copies the error code, error message, given status and raw response into a new
     * CommonServerError. Its message is a prefix followed by the text of data. Absent keys read as
     * 0 and an empty string. The request is also logged.
     */
    public static CommonServerError buildErrorFromJson(String url, String requestBody, JSONObject data, String response, int status) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String error = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError cse = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);

        cse.setStatus(status);
        cse.setErrorCode(errorCode);
        cse.setMessage(error);
        cse.setResponse(response);

        LogWriter.getInstance().logDebug(url, requestBody, data);
        return cse;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    @Override
    public void deliverResponse(String s) {
        try {
            // A null body is reported through this class's deliverError, so it is wrapped like any
            // other error.
            if (s == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject response = new JSONObject(s);
            if (DebugFlags.isDebug()) {
                String debugText = "\n" + String.format(StringDecoder.decode(new byte[]{},
                                                  new byte[]{}), url, requestBody,
                                          response.toString());
            }
            // A missing nested object makes getJSONObject throw, which becomes a ParseError below.
            // Success requires status 1 and error code 0. An absent status reads as 0 and so
            // counts as a failure.
            JSONObject data = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (status == 1 && errorCode == 0) {
                // The original string s is passed on, and the wrapped listener parses it again.
                super.deliverResponse(s);
            } else {
                super.deliverError(buildErrorFromJson(url, requestBody, data, s, status));
            }
            // Runs after either outcome, but not when a JSONException was thrown.
            LogWriter.getInstance().logIfOverThreshold(url, requestBody, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The prefix chosen by useHttps is joined to the raw URL.
        return useHttps ? StringDecoder.decode(new byte[]{}, new byte[]{}) + getRawUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}) + getRawUrl();
    }

    @Override
    public void deliverError(VolleyError e) {
        // The summary holds a fixed flag set to 1. When the failed response has a body that parses
        // as a JSON object, that object is added too. A failure to add either one is ignored.
        JSONObject errorDetail = new JSONObject();
        try {
            errorDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e1) {

        }
        if (e.networkResponse != null && e.networkResponse.data != null) {
            try {
                // Decodes the body with the platform default charset.
                String stringData = new String(e.networkResponse.data);
                errorDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new JSONObject(stringData));
            } catch (Exception e1) {

            }
        }
        // Listeners get a new CommonServerError that carries only this summary, not e itself.
        CommonServerError cde = new CommonServerError();
        cde.setResponse(errorDetail.toString());
        super.deliverError(cde);
        if (DebugFlags.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, e.toString());
            String debugText = "\n" + message;
            LogWriter.getInstance().logInfo(url, message);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes are unzipped to text and then decoded. Any exception in either step
            // becomes a ParseError.
            String s = GZEncodeUtils.aDe3(FileUtils3.unzipToString(response.data));
            return ApiCallbacks.success(s, CacheHeaderParser.parse(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
