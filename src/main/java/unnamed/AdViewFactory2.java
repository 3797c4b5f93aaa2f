package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory2 {

    @NonNull
    AdView2 createAdView(@NonNull Context context, @NonNull AdViewConfig config);

}
