/*
 * Extends TtFeedAdLoader with only onResume changed: it times the superclass call with the wall
 * clock and prints the elapsed milliseconds with a decoded suffix when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TimedSplashAd extends TtFeedAdLoader {

    /**
     * Passes every argument straight to the superclass constructor.
     */
    public TimedSplashAd(Context context,
                         AdBaseController ad,
                         PositionConfigBean.PositionConfigItem positionConfig,
                         AdListener listener,
                         ViewState state,
                         String name) {
        super(context, ad, positionConfig, listener, state, name);
    }

    @Override
    public void onResume(Activity activity) {
        long lastTime = System.currentTimeMillis();
        super.onResume(activity);
        // The measured interval covers only super.onResume, taken as the difference of two
        // wall-clock readings.
        long time = System.currentTimeMillis() - lastTime;
        if (time > 1714356973619L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
