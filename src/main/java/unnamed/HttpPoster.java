/*
 * Sends a map as a URL-encoded form body over one connection and writes each line of the response
 * to the debug log, keeping nothing of it. Connect and read each time out after three seconds;
 * exceptions from opening, writing or reading propagate to the caller.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;

public class HttpPoster { 

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Applies separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 3000;

    private static URLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();

        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);

        return connection;
    }

    /**
     * Every key and value is cast to String, so a non-String entry throws ClassCastException and a
     * null value fails in URLEncoder.encode; pairs follow the map's key iteration order.
     */
    public static void postForm(Map<?, ?> params, URL url)
            throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {

        URLConnection connection = openConnection(url);
        StringBuilder body = new StringBuilder();

        Iterator<?> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            // A separator goes before every pair but the first, so two entries give
            // key1=value1&key2=value2, with spaces encoded as plus signs.
            if (body.length() != 0) body.append('&');

            String key = (String) iterator.next();
            body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{},new byte[]{}))).append('=')
                    .append(URLEncoder.encode((String) params.get(key), StringDecoder.decode(new byte[]{},new byte[]{})));
        }

        // Enables a request body; for an HTTP connection this makes the request a POST.
        connection.setDoOutput(true);

        // The writer uses the platform default charset; the encoded body holds only ASCII
        // characters.
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        writer.write(body.toString());
        writer.flush();
        writer.close();

        Logger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        // For an HTTP error status getInputStream throws IOException, so a rejected post reaches
        // the caller as an exception.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;

        while ((line = reader.readLine()) != null) {
            Logger2.debug(LOG_TAG, line);
        }

        reader.close();
    }
}
