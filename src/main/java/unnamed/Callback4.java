/*
 * Single-method callback that is handed a non-null AdRequest2 through onResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback4 {
    void onResult(@NonNull AdRequest2 request);
}
