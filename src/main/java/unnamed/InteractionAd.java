/*
 * A KsNativeAdLoader subclass that passes every constructor argument straight to its parent. It
 * reports its source type as INTERACTION and leaves activity cleanup entirely to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {
    public InteractionAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener2, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener2, viewState, str);
    }

    /**
     * Returns the fixed INTERACTION type whatever the config item holds, replacing the type the
     * parent would report.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType interaction = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interaction;
    }

    /**
     * Runs the parent's cleanup unchanged and adds only a timing measurement around it.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityDestroyed(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
