/*
 * Groups a success callback and an error callback, each narrowing a RequestCallbacks listener; the
 * class itself cannot be instantiated.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * 网络请求的成功与失败回调
 */
public final class Callbacks {
    private Callbacks() {
    }

    @SuppressWarnings("rawtypes")
    public interface SuccessCallback extends RequestCallbacks.SuccessListener {
        void onSuccess(Object response);
    }

    public interface ErrorCallback extends RequestCallbacks.ErrorListener {
        void onError(VolleyError error);
    }
}
