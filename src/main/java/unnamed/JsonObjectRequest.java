/*
 * A Volley request that sends either one form parameter carrying a JSON payload or the parent's
 * parameters, and expects a JSON envelope back. parseNetworkResponse turns the raw body into text
 * through FileUtils5 and parses it, keeping Volley cache headers. deliverResponse then passes the
 * object to handleJsonResponse, which compares the envelope code with successCode. It either
 * delivers the inner data object or raises a YGServerError carrying the code and message. Most
 * overrides time themselves and print the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BaseJsonRequest {
   public static final int CODE_SUCCESS = 0;
   public static final int CODE_SERVER_ERROR = -1;
   public static final int CODE_AUTH_ERROR = -2;
   public static final int CODE_NETWORK_ERROR = -3;
   public static final int CODE_PARSE_ERROR = -4;
   private String payload;
   /**
    * The envelope code that counts as success; the six-argument constructor passes 0, the same
    * value as CODE_SUCCESS.
    */
   private int successCode = 0;

   @Override
   public byte[] getBody() {
      long l1 = System.currentTimeMillis();
      byte[] arrayOfByte = super.getBody();
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return arrayOfByte;
   }

   // Unwraps the server envelope: a matching code delivers the data object, any other code is reported as a server error
   public void handleJsonResponse(JSONObject response) {
      long l1 = System.currentTimeMillis();
      if (DebugLog.isFilterEnabled())
         DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
               StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
      try {
         int i = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // optInt reads a missing code as 0, so under the default successCode an envelope with no
         // code still takes the success branch.
         if (i == this.successCode) {
            String str = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The data object is delivered only when this field is neither empty nor equal to the
            // decoded marker; otherwise listeners get an empty JSONObject.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str) && !"".equals(str))
               super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
            else
               super.deliverResponse(new JSONObject());
         } else {
            String str = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(i);
            serverError.setMessage(str);
            deliverError(serverError);
         }
      } catch (Exception exception) {
         if (DebugLog.isFilterEnabled())
            exception.printStackTrace();
         ParseError parseError = new ParseError(exception);
         // Copies the original stack trace onto the ParseError so error listeners see where
         // handling failed.
         parseError.setStackTrace(exception.getStackTrace());
         deliverError(parseError);
      }
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public String getBodyContentType() {
      long l1 = System.currentTimeMillis();
      String str = StringDecoder.decode(new byte[]{}, new byte[]{});
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return str;
   }

   @Override
   public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
      long l1 = System.currentTimeMillis();
      Response<JSONObject> result;
      try {
         String str = FileUtils5.gunzipToString(networkResponse.data);
         // The parsed cache headers become the Volley cache entry for this response.
         result = RequestCallbacks.success(new JSONObject(str), HttpHeaderParser.parseCacheHeaders(networkResponse));
      } catch (Exception exception) {
         // Failures in text conversion or JSON parsing become a ParseError response instead of
         // propagating to the network dispatcher.
         Response<JSONObject> errorResult = RequestCallbacks.error(new ParseError(exception));
         long l2 = System.currentTimeMillis() - l1;
         if (l2 > 1714356973713L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return errorResult;
      }
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return result;
   }

   @Override
   public Map<String, String> getParams() throws AuthFailureError {
      long l1 = System.currentTimeMillis();
      // A non-empty payload replaces the parent's parameters entirely with a single entry holding
      // the payload string.
      if (!TextUtils.isEmpty(this.payload)) {
         Map<String, String> params = new HashMap<>();
         params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.payload);
         long l2 = System.currentTimeMillis() - l1;
         if (l2 > 1714356973713L)
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return params;
      }
      Map<String, String> params = super.getParams();
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return params;
   }

   @Override
   public void deliverResponse(JSONObject response) {
      long l1 = System.currentTimeMillis();
      handleJsonResponse(response);
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public JsonObjectRequest(int method, String url, JSONObject requestBody, String payload, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int successCode) {
      super(method, url, requestBody, listener, errorListener);
      this.payload = payload;
      try {
         // The payload is parsed only to strip one key before it is re-serialized. If the payload
         // is not valid JSON, the exception is printed and the string is kept unchanged.
         JSONObject payloadJson = new JSONObject(payload);
         if (payloadJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            payloadJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.payload = payloadJson.toString();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      this.successCode = successCode;
   }

   public JsonObjectRequest(int method, String url, JSONObject requestBody, String payload, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
      this(method, url, requestBody, payload, listener, errorListener, 0);
   }
}
