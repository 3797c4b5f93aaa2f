/*
 * Picks one AdLoader for a position config item by mapping its numeric ad type to a concrete
 * loader class, but only when the controller's channel name equals a decoded string. If the tag
 * does not match, or the type has no case, the method returns null, so callers must handle a null
 * loader. Every loader is built with the same six arguments, passed through unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdBaseController screen, PositionConfigBean.PositionConfigItem item, AdListener listener,
                                  ViewState state,String positionId) {
        long beginTime = System.currentTimeMillis();
        AdLoader loader = null;
        // A null controller yields an empty tag, so the equals call below cannot throw on a null
        // receiver.
        String tag = screen == null ? "" : screen.fetchChannelName();
        // A null item yields type -1, which no case matches, so the loader stays null.
        int adType = item == null ? -1 : item.getAdType();
        if (tag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The cases cover types 2 through 15, one class each; type 1, negative values and
                // anything above 15 fall through and leave the loader null.
                switch (adType) {
                  case 11: loader = new RewardVideoAdapter(context, screen, item, listener, state, positionId); break;
                  case 6: loader = new RewardVideoSource(context, screen, item, listener, state, positionId); break;
                  case 10: loader = new BaiduExpressInterstitial(context, screen, item, listener, state, positionId); break;
                  case 3: loader = new BaiduFeedAd3(context, screen, item, listener, state, positionId); break;
                  case 12: loader = new BaiduNativeAd4(context, screen, item, listener, state, positionId); break;
                  case 9: loader = new BaiduExpressAdLoader(context, screen, item, listener, state, positionId); break;
                  case 4: loader = new BaiduFeedAd(context, screen, item, listener, state, positionId); break;
                  case 5: loader = new BaiduFeedAdLoader(context, screen, item, listener, state, positionId); break;
                  case 8: loader = new BaiduNativeAd5(context, screen, item, listener, state, positionId); break;
                  case 13: loader = new BaiduFeedAd2(context, screen, item, listener, state, positionId); break;
                  case 2: loader = new BaiduSplashAd(context, screen, item, listener, state, positionId); break;
                  case 15: loader = new SplashAd2(context, screen, item, listener, state, positionId); break;
                  case 14: loader = new BaiduFullVideoAd(context, screen, item, listener, state, positionId); break;
                  case 7: loader = new BannerAdLoader(context, screen, item, listener, state, positionId); break;
                }
        }
        // Elapsed time is printed with a decoded suffix only when it exceeds this fixed constant;
        // the returned loader does not depend on it.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973355L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
