/*
 * Picks and builds the ad loader for one ad position. createLoader reads the channel name from the
 * controller and the ad type from the position config. It rejects every channel but one decoded
 * name, then maps the ad type through a switch to one of eighteen adapter classes, each built with
 * the same six arguments. A null controller or config turns into an empty channel or type -1
 * instead of throwing. Each path logs under a tag built from posId and checks its own elapsed
 * time, and callers get null whenever no loader applies.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 实现广告工厂
 */
public class AdLoaderFactoryImpl implements AdLoaderCreator {

    /**
     * Returns a new loader, or null in three cases: the first channel check fails, the second
     * case-sensitive channel comparison fails, or the ad type matches no case.
     */
    @Override
    public AdLoader createLoader(Context context,
                                 AdBaseController adBaseController,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener adListener,
                                 ViewState viewState,
                                 String posId) {
        // Start time used by the elapsed-time checks on both return paths.
        final long moduleStartTime = System.currentTimeMillis();

        final StringBuilder builder = new StringBuilder();

        final String channelName;
        // A null controller maps to an empty channel name instead of a NullPointerException, so
        // the checks below still run.
        if (null == adBaseController) {
            channelName = "";
        } else {
            channelName = adBaseController.fetchChannelName();
        }

        final int adType;
        // A null config maps to type -1, which no switch case matches. For example, config null
        // gives adType -1, the switch leaves adLoader null, the warn line logs -1 and null is
        // returned.
        if (null == positionConfigItem) {
            adType = -1;
        } else {
            adType = positionConfigItem.getAdType();
        }

        // The tag wraps posId between two decoded fragments, so each log line from this call can
        // be traced to one position.
        final String tag = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(posId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

        DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // Case-insensitive gate on the channel: any other channel logs an error and returns null
        // before any loader is built.
        if (!channelName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long moduleSpendTime = (System.currentTimeMillis() - moduleStartTime);

            // The elapsed time is printed only when it exceeds this fixed threshold; below it
            // nothing is printed.
            if (moduleSpendTime > 1714356973621L) {
                System.out.println(moduleSpendTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = null;

        // Fetches the channel name again instead of reusing channelName, with the same empty
        // fallback for a null controller.
        final String loaderChannel = null == adBaseController ? "" : adBaseController.fetchChannelName();

        // Unlike the gate above, this comparison is case-sensitive. A channel that passed only by
        // ignoring case skips the switch and returns null.
        if (loaderChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Re-reads the ad type with the same -1 fallback. Types with no case, such as 3, 9 or
            // -1, leave adLoader null.
            switch (null == positionConfigItem ? -1 : positionConfigItem.getAdType()) {
                // Each case hands the same context, controller, config, listener, view state and
                // posId to its adapter; only the class differs.
                case 1:
                    adLoader = new PangleAdapter(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;

                case 2:

                    adLoader = new RewardVideoAdAdapter(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;

                case 4:
                    adLoader = new TtFeedAdLoader(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 5:
                    adLoader = new TtFullScreenVideoAdAdapter(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 6:
                    adLoader = new TtNativeAdLoader(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);

                    break;
                case 7:
                    adLoader = new SplashAdLoader(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 8:
                    adLoader = new DrawFeedAdLoader(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 12:
                    adLoader = new TimedSplashAd(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 15:
                    adLoader = new InteractionExpressAdLoader(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 16:
                    adLoader = new ExpressNativeAd(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 17:
                    adLoader = new NativeExpressDrawAd(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 20:
                    adLoader = new BannerExpressAd(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 21:

                    adLoader = new TtNativeAdLoader2(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 22:

                    adLoader = new AdLoaderType22(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 23:

                    adLoader = new PriorityAd(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 25:

                    adLoader = new FullScreenVideoAdapter(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 26:
                    adLoader = new FullScreenVideoAdSource(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
                case 27:
                    adLoader = new FullScreenVideoAdapter2(context,
                            adBaseController,
                            positionConfigItem,
                            adListener,
                            viewState,
                            posId);
                    break;
            }
        }

        // On success, logs the chosen loader's simple class name; when none was built, warns with
        // the ad type instead.
        if (null != adLoader) {
            DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getClass().getSimpleName());

        } else {
            DebugLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Same threshold check as on the early-return path, now covering the whole selection.
        long spendTime = (System.currentTimeMillis() - moduleStartTime);

        if (spendTime > 1714356973621L) {
            System.out.println(spendTime +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }


}
