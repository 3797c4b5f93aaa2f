/*
 * A Volley HurlStack that turns off HttpURLConnection's cache on each connection it opens.
 * Responses are therefore not served from that cache.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以 HttpURLConnection 发请求且不用连接缓存的 HTTP 执行方式
 */
public class NoopCache extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setUseCaches(false);
        return connection;
    }
}
