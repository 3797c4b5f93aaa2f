/*
 * Callback for a finished content load, adding onLoaded to the inherited error callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface Layout extends ErrorListener {

    void onLoaded(@NonNull ContentProvider contentProvider, @Nullable List<String> adTypes);

}
