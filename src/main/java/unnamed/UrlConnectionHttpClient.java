/*
 * Runs an HttpRequest over HttpURLConnection and returns the body of a 2xx response as one string;
 * any other status becomes an HttpException. The map from getHeaders becomes a key=value query,
 * sent in the URL for GET and as the UTF-8 body for POST. The map from getParams is set as request
 * properties.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class UrlConnectionHttpClient extends BaseHttpClient {

    private HttpURLConnection openConnection2(HttpRequest wrapper) throws IOException {
        // Any method other than GET, compared without regard to case, takes the POST path and is
        // sent as POST.
        if (wrapper.getMethod().equalsIgnoreCase("GET")) {
            return openGetConnection(wrapper);
        } else {
            return openPostConnection(wrapper);
        }
    }

    private void setHeaders(Map<String, String> headers, HttpURLConnection conn) {
        Set<String> keys = headers.keySet();
        for (String key : keys) {
            conn.setRequestProperty(key, headers.get(key));
        }
    }

    private String buildQuery(Map<String, String> map) {
        // Keys and values are appended as given. For {a=1, b=2} the loop builds a=1&b=2&, and the
        // final character is removed to give a=1&b=2, in map iteration order.
        if (map == null || map.size() == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (String key : map.keySet()) {
            sb.append(key).append("=").append(map.get(key)).append("&");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private HttpURLConnection openGetConnection(HttpRequest wrapper) throws IOException {
        StringBuilder sb = new StringBuilder(wrapper.getUrl());
        Map<String, String> params = wrapper.getHeaders();
        // The ? is added only when the map has entries, so an empty map leaves the URL unchanged.
        if (params.size() > 0) {
            sb.append("?");
            String query = buildQuery(params);
            sb.append(query);
        }
        URL url = new URL(sb.toString());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("GET");
        setHeaders(wrapper.getParams(), conn);
        conn.connect();
        return conn;
    }

    private HttpURLConnection openPostConnection(HttpRequest wrapper) throws IOException {
        URL url = new URL(wrapper.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setConnectTimeout(10 * 1000);
        connection.setRequestMethod("POST");
        setHeaders(wrapper.getParams(), connection);

        byte[] bytes = buildQuery(wrapper.getHeaders()).getBytes("utf-8");
        // getOutputStream opens the connection itself, and the body is written before request
        // reads the response code.
        OutputStream os = connection.getOutputStream();
        os.write(bytes);
        return connection;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    @Override
    public String request(HttpRequest wrapper) throws Exception {
        HttpURLConnection connection = openConnection2(wrapper);
        int rspCode = connection.getResponseCode();
        if (rspCode >= 200 && rspCode < 300) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "utf-8"));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line breaks, so a body with the lines a and b comes back as ab.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            connection.disconnect();
            return result.toString();
        } else {
            connection.disconnect();
            throw new HttpException(rspCode, connection.getResponseMessage());
        }
    }

}
