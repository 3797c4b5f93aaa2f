/*
 * Picks and builds the ad loader for one placement: it reads the channel name from the controller
 * and the ad type from the placement config, and only when the channel matches one fixed decoded
 * name does it map the type to a concrete adapter; in every other case it returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {


    public static AdLoader createLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener listener, ViewState viewState, String adCode) {

        final long timeStart = System.currentTimeMillis();
        // A null controller yields an empty channel, which cannot pass the match below, so the
        // result is null.
        final String channel = adController != null ? adController.fetchChannelName() : "";
        // A null config gives -1, which falls to the default branch and leaves the result null.
        final int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        BaseAdLoader adAdapter = null;
        // The hash comparison is a cheap filter; equals then confirms the match, since different
        // strings can share a hash code.
        boolean ks = channel.hashCode() == 1202078029 && channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ks) {
            // Only types 1 to 5, 7, 9, 10 and 11 have adapters; 6, 8 and any other value return
            // null, so callers must handle a null loader.
            switch (adType) {
                case 1:
                    adAdapter = new KsRewardVideoAdapter(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 2:
                    adAdapter = new KsFullScreenAdAdapter(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 3:
                    adAdapter = new KsNativeAdLoader(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 4:
                    adAdapter = new KsFeedAdLoader(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 5:
                    adAdapter = new KsDrawAdLoader(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 7:
                    adAdapter = new KsSplashAd(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 9:
                    adAdapter = new KsInterstitialAdapter(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 10:
                    adAdapter = new FullScreenVideoAdPresenter(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                case 11:
                    adAdapter = new InteractionAd(context, adController, positionConfigItem, listener, viewState, adCode);
                    break;

                default:
                    break;
            }
        }

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973595L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAdapter;
    }
}
