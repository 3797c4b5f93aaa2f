/*
 * Only onResult must be implemented. onSuccess passes the value through, and onFailure passes
 * null.
 */
package unnamed;

public interface ResultCallback<T> {

    void onResult(T result);

    default void onSuccess(T result) {
        onResult(result);
    }

    default void onFailure(String message) {
        onResult(null);
    }
}
