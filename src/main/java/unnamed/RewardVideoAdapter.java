/*
 * Wraps the Baidu RewardVideoAd as an AdLoaderBase so the ad core can load, show and price a
 * reward video. loadAd builds the SDK object with a listener, applies app, user and request
 * settings, then starts the load. The SDK callbacks drive the rest: they record eCPM, tell the
 * shared adListener about load, show, click, skip, completion and close, and on failure report it
 * and move on through loadNext. Bidding results go back to the SDK as a win when the ad shows and
 * as a loss through reportBiddingFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 激励视频广告
 **/
public class RewardVideoAdapter extends AdLoaderBase {
    /**
     * Assigned only in loadAd, so showAd and fetchAdObject rely on loadAd having run first; the
     * callbacks and reportBiddingFailure check it for null.
     */
    private RewardVideoAd rewardAd;

    public RewardVideoAdapter(Context activity, AdBaseController controller, PositionConfigBean.PositionConfigItem info,
                              AdListener listener, ViewState viewState, String builderFrom) {
        super(activity, controller, info, listener, viewState, builderFrom);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * 这里初始化并加载激励视频
     */
    @Override
    public void loadAd() {
        // The listener is passed to the constructor, so it is registered before any setter or load
        // call below can trigger callbacks.
        rewardAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            /**
             * 视频广告成功加载
             */
            @Override
            public void onAdLoaded() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 视频广告展示时回调
             */
            @Override
            public void onAdShow() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdRequested();
                }
                // Win notice uses the SDK's own eCPM level as the winning price, sent each time
                // the ad is shown.
                if (rewardAd != null) {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAd.getECPMLevel());
                    rewardAd.biddingSuccess(rewardAd.getECPMLevel());
                }

            }

            /**
             * 视频广告素材下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isReady holds; otherwise the listener still hears
                // onAdLoaded with no eCPM set here.
                if (isReady()) {
                    double price = parsePrice(rewardAd.getECPMLevel());
                    setEcpm(price);
                }
                // The listener learns the ad is loaded only once the video material has
                // downloaded, not in onAdLoaded above.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 视频广告播放完成
             */
            @Override
            public void playCompletion() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Playback completion is passed on to the listener as onAdExpired.
                    adListener.onAdExpired();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerified) {
            }

            /**
             * 视频广告被点击
             */
            @Override
            public void onAdClick() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 视频广告关闭
             */
            @Override
            public void onAdClose(float playDuration) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 视频加载失败
             * String,失败原因
             */
            @Override
            public void onAdFailed(String errorMessage) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Failure is reported before loadNext so the report belongs to this loader, not
                // the one that follows.
                reportLoadFailure(errorMessage);
                loadNext();
            }

            /**
             * 视频广告素材下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Material download failure is handled like a load failure: report, then hand over
                // to the next loader.
                reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            /**
             * 视频广告跳过回调
             */
            @Override
            public void onAdSkip(float playScale) {
                //视频跳过
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        }, false);

        // All settings must be applied before load, which starts the request with the values set
        // here.
        rewardAd.setAppSid(AppBootstrap2.getAppConfig().getCachedLong());
        rewardAd.setDownloadAppConfirmPolicy(3);
        rewardAd.setUserId(getUserId());
        rewardAd.setExtraInfo(buildExtraInfo(true));
        rewardAd.setRequestParameters(buildRequestParameters().build());
        rewardAd.load();
    }

    /**
     * 展示广告的时候调用
     */
    @Override
    public void showAd(Activity activity) {
        // Requires a prior loadAd; it shows the SDK ad without checking readiness.
        rewardAd.show();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads one field of rewardAd by reflection, then a field of that object; any reflection
        // failure is thrown to the caller.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardAd).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader currentLoader) {
        // Base handling runs first; the SDK loss notice below is sent only if an ad object exists.
        super.reportBiddingFailure(currentLoader);
        if (rewardAd != null) {
            String price = getPriceDescription();
            String adInfo = positionId;
            // Parameters come from the loader that won, so the SDK receives the competing result
            // along with this loader's price description.
            HashMap<String, Object> reportParams = buildReportParams(currentLoader);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            rewardAd.biddingFail(price, reportParams);
        }
    }
}
