package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The Baidu loader of ad type 9: an express ad, loaded as {@link BaiduExpressInterstitial} does. */
public class BaiduExpressAdLoader extends BaiduExpressInterstitial {
    public BaiduExpressAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
