package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The GDT loader of ad type 22: a native ad, loaded as {@link UnifiedNativeAd} does. */
public class AdTypeTwentyTwoLoader extends UnifiedNativeAd {
    public AdTypeTwentyTwoLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
