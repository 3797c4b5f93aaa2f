/*
 * Loads one Baidu feed ad for a placement, wraps it for display, and reports bidding results back
 * to the SDK. The constructor binds a Baidu native manager to the placement id. requestFeedAd
 * sizes the request to the container and starts an asynchronous load. Its callback stores the
 * first response in nativeResponse, records the eCPM when isReady() holds, and builds nativeAdData
 * as one of two wrappers. An empty result, onNativeFail and onNoAd each report the failure and
 * call loadNext. showAd, fetchAdObject and notifyBiddingFail read the state that callback sets, so
 * they need a load to have finished first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends AdLoaderBase {

    /**
     * 百度原生广告管理器
     */
    private BaiduNativeManager nativeManager;
    /**
     * 混合类型的广告实例
     */
    private NativeResponse nativeResponse;

    /**
     * The manager is built from this.posId as it stands after the super call, not from the
     * constructor argument, so it sees whatever the base constructor stored.
     */
    public BaiduFeedAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState container, String posId) {
        super(context, controller, item, listener, container, posId);
        nativeManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public boolean isAdAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the base class; nothing Baidu-specific is checked
        // here.
        boolean available = super.isAdAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports the feed source type, whatever response style is later loaded.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void requestFeedAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the base class's request parameters and only adds a width on top.
        RequestParameters.Builder builder = buildRequestParameters();
        // A width is set only when a view state and a container exist and the container has a
        // positive width. A container that is not laid out yet reports 0, so the SDK keeps its
        // default; a 1080 px container gives setWidth(1080).
        if (null != viewState) {
            int containerWidth = 0;
            ViewGroup container = viewState.getContainer();
            if (null != container) {
                containerWidth = container.getWidth();
            }
            if (containerWidth > 0) {
                builder.setWidth(containerWidth);
            }
        }
        // 设置百度应用ID
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getCachedLong());
        // The load is asynchronous, so this method returns before any callback below has run and
        // nativeResponse may still be null.
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure. The early return keeps
                // list.get(0) from throwing, and loadNext hands the slot to the next loader.
                if (null == list || list.size() == 0) {
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1714356973352L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // The eCPM level string is parsed into a price only when isReady() holds;
                // otherwise the stored eCPM is left as it was.
                if (isReady()) {
                    setEcpm(parsePrice(nativeResponse.getECPMLevel()));
                }
                // 样式37为视频广告，需预加载视频素材
                if (nativeResponse.getStyleType() == 37) {
                    DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The video wrapper takes the load-time context, which showAd later replaces
                    // with the showing activity. The cast below assumes the SDK returned its
                    // XAdNativeResponse type for this style.
                    nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every other style uses the wrapper that needs no context.
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData is assigned, so a listener that shows
                // the ad right away finds it ready.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String errorMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text joins the numeric reason with the SDK message so both reach the
                // failure report.
                String errorTip = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorTip);
                reportLoadFailure(errorTip);
                // Failing over to the next loader is what keeps a failed request from stalling the
                // chain.
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorTip = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorTip);
                // A no-fill result is handled exactly like a load failure: reported, then passed
                // on to the next loader.
                reportLoadFailure(errorTip);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973352L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad, no listener is attached, but finishShow below still runs.
        if (null != nativeAdData) {
            // Only the video wrapper needs the activity; the other wrapper has no context to
            // update.
            if (nativeAdData instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAdData).setContext(activity);
            }
            // The wrapper still forwards every event to adListener through super, and adds bidding
            // reporting on the request event.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRequested();
                    // A bidding win is reported to the SDK only when isReady() holds and a
                    // response exists, using the response's own eCPM level as the winning price.
                    if (isReady() && null != nativeResponse) {
                        DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1714356973356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // finishShow runs whether or not an ad was loaded, so the base class always sees the show
        // as completed.
        finishShow();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a named field from the response by reflection. Reflection errors are not caught
        // here and reach the caller through the throws clause.
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBiddingFail(AdLoader winnerAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is notified first; the SDK then gets its own loss report only if a
        // response was loaded.
        super.notifyBiddingFail(winnerAdLoader);
        if (null != nativeResponse) {
            String price = getPriceDescription();
            // The report parameters are built from the winning loader, so the SDK receives the
            // loss price together with details of the winner.
            HashMap map = buildReportParams(winnerAdLoader);
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(price, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973344L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
