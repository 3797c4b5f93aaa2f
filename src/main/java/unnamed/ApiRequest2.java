/*
 * Base for Volley JSON requests, leaving response parsing to subclasses as JsonRequest requires.
 * The shorter constructors chain down with a null body, and the one without a method uses GET.
 * getRawUrl calls super.getUrl(), so it returns the URL given at construction even when a subclass
 * overrides getUrl.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

public abstract class ApiRequest2<T> extends JsonRequest<T> {

    public ApiRequest2(int method, String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public ApiRequest2(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    public ApiRequest2(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, null, listener, errorListener);
    }

    public String getRawUrl() {
        return super.getUrl();
    }
}
