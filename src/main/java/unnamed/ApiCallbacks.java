/*
 * SuccessCallback lets a listener be called as onResult, which forwards to onSuccess;
 * ErrorCallback adds nothing to ErrorListener.
 */
package unnamed;

public class ApiCallbacks extends RequestCallbacks {

    public interface SuccessCallback<T> extends SuccessListener<T> {
        default void onResult(T result) {
            onSuccess(result);
        }
    }

    public interface ErrorCallback extends ErrorListener {
    }
}
