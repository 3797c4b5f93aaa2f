/*
 * Adapts Volley's listeners to onSuccess and onError. onResponse and handleResponse both forward
 * to onSuccess, and onErrorResponse forwards to onError. The static helpers wrap Response.success
 * and Response.error.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestCallbacks {

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        default void handleResponse(T response) {
            onSuccess(response);
        }

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    /**
     * Adds nothing; it is an ErrorListener under another name.
     */
    public interface FailureListener extends ErrorListener {
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }
}
