package unnamed;

import org.json.JSONObject;

public final class RequestListeners {

    // Raw on purpose: its implementers override onSuccess(Object) and are handed to RequestCallbacks.SuccessListener<JSONObject> parameters
    @SuppressWarnings("rawtypes")
    public interface SuccessListener extends RequestCallbacks.SuccessListener {
        void handleResponse(JSONObject response);

        @Override
        default void onSuccess(Object response) {
            handleResponse((JSONObject) response);
        }
    }

    public interface ErrorListener extends RequestCallbacks.ErrorListener {
    }

    public interface FailureListener extends RequestCallbacks.ErrorListener {
    }
}
