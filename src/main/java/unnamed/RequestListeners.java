package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class RequestListeners {

    public interface SuccessListener extends Response.Listener<JSONObject> {
        void handleResponse(JSONObject response);

        default void onSuccess(Object response) {
            handleResponse((JSONObject) response);
        }

        @Override
        default void onResponse(JSONObject response) {
            handleResponse(response);
        }
    }

    public interface ErrorListener extends RequestCallbacks.ErrorListener {
    }

    public interface FailureListener extends RequestCallbacks.ErrorListener {
    }
}
