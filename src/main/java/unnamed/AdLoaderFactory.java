/*
 * Chooses and constructs the concrete AdLoader for one ad position, using the controller's channel
 * name and the position's ad type. createLoader first checks the channel: only a name that hashes
 * to 70423 and equals the decoded channel string reaches the type switch, and any other channel
 * gives null. Inside the switch, each supported ad type maps to one loader class, and every class
 * is built with the same six arguments. Unsupported types also give null, so callers must handle a
 * null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Passes the context, controller, config item, listener, view state and trailing string
     * unchanged to whichever constructor is picked; nothing is loaded here.
     */
    public static AdLoader createLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader;
        // A null controller falls back to an empty name, whose hash is 0, so it cannot pass the
        // channel check below and the result is null.
        String channelName = adBaseController != null ? adBaseController.fetchChannelName() : "";
        // A null config item becomes -1, which matches no case and so also yields null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // The hash comparison is only a quick pre-test; equals still decides, so a different name
        // that happens to share the hash is rejected.
        char channelIndex = channelName.hashCode() == 70423 && channelName.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) ? (char) 0 : (char) 65535;
        if (channelIndex == 0) {
            // Type 3 is handled before the switch; for example, adType 9 with a matching channel
            // falls to case 9 and returns a GdtInterstitialAdapter.
            if (adType == 3) {
                adLoader = new NativeExpressAd(context, adBaseController, positionConfigItem, adListener, viewState, str);
            } else {
                switch (adType) {
                    case 6:
                        adLoader = new RewardVideoAdAgent(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 7:
                        adLoader = new NativeAdAdapter(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 8:
                        adLoader = new SplashAdController(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 9:
                        adLoader = new GdtInterstitialAdapter(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 10:
                        adLoader = new GdtBannerAdapter(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 11:
                        adLoader = new UnifiedNativeAd(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 12:
                        adLoader = new TencentInterstitialAd(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    case 13:
                        adLoader = new RewardVideoAd2(context, adBaseController, positionConfigItem, adListener, viewState, str);
                        break;
                    default:
                        // Types 22 and 23 sit in a nested switch that is reached only from the
                        // outer default; any other value, such as 0, 4, 5 or 14 through 21, ends
                        // as null.
                        switch (adType) {
                            case 22:
                                adLoader = new AdTypeTwentyTwoLoader(context, adBaseController, positionConfigItem, adListener, viewState, str);
                                break;
                            case 23:
                                adLoader = new GdtFullScreenAd(context, adBaseController, positionConfigItem, adListener, viewState, str);
                                break;
                            default:
                                adLoader = null;
                                break;
                        }
                }
            }
        } else {
            adLoader = null;
        }
        // The timing block prints only when the measured milliseconds exceed the fixed threshold,
        // and it never changes the returned loader.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
