package unnamed;

import com.android.volley.VolleyError;

/**
 * 网络请求的成功与失败回调
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface SuccessCallback {
        void onSuccess(Object response);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }
}
