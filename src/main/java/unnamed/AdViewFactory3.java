/*
 * Contract for building a native ad holder from a context and presenter, both non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory3 {

    @NonNull
    NativeAdHolder createAdView(@NonNull Context context, @NonNull BaseAdPresenter pushSetting);

}
