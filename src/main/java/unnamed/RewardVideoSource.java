/*
 * Wraps the SDK's RewardVideoAd as one ad loader in a bidding chain. loadAd builds the ad with a
 * callback listener, configures it and starts loading. The listener relays SDK events to
 * adListener; on a load failure or a video download failure it reports the failure and moves on
 * through loadNext. The ECPM read at load time becomes this loader's price, the shown ad reports a
 * bidding win with it, and onBiddingFail reports a loss. showAd and fetchAdObject need loadAd to
 * have run first, because both dereference the rewardVideoAd field that loadAd assigns.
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
 */
public class RewardVideoSource extends AdLoaderBase {

    /**
     * Assigned only by loadAd; each call replaces the previous instance, and the listener
     * callbacks read whichever instance is current.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoSource(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState adConfig, String errorCode) {
        super(context, baseController, configItem, adListener, adConfig, errorCode);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadAd() {
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onAdLoaded() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isReady() holds, so a load callback while not
                // ready still notifies adListener but leaves the ECPM unchanged.
                if (isReady()) {
                    setEcpm(parsePrice(rewardVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 广告曝光
             */
            @Override
            public void onAdShow() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShown();
                }

                // On exposure the ad reports its own ECPM level as the winning bid, so the
                // reported winning price equals the level that was parsed into the ECPM at load
                // time.
                if (rewardVideoAd != null) {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(String msg) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is reported first, then control passes to the next source through
                // loadNext; a video download failure takes the same path below.
                reportLoadFailure(msg);
                loadNext();
            }

            /**
             * 广告点击
             */
            @Override
            public void onAdClick() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdClose(float playScale) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Every close fires onAdCompleted and then onAdClosed, whatever playScale is
                    // and whether or not the video was skipped earlier.
                    adListener.onAdCompleted();
                    adListener.onAdClosed();
                }
            }

            /**
             * 播放结束
             */
            @Override
            public void playCompletion() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExpired();
                }
            }

            /**
             * 广告跳过
             */
            @Override
            public void onAdSkip(float playScale) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            /**
             * 视频下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            /**
             * 视频下载成功
             */
            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 发放奖励
             */
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null) {
                    // A verified reward goes to onAdPreloaded. An unverified one becomes a failure
                    // with status -500, which requires adListener to be a TaskEventHandler, or the
                    // cast throws ClassCastException.
                    if (rewardVerify) {
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onAdPreloaded();
                    } else {
                        ((TaskEventHandler) adListener).onFailure(new StatusMessage(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }
        }, false);

        // All configuration happens before load(): the app id from the cached app config, download
        // confirm policy 3, the user id, extra info built with true, and the built request
        // parameters.
        rewardVideoAd.setAppSid(AppContext.getAppConfig().getCachedLong());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }


    @Override
    public void showAd(Activity activityContext) {
        // Throws NullPointerException if loadAd has not been called yet.
        rewardVideoAd.show();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of rewardVideoAd by reflection, then reads a field of that value and
        // returns it as the inner SDK object; any reflection failure reaches the caller.
        final Object fieldValue = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        // The base class handles the loss first. The SDK loss report is sent only once an ad has
        // been created, and it carries the price description and the parameters built from the
        // given adLoader.
        super.onBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            String priceDescription = getPriceDescription();
            HashMap reportParams = buildReportParams(adLoader);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            rewardVideoAd.biddingFail(priceDescription, reportParams);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }
}
