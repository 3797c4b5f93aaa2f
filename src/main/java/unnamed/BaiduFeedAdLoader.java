/*
 * Loads one Baidu feed ad sized to the app screen width at a 16:9 ratio, wraps the first returned
 * response in a presenter, and tells the ad listener when it is ready. The loaded response is kept
 * in nativeResponse, which is shared by the load callbacks, the two show paths, the two
 * bidding-failure paths and fetchAdObject. So a successful loadAd must come first, or those
 * methods find it null and skip their SDK calls. Every load or show failure records an error and
 * calls loadNext, so the next source can be tried. When bidding is on, the price is set at load
 * time, a win is reported to the SDK once the shown ad fires onAdRequested, and a loss is reported
 * with the loser's parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import java.util.HashMap;
import java.util.List;

public class BaiduFeedAdLoader extends AdLoaderBase {
    /**
     * Built once in the constructor, so every loadAd on this loader reuses the same manager and
     * placementId.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list; a later successful load replaces it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context,
                             AdBaseController controller,
                             PositionConfigBean.PositionConfigItem positionId,
                             AdListener adListener,
                             ViewState adContainer,
                             String unionPositionId) {
        super(context, controller, positionId, adListener, adContainer, unionPositionId);
        // placementId is an inherited field read here, so it must already hold the placement when
        // the base constructor returns.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally; nothing in this class changes it.
        return true;
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the base check; the result of super.isEnabled() is returned unchanged.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whatever was loaded.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height is width divided by 16/9; for a 1080 px wide screen, 1080 / 1.7777778 is about
        // 607.49, and the int cast truncates it to 607.
        int displayInfo = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = buildRequestParameters().setWidth(displayInfo).setHeight((int) (displayInfo / (16F / 9F)))
                .build();
        // The app SID is set on the manager before each request, so a changed cached config value
        // takes effect on the next loadAd.
        nativeManager.setAppSid(AppContext.getAppConfig().getCachedLong());
        // The request is asynchronous: loadAd returns at once, and the result comes only through
        // one of the callbacks below.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            /**
             * 本次请求没有广告或者请求失败 none or failed
             *
             * @param i      错误码 error code
             * @param reason 错误原因 error reason
             */
            @Override
            public void onNoAd(int i, String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is the numeric code, a separator and the SDK's reason, so
                // recordError keeps both parts.
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordError(errorMsg);
                // Moving to the next source right after recording the error keeps the chain going
                // when this source has no fill.
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求失败的事件
             *
             * @param i 错误码 error code
             * @param s 错误原因 error reason
             */
            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Handled exactly like onNoAd: record the code and reason, then hand over to
                // loadNext.
                recordError(errorMsg);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告请求成功 AD load succeed
             *
             * @param adResponse 广告对象 AD object
             */
            @Override
            public void onNativeLoad(List<NativeResponse> adResponse) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure. It returns early, so nativeResponse
                // and nativeAdData keep whatever they held before.
                if (adResponse == null || adResponse.size() == 0) {
                    String noAdErrorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    recordError(noAdErrorMsg);
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973349L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used; any further ones in the list are dropped.
                nativeResponse = adResponse.get(0);
                // The price is parsed from the response's ECPM level and stored only when
                // isReady() is true; otherwise no ECPM is set here.
                if (isReady()) {
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // The presenter is built with the loader's Context; the show paths may later give
                // it the Activity.
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                //预加载video
                XAdNativeResponse xadNativeResponse = (XAdNativeResponse) nativeResponse;
                xadNativeResponse.preloadVideoMaterial();
                // The listener is told only after nativeAdData is assigned, so it sees a presenter
                // that is ready; a null listener is skipped.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载完成回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video download success only writes a log line and changes no loader state.
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download is only logged; the ad stays loaded and no error is
                // recorded.
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged.
                LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973349L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a container it records an error, moves to the next source and returns, so
        // finishShow is not called on this path.
        if (viewState == null || viewState.getContainer() == null) {
            LogUtil.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If nothing was loaded the listener swap is skipped, but finishShow below still runs.
        if (nativeAdData != null) {
            // Only a BaiduNativeAd3 presenter gets the Activity; other presenter types keep their
            // earlier context.
            if (nativeAdData instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) nativeAdData).setContext(context);
            }
            // Replaces the presenter's listener with a wrapper around adListener; its
            // onAdRequested override calls super first, then adds the bidding report.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRequested();
                    // 竞价成功后上报实际的 ecpm
                    if (BaiduFeedAdLoader.this.isReady() && nativeResponse != null) {
                        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973356L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a presenter existed, as long as the container check passed.
        finishShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads a field of the loaded response by reflection, with the field name kept in encoded
        // form; any failure is thrown to the caller as declared.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(fieldName).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void onBiddingFail(AdLoader loser) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base handling runs first; the SDK loss report follows only if a response was loaded.
        super.onBiddingFail(loser);
        if (nativeResponse != null) {
            String priceDescription = getPriceDescription();
            // Report parameters are built from the winning loser argument and passed as-is to
            // biddingFail along with the price description.
            HashMap params = buildReportParams(loser);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(priceDescription, params);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        // Works like showAd, but has no container check, gives the Activity only to a
        // BaiduNativeAd presenter, wraps the listener field, and sets loadStatus.
        long startTime = System.currentTimeMillis();
        BaseAdPresenter<?> request = this.nativeAdData;
        if (request != null) {
            if (request instanceof BaiduNativeAd) {
                ((BaiduNativeAd) request).setContext(activity);
            }
            this.nativeAdData.setListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();
                    // Same win report as in showAd, but the log uses the controller's channel name
                    // and positionId.
                    if (BaiduFeedAdLoader.this.isReady() && BaiduFeedAdLoader.this.nativeResponse != null) {
                        DebugLog.debugSplit(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getBaseController().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973360L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Sets loadStatus to 2 just before finishShow; showAd leaves loadStatus untouched.
        this.loadStatus = 2;
        finishShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Mirrors onBiddingFail: base handling first, then a loss report to the SDK only when a
        // response exists, logged with channel name and positionId.
        super.notifyBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String priceDescription = getPriceDescription();
            HashMap buildReportParams = buildReportParams(adLoader);
            DebugLog.debugSplit(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseController().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportParams.toString());
            this.nativeResponse.biddingFail(priceDescription, buildReportParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
