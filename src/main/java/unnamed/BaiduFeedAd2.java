/*
 * Loads one native feed ad from the Baidu SDK, wraps the first response in a BaiduNativeAd for
 * display, and reports bidding results back to that response. loadAd starts an asynchronous
 * request whose callback fills nativeResponse and nativeAdData, which showAd, fetchAdObject and
 * reportBiddingFail read later, so those only do their work after a successful load. A failed or
 * empty result reports an error and calls loadNext to hand over to the next loader. When isReady()
 * returns true, the price comes from the response's ECPM level, and a bidding win is reported once
 * the ad is requested during display.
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

public class BaiduFeedAd2 extends AdLoaderBase {

    /**
     * Built once in the constructor and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad and stays null until a load returns at least one response, which is
     * why showAd and reportBiddingFail check it first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(final Context context,
                        final AdBaseController controller,
                        final PositionConfigBean.PositionConfigItem positionItem,
                        final AdListener adListener,
                        final ViewState showState,
                        final String positionKey) {
        super(context, controller, positionItem, adListener, showState, positionKey);

        // codeId is read after super(...) has run, so the value set by the base constructor is the
        // one passed to the manager.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters()
                .build();

        // The app sid comes from the cached config and is set again before each request.
        nativeManager.setAppSid(AppContext.getAppConfig().getCachedLong());

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String errorMsg) {
                // The error code and message are joined into one string, reported, and then
                // loadNext falls through to the next loader.
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportError(errorMessage);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failure. The return leaves nativeResponse
                // and nativeAdData as they were.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used and any others are ignored.
                nativeResponse = nativeResponseList.get(0);
                // The ECPM level is parsed into the price only when isReady() is true. Otherwise
                // the ecpm is not touched.
                if (isReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // The wrapper gets the current listener so that later ad events reach it.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                // A no-fill result follows the same report-then-loadNext path as onNativeFail.
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportError(errorMessage);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // The wrapper's context is switched to the showing activity before display.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // Wraps the existing listener. When the ad is requested, and isReady() is true with a
            // response present, it reports a bidding win using the response's own ECPM level.
            CompositeAdListener adListener = new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    if (isReady()) {
                        if (nativeResponse != null) {
                            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                }
            };
            nativeAdData.setListener(adListener);
        }
        // The status is set and finishShow runs even when nativeAdData is null.
        loadStatus = 2;
        finishShow();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field from the response by reflection. Any reflection failure propagates
        // through the declared Throwable.
        Object response = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return response;
    }

    @Override
    public void reportBiddingFail(AdLoader nextLoader) {
        // The base handling runs first. The loss is then reported to the response with this
        // loader's price description and extra parameters built from nextLoader.
        super.reportBiddingFail(nextLoader);
        if (nativeResponse != null) {
            String bidPriceDescription = getPriceDescription();
            HashMap<String, Object> nextExtra = buildReportParams(nextLoader);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPriceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextExtra.toString());
            nativeResponse.biddingFail(bidPriceDescription, nextExtra);
        }
    }
}
