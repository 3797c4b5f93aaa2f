package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The CSJ loader of ad type 26: a full screen video, loaded as {@link FullScreenVideoAdapter} does. */
public class FullScreenVideoAdSource extends FullScreenVideoAdapter {
    public FullScreenVideoAdSource(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewState viewState, String posId) {
        super(context, controller, item, listener, viewState, posId);
    }
}
