/*
 * Receives log output with a priority, an optional tag and a required message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogCallback {
    void onLog(int priority, @Nullable String tag, @NonNull String message);
}
