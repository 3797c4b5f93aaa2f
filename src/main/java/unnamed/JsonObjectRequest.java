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
   private int successCode = 0;

   @Override
   public byte[] getBody() {
      long l1 = System.currentTimeMillis();
      byte[] arrayOfByte = super.getBody();
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
      return arrayOfByte;
   }

   // Unwraps the server envelope: a matching code delivers the data object, any other code is reported as a server error
   public void handleJsonResponse(JSONObject paramJSONObject) {
      long l1 = System.currentTimeMillis();
      if (DebugLog.isFilterEnabled())
         DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
               StringCipher.decode(new byte[]{}, new byte[]{}) + paramJSONObject);
      try {
         int i = paramJSONObject.optInt(StringCipher.decode(new byte[]{}, new byte[]{}));
         if (i == this.successCode) {
            String str = paramJSONObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            if (!StringCipher.decode(new byte[]{}, new byte[]{}).equals(str) && !"".equals(str))
               super.deliverResponse(paramJSONObject.optJSONObject(StringCipher.decode(new byte[]{}, new byte[]{})));
            else
               super.deliverResponse(new JSONObject());
         } else {
            String str = paramJSONObject.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
            YGServerError localYGServerError = new YGServerError();
            localYGServerError.setErrorCode(i);
            localYGServerError.setMessage(str);
            deliverError(localYGServerError);
         }
      } catch (Exception localException) {
         if (DebugLog.isFilterEnabled())
            localException.printStackTrace();
         ParseError localParseError = new ParseError(localException);
         localParseError.setStackTrace(localException.getStackTrace());
         deliverError(localParseError);
      }
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public String getBodyContentType() {
      long l1 = System.currentTimeMillis();
      String str = StringCipher.decode(new byte[]{}, new byte[]{});
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
      return str;
   }

   @Override
   public Response<JSONObject> parseNetworkResponse(NetworkResponse paramNetworkResponse) {
      long l1 = System.currentTimeMillis();
      Response<JSONObject> localRequestCallbacks;
      try {
         String str = FileUtils5.gunzipToString(paramNetworkResponse.data);
         localRequestCallbacks = RequestCallbacks.success(new JSONObject(str), HttpHeaderParser.parseCacheHeaders(paramNetworkResponse));
      } catch (Exception localException) {
         Response<JSONObject> localErrorCallbacks = RequestCallbacks.error(new ParseError(localException));
         long l2 = System.currentTimeMillis() - l1;
         if (l2 > 1714356973713L)
            System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
         return localErrorCallbacks;
      }
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
      return localRequestCallbacks;
   }

   @Override
   public Map<String, String> getParams() throws AuthFailureError {
      long l1 = System.currentTimeMillis();
      if (!TextUtils.isEmpty(this.payload)) {
         Map<String, String> localHashMap2 = new HashMap<>();
         localHashMap2.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.payload);
         long l2 = System.currentTimeMillis() - l1;
         if (l2 > 1714356973713L)
            System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
         return localHashMap2;
      }
      Map<String, String> localHashMap1 = super.getParams();
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
      return localHashMap1;
   }

   @Override
   public void deliverResponse(JSONObject paramObject) {
      long l1 = System.currentTimeMillis();
      handleJsonResponse((JSONObject) paramObject);
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973713L)
         System.out.println(l2 + StringCipher.decode(new byte[]{}, new byte[]{}));
   }

   public JsonObjectRequest(int paramInt1, String paramString1, JSONObject paramJSONObject, String paramString2, RequestCallbacks.SuccessListener<JSONObject> paramSuccessListener, RequestCallbacks.ErrorListener paramErrorListener, int paramInt2) {
      super(paramInt1, paramString1, paramJSONObject, paramSuccessListener, paramErrorListener);
      this.payload = paramString2;
      try {
         JSONObject localJSONObject = new JSONObject(paramString2);
         if (localJSONObject.has(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            localJSONObject.remove(StringCipher.decode(new byte[]{}, new byte[]{}));
            this.payload = localJSONObject.toString();
         }
      } catch (JSONException localJSONException) {
         localJSONException.printStackTrace();
      }
      this.successCode = paramInt2;
   }

   public JsonObjectRequest(int paramInt, String paramString1, JSONObject paramJSONObject, String paramString2, RequestCallbacks.SuccessListener<JSONObject> paramSuccessListener, RequestCallbacks.ErrorListener paramErrorListener) {
      this(paramInt, paramString1, paramJSONObject, paramString2, paramSuccessListener, paramErrorListener, 0);
   }
}
