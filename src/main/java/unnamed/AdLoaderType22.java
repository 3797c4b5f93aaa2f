package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The CSJ loader of ad type 22: a native ad, loaded as {@link TtNativeAdLoader2} does. */
public class AdLoaderType22 extends TtNativeAdLoader2 {
    public AdLoaderType22(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
