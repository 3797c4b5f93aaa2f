package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The Kuaishou loader of ad type 10: a full screen video, loaded as {@link KsFullScreenAdAdapter} does. */
public class FullScreenVideoAdPresenter extends KsFullScreenAdAdapter {
    public FullScreenVideoAdPresenter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
