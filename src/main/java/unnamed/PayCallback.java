/*
 * Payment result callback. onResult treats code 0 as success and any other code as an error with
 * its message.
 */
package unnamed;

import android.util.Pair;

public interface PayCallback {

    void onSuccess();

    void onError(int code, String message);

    default void onResult(Pair<Integer, String> result) {
        if (result.first == 0) {
            onSuccess();
        } else {
            onError(result.first, result.second);
        }
    }
}
