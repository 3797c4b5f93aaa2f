/*
 * Only onSuccess must be implemented; onFailure goes to onError, which does nothing unless
 * overridden.
 */
package unnamed;

public interface ConfigResultCallback {

    void onSuccess(RemoteConfig config);

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
    }
}
