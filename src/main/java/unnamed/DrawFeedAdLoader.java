/*
 * Loads one draw-feed ad through the ad SDK's TTAdNative and exposes it to the shared
 * BiddingAdLoader2 flow. onLoadFinished starts an asynchronous request. Its callback either moves
 * on with loadNext and reports a failure, or keeps the first returned ad in drawFeedAd, wraps it
 * in a NativeCsjAd holder and tells the listener it loaded. getExtraInfo, bindActivity and
 * destroyAd all work on that stored ad, so they are only meaningful after a successful load. The
 * static helpers give the anonymous callback access to inherited fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BiddingAdLoader2 {

    /**
     * Holds the first ad from the latest successful load; it stays null until onDrawFeedAdLoad
     * receives a non-empty list.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState container, String logTag) {
        super(context, controller, item, listener, container, logTag);
    }

    /**
     * Follows two reflected fields from drawFeedAd and then calls a reflected method, so it relies
     * on drawFeedAd already being set. The result is cast to JSONObject, and any other type raises
     * ClassCastException; failures propagate through the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // Every method here repeats this timing pattern: two clock reads, and a print only when
        // the difference exceeds a fixed constant.
        long beginTime = System.currentTimeMillis();
        // Reads the ad's extra info JSON through nested reflection
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the bidding token from a fresh buildAdSlot() call, the same slot source the load
     * request uses; false and 9 are passed to getBiddingToken as they stand.
     */
    @Override
    public String getBidRequestId() {
        long beginTime = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns right after starting the request; the result arrives later in one of the two
     * listener methods, and nothing here waits for it.
     */
    @Override
    public void onLoadFinished() {
        long beginTime = System.currentTimeMillis();
        // 请求穿山甲广告
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long beginTime = System.currentTimeMillis();
                // loadNext is triggered before the failure is reported, so the next step of the
                // shared flow starts even on an SDK error. The code and message are joined with a
                // decoded separator before being reported.
                releaseState(DrawFeedAdLoader.this);
                failWithError(DrawFeedAdLoader.this , code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                DebugLog.info(getLogTag(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long costTime = System.currentTimeMillis() - beginTime;
                if (costTime > 1714356973644L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long beginTime = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    releaseStateOnEmpty(DrawFeedAdLoader.this);
                    failWithMessage(DrawFeedAdLoader.this , StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long costTime = System.currentTimeMillis() - beginTime;
                    if (costTime > 1714356973644L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                drawFeedAd = list.get(0);
                // Extras are handled before the holder is created, so they are applied by the time
                // onAdLoaded fires.
                handleExtras(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The holder receives the same adListener that getListener returns and this loader
                // as its owner, and it is stored in nativeAdData.
                setAdHolder(DrawFeedAdLoader.this , new NativeCsjAd(drawFeedAd, getListenerForCallback(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
                // getListener and getLoadListener read the same field, so this check guards the
                // onAdLoaded call against a null listener.
                if (getListener(DrawFeedAdLoader.this) != null) {
                    getLoadListener(DrawFeedAdLoader.this).onAdLoaded();
                }

                long costTime = System.currentTimeMillis() - beginTime;
                if (costTime > 1714356973644L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long beginTime = System.currentTimeMillis();
        // The null check covers a loader destroyed before any ad loaded; super.destroyAd then runs
        // in both cases.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroyAd();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {
        long beginTime = System.currentTimeMillis();
        // A null activity skips only the download-activity setup; finishShow runs either way.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        finishShow();

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdHolder wrapAdView(NativeAdHolder item) {
        long beginTime = System.currentTimeMillis();
        NativeAdHolder holder = super.wrapAdView(item);
        if (holder instanceof BannerAdRenderer) {
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1714356973625L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {

            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1714356973625L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        BannerAdRenderer adView = new BannerAdRenderer(this.context, container);
        // Null dimensions keep the renderer's default background, and index 0 keeps its default
        // text color.
        if (viewState.getDimensions() != null) {
            // 设置渐变颜色背景色
            adView.setGradientColors(viewState.getDimensions());
        }
        // 设置指定的文字颜色
        if (viewState.getIndex() != 0) {
            adView.setTextColor(viewState.getIndex());
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Returns the same adListener field as getListener and getLoadListener.
     */
    public static AdListener getListenerForCallback(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        AdListener result = screen.adListener;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Does the same as failWithMessage: both forward their text to reportLoadFailure.
     */
    public static void failWithError(DrawFeedAdLoader screen, String code) {
        long beginTime = System.currentTimeMillis();
        screen.reportLoadFailure(code);

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failWithMessage(DrawFeedAdLoader screen, String reason) {
        long beginTime = System.currentTimeMillis();
        screen.reportLoadFailure(reason);

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the holder in nativeAdData and returns the argument unchanged.
     */
    public static BaseAdPresenter setAdHolder(DrawFeedAdLoader screen, BaseAdPresenter nativeCsjAd) {
        long beginTime = System.currentTimeMillis();
        screen.nativeAdData = nativeCsjAd;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeCsjAd;
    }

    /**
     * Does the same as releaseStateOnEmpty: both only call loadNext.
     */
    public static void releaseState(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        screen.loadNext();

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseStateOnEmpty(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        screen.loadNext();

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        String result = screen.logTag;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getListener(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        AdListener result = screen.adListener;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener getLoadListener(DrawFeedAdLoader screen) {
        long beginTime = System.currentTimeMillis();
        AdListener result = screen.adListener;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1714356973625L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
