/*
 * Single-method callback interface whose onAdLoaded receives an AdRequest2 declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdLoadListener4 {

    void onAdLoaded(@NonNull AdRequest2 mediationManager);
}
