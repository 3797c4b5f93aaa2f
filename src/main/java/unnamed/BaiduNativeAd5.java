/*
 * Loads a Baidu feed ad for one placement, wraps its first response for display, and reports
 * bidding wins or losses back to that response. The constructor binds a BaiduNativeManager to the
 * placement, and loadAd starts an asynchronous request. Its callbacks either report and notify a
 * failure, or store the first response in nativeResponse, set the ECPM when isReady(), build
 * nativeAdData and notify the listener. showAd, fetchAdObject and reportBidFailure all read
 * nativeResponse, so they only act on a response after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduNativeAd5 extends AdLoaderBase {

    /**
     * Bound to placementId at construction and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * replaces it; empty or failed loads leave it unchanged.
     */
    private NativeResponse nativeResponse;

    /**
     * placementId is read right after super returns, so the base constructor must already have set
     * it.
     */
    public BaiduNativeAd5(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String platform) {
        super(context, baseController, positionConfig, listener, viewState, platform);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Returns the base result unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Reports INTERACTION on every call, whether or not an ad has loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns as soon as the request is started; the outcome arrives only through the
     * FeedAdListener callbacks below, possibly later.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // 创建RequestParameter
        RequestParameters requestParameters = buildRequestParameters().build();

        // The app sid is set again before each request, so a changed cached config value takes
        // effect on the next load.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getCachedLong());
        //加载百度广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Joins code and message into one string, logs it, passes it to reportLoadFailure,
            // then notifies failure; onNativeFail follows the same steps.
            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                String fullMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                reportLoadFailure(fullMsg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled exactly like onNoAd, so callers cannot tell the two failure kinds apart
            // except by the logged message.
            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                String fullMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullMsg);
                reportLoadFailure(fullMsg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only this callback sets nativeResponse and nativeAdData, and only it can reach
            // listener.onAdLoaded.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is treated as a load failure: it is reported, failure is
                // notified and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    // 如果没有广告不执行展示
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973357L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 执行默认的第一条
                nativeResponse = list.get(0);
                // The ECPM is set only when isReady() holds; the response's ECPM level string is
                // converted to a double by the base parsePrice.
                if (isReady()) {
                    double price = BaiduNativeAd5.this.parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // Built with the load-time context; showAd later replaces it with the showing
                // Activity.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, listener);
                // The listener may be null, so the load success is only announced when one is
                // present.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page needs no handling here.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; video download state does not affect the load result.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logged; the ad already counts as loaded, so this does not trigger
            // notifyLoadFailed.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973357L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When ad data exists, it points the data at the Activity and wraps the original listener, so
     * a win is reported to Baidu once the ad requests display.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // The composite forwards events to the original listener, and the override only adds
            // the bidding-success report.
            nativeAdData.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();

                    // Reports the win only when the loader is ready and a response exists, so an
                    // unloaded or not-ready loader never claims a bid.
                    if (BaiduNativeAd5.this.isReady() && nativeResponse != null) {
                        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd5.this.getAdConfig().getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // The response's own ECPM level is passed back as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973345L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Runs even when nativeAdData is null, so the base always completes the show step.
        finishShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of the stored response through ReflectUtils; any reflection error propagates
     * to the caller as a Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base handling always runs first, and the Baidu loss report follows only when a response
     * has been loaded.
     */
    @Override
    public void reportBidFailure(AdLoader adSource) {
        long startTime = System.currentTimeMillis();
        super.reportBidFailure(adSource);
        if (nativeResponse != null) {
            // The price comes from the base getPriceDescription, and the report map is built by
            // the base from the winning adSource.
            String price = getPriceDescription();
            HashMap report = buildReportParams(adSource);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + report.toString());
            // Sends the loss to Baidu with that price and report map after logging the same
            // values.
            nativeResponse.biddingFail(price, report);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
