/*
 * Holds a response's status code, header map and body bytes in public mutable fields.
 */
package unnamed;

import java.util.Map;

public class ResponseData {
    public int statusCode;
    public Map<String, String> headers;
    public byte[] body;

    public ResponseData(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Leaves headers null, so readers must check it.
     */
    public ResponseData(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
