/*
 * Holds a mutable, chainable description of an HTTP request: URL, method, headers and query
 * params. Each setter returns this so calls can be chained, and the method starts as GET.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private String url;
    private Map<String, String> headers;
    private Map<String, String> params;
    private String method;

    public HttpRequest() {
        this.method = "GET";
    }

    public String getMethod() {
        return this.method;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getHeaders() {
        // The map is created lazily so callers can add entries to the returned map directly; a map
        // passed to setHeaders is stored by reference.
        if (this.headers == null) {
            this.headers = new HashMap();
        }

        return this.headers;
    }

    /**
     * Passing null here makes the next getHeaders call create a new empty map.
     */
    public HttpRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Map<String, String> getParams() {
        if (this.params == null) {
            this.params = new HashMap();
        }

        return this.params;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
