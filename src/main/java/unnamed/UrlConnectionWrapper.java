/*
 * Wraps a single URLConnection behind the HttpConnection interface so callers can add headers,
 * pick a method, connect with execute and then read the status, headers and body. DefaultCreator
 * builds a fresh wrapper per URL string or URL, handing each the same ConnectionOptions, whose
 * proxy and timeouts are applied once in the constructor. Fields of ConnectionOptions left null
 * keep the connection's own defaults.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/** Helper-класс для работы с HTTP-подключением
 * @see URLConnection
 */
public class UrlConnectionWrapper implements HttpConnection {
    public URLConnection mURLConnection ;

    public UrlConnectionWrapper(String url) throws IOException {
        this(url, null);
    }

    public UrlConnectionWrapper(String url, ConnectionOptions options) throws IOException {
        this(new URL(url), options);
    }

    public UrlConnectionWrapper(URL url, ConnectionOptions options) throws IOException {
        // The static accessors dereference options directly, so the null check on options must
        // come first; a proxy is used only when both options and its proxy are non-null.
        if (options == null || ConnectionOptions.proxy(options) == null) {
            mURLConnection = url.openConnection();
        } else {
            mURLConnection = url.openConnection(ConnectionOptions.proxy(options));
        }

        // With automatic redirects off, a 3xx reply reaches the caller as is, so its code and
        // Location header can be read through getResponseCode and getResponseHeaderField.
        if (mURLConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) mURLConnection).setInstanceFollowRedirects(false);
        }

        // Each timeout is applied independently, e.g. options with only setReadTimeout(5000)
        // change the read timeout and leave the connect timeout untouched.
        if (options != null) {
            if (ConnectionOptions.readTimeout(options) != null) {
                mURLConnection.setReadTimeout(ConnectionOptions.readTimeout(options));
            }
            if (ConnectionOptions.connectTimeout(options) != null) {
                mURLConnection.setConnectTimeout(ConnectionOptions.connectTimeout(options));
            }
        }
    }

    @Override
    public void addHeader(String name, String value) {
        mURLConnection.addRequestProperty(name, value);
    }

    @Override
    public boolean setRequestMethod2(String method) throws ProtocolException {
        if (mURLConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) mURLConnection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    @Override
    public boolean setLongHeader(String header, long value){
        return false;
    }

    @Override
    public void execute() throws IOException {
        mURLConnection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mURLConnection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // 0 stands for a connection that is not HTTP, since no HTTP status uses that value.
        if (mURLConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) mURLConnection).getResponseCode();
        }
        return 0;
    }

    @Override
    public String getResponseHeaderField(String headerName) {
        return mURLConnection.getHeaderField(headerName);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return mURLConnection.getHeaderFields();
    }

    @Override
    public void disconnect() {
        // Any IOException while fetching or closing the stream is swallowed, so disconnect never
        // throws.
        try {
            mURLConnection.getInputStream().close();
        } catch (IOException ignore) {
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return mURLConnection.getRequestProperties();
    }

    /**
     * The options object is stored by reference, so setter calls made on it later affect every
     * connection created after them.
     */
    public static class DefaultCreator implements PathResolver {

        private final ConnectionOptions options;

        public DefaultCreator(){
            this(null);
        }

        public DefaultCreator(ConnectionOptions options){
            this.options = options;
        }


        @Override
        public HttpConnection resolvePath(String url) throws IOException {
            return new UrlConnectionWrapper(url, options);
        }

        public HttpConnection open(URL url) throws IOException{
            return new UrlConnectionWrapper(url, options);
        }
    }

    /**
     * Boxed Integer fields let null mean unset; each setter returns this so calls can be chained.
     */
    public static class ConnectionOptions {

        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;

        public static Integer readTimeout(ConnectionOptions options) {
            return options.readTimeout;
        }

        public static Integer connectTimeout(ConnectionOptions options) {
            return options.connectTimeout;
        }

        public static Proxy proxy(ConnectionOptions options) {
            return options.proxy;
        }

        public ConnectionOptions setProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }

        public ConnectionOptions setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public ConnectionOptions setConnectTimeout(int connectTimeout){
            this.connectTimeout = connectTimeout;
            return this;
        }
    }
}
