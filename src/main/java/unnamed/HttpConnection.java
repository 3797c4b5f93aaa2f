/*
 * Declares the operations for one HTTP exchange: setting request headers and the method,
 * executing, reading the response code, headers and body stream, and disconnecting.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    int MODE_IDLE = 0;
    int MODE_ACTIVE = 1;

    void disconnect();

    void execute() throws IOException;
    InputStream getInputStream() throws IOException;
    int getResponseCode() throws IOException;
    Map<String, List<String>> getResponseHeaders();
    String getResponseHeaderField(String headerName);
    Map<String, List<String>> getRequestProperties();
    void addHeader(String name, String value);
    boolean setLongHeader(String name, long value);
    /**
     * Both setters report success as a boolean, and setRequestMethod2 may also throw
     * ProtocolException.
     */
    boolean setRequestMethod2(String requestMethod) throws ProtocolException;
}
