/*
 * Flips the defaults: implementers write onSuccess and onFailure, and onResult forwards to
 * onSuccess.
 */
package unnamed;

public interface ResultCallback14<T> extends ResultCallback<T> {

    @Override
    void onSuccess(T result);

    @Override
    void onFailure(String message);

    @Override
    default void onResult(T result) {
        onSuccess(result);
    }
}
