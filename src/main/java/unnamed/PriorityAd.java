/*
 * A BannerExpressAd that keeps its parent's setup except for expressHeight.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PriorityAd extends BannerExpressAd {
    public PriorityAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener2, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener2, viewState, str);
        // Set after super returns, so 45 replaces any height the parent constructor assigned.
        this.expressHeight = 45;
    }
}
