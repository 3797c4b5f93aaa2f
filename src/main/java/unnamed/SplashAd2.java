/*
 * A BaiduExpressInterstitial subclass that keeps all of its parent's loading behaviour and changes
 * only the source type it reports.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduExpressInterstitial {
    public SplashAd2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener2, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener2, viewState, str);
    }

    /**
     * Reports SPLASH in place of the parent's type, and the value is fixed whatever the config
     * item passed to the constructor holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType splash = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splash;
    }
}
