/*
 * Subclass of RewardVideoAdAgent that passes all six constructor arguments to the parent unchanged
 * and only fixes the source type it reports.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdAgent {
    public RewardVideoAd2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState adConfig5, String str) {
        super(context, adBaseController, positionConfigItem, adListener, adConfig5, str);
    }

    /**
     * Always returns REWARD_VIDEO; the timing check before returning only prints when the elapsed
     * milliseconds exceed the threshold.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
