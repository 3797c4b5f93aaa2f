package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The Baidu loader of ad type 12: a native ad, loaded as {@link BaiduNativeAd5} does. */
public class BaiduNativeAd4 extends BaiduNativeAd5 {
    public BaiduNativeAd4(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
