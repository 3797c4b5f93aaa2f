package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory3 {

    @NonNull
    AdView3 createAdView(@NonNull Context context, @NonNull AdRequest2 pushSetting);

}
