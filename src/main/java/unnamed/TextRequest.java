/*
 * Volley StringRequest kept as its own type. The method, URL and both listeners go straight to the
 * parent, which delivers the body as a String.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * 以文本返回响应的请求
 */
public class TextRequest extends StringRequest {
    public TextRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
