/*
 * Contract for building a NativeAdHolder from a Context and ViewState.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory2 {

    @NonNull
    NativeAdHolder createAdView(@NonNull Context context, @NonNull ViewState config);

}
