/*
 * Resolves the Activity behind a Context through the utilcode ActivityUtils helper and returns it,
 * possibly null. It times the lookup and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityUtil2 {

    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Activity activityByContext = ActivityUtils.getActivityByContext(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityByContext;
    }
}
