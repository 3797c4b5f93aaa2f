package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the loader of one ad source for a position's config item. */
public interface AdLoaderCreator {
    AdLoader createLoader(Context context, AdBaseController adBaseController,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener, ViewState viewState, String posId);
}
