/*
 * Holds a Volley request so that the caller can cancel it later. submit, wrap and execute each
 * only wrap the request in a new ApiCall; none of them queues it.
 */
package unnamed;

import com.android.volley.Request;

public final class ApiCall {

    private final Request<?> request;

    private ApiCall(Request<?> request) {
        this.request = request;
    }

    public static ApiCall submit(Request<?> request) {
        return new ApiCall(request);
    }

    public static ApiCall wrap(Request<?> request) {
        return submit(request);
    }

    public static ApiCall execute(Request<?> request) {
        return submit(request);
    }

    public void cancel() {
        request.cancel();
    }
}
