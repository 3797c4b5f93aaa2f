package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader creator the ad framework tries first for a source's position: hands it on to the built-in sources'
 * loader factories, each of which makes loaders for its own channel only (null for another's).
 */
public final class DefaultAdLoaderCreator {

    private DefaultAdLoaderCreator() {
    }

    public static AdLoader createLoader(Context context, AdBaseController source, PositionConfigBean.PositionConfigItem item,
                                        AdListener listener, ViewState viewState, String positionId) {
        AdLoader loader = AdLoaderFactory.createLoader(context, source, item, listener, viewState, positionId);
        if (loader == null) {
            loader = AdLoaderFactory2.createLoader(context, source, item, listener, viewState, positionId);
        }
        if (loader == null) {
            loader = AdLoaderFactory3.createLoader(context, source, item, listener, viewState, positionId);
        }
        return loader;
    }
}
