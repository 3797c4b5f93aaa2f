/*
 * Only onSuccess must be implemented; onFailure forwards to onError, which does nothing by
 * default.
 */
package unnamed;

public interface ConfigCallback {

    void onSuccess(UserInfo2 session);

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
    }
}
