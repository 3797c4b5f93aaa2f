/*
 * The immutable status code and message of a failed request, made directly or from a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;

public class ErrorResponse {

    private final int code;
    private final String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorResponse fromVolleyError(VolleyError error) {
        // An error that carries no network response gets code -1 instead of an HTTP status, while
        // its message is kept.
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new ErrorResponse(code, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
