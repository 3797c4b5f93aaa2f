/*
 * Adapts the KsAdSDK interstitial ad to the BaseAdLoader contract: onLoadFinished waits for the
 * SDK through runWhenSdkReady and then calls requestAd, whose load callback keeps the first
 * returned ad and installs an interaction listener that forwards SDK events to the shared
 * AdListener. show later displays that stored ad with a play config built from the position's mute
 * setting. getAdInfo reads the ad's internal template by reflection. The interstitialAd and
 * interactionListener fields are the state shared between the load callback, show and getAdInfo,
 * so show and getAdInfo only have an ad to work with after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏的聚合继承实现
 */
public class KsInterstitialAdapter extends BaseAdLoader {

    /**
     * Set only by a successful load, to the first ad in the returned list; it stays null before
     * that or after a failed load, and show skips null.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built once per successful load and attached twice, right after load and again in show just
     * before display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes all arguments unchanged to BaseAdLoader; no loading starts here.
     */
    public KsInterstitialAdapter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem adPositionItem,
                                 AdListener listener, ViewState superState, String adSourceChainId) {
        super(context, controller, adPositionItem, listener, superState, adSourceChainId);
    }

    /**
     * 发出请求
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited buildSceneBuilder, and the outcome arrives later
        // through exactly one of the error or ad-load callbacks below, never as a return value of
        // this call.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            // Failure path: the SDK code and message are logged, then joined into one string that
            // marks the loader failed and is passed to reportLoadError.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                // The failed state is set before the error is reported, in the same order as the
                // empty-list branch further down.
                markLoadFailed();
                reportLoadError(errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Only logs how many ads the SDK reports; the ads themselves and the success or
            // failure decision come through onInterstitialAdLoad.
            @Override
            public void onRequestResult(int adNumber) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list);

                // A null or empty list counts as a failure and goes to the else branch; with two
                // or more ads only index 0 is kept and the rest are dropped.
                if (list != null && list.size() != 0) {
                    interstitialAd = list.get(0);
                    // The ad's media extra info is handed to the inherited applyExtraData before
                    // the listener is told the load succeeded.
                    applyExtraData(interstitialAd.getMediaExtraInfo());
                    // Maps SDK events to AdListener calls: click to onAdClicked, show to
                    // onAdRequested, page dismiss to onAdClosed and skip to onSkippedVideo; the
                    // SDK's own close event and the video start, error and end events are only
                    // logged.
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The AdListener may be null, so every forwarding callback checks it
                            // first.
                            if (listener != null) {
                                listener.onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdClosed() {
                            // The SDK close callback forwards nothing; closing reaches the
                            // AdListener only through onPageDismiss.
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onAdShow() {
                            // A show event is forwarded as onAdRequested, not as a separate show
                            // callback.
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdRequested();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onPageDismiss() {
                            // The only callback that passes a close on to the AdListener.
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdClosed();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }

                        @Override
                        public void onSkippedAd() {
                            long startTime = System.currentTimeMillis();
                            DebugLog.info(KsInterstitialAdapter.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onSkippedVideo();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    };
                    // Attached here so events are delivered even before show reattaches the same
                    // listener.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    // Fired last, after interstitialAd and interactionListener are both set, so a
                    // show call made from onAdLoaded finds a ready ad.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Same failure handling as onError, but with a fixed message since the SDK
                    // gave no code.
                    markLoadFailed();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973594L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告信息，反射获取
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's runtime class, not its superclasses, and throws
        // if no field has that name; interstitialAd must already be loaded, so call this only
        // after onAdLoaded.
        Field
                templateField = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access has to be forced before it can be read.
        templateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) templateField.get(interstitialAd);
        AdInfo adInfo = null;
        // Yields null when the template is null or its adInfoList is empty; with a list of two
        // entries it returns the first one.
        adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adInfo;
    }

    /**
     * SDK 就绪后发出请求
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The request is deferred until the SDK reports itself ready; this is the path that starts
        // loading, not a direct requestAd call.
        runWhenSdkReady(() -> requestAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean checkBidAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * 获取该广告对应的广告源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Interstitials are reported under the INTERACTION source type.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceType;
    }

    /**
     * 展示广告
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad, or with a null activity, show returns without displaying anything and
        // without calling any listener method.
        if (interstitialAd != null) {
            if (activity == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // Starts from the SDK's default play settings; only the sound flag may change
                // below.
                KsVideoPlayConfig playConfig = (new KsVideoPlayConfig.Builder()).build();
                // Reattached before each display so the forwarding listener is the one in effect
                // for this show.
                interstitialAd.setAdInteractionListener(interactionListener);
                // 0 keeps the SDK default, 1 mutes the video
                if (positionConfigItem.getMuted() != 0) {
                    // Worked values: muted 1 gives setVideoSoundEnable(false), so the video plays
                    // silent; muted 2, or any other nonzero value, gives true.
                    playConfig.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
                }

                // Display is handed to the SDK; the click, show, dismiss and skip events then come
                // back through interactionListener.
                interstitialAd.showInterstitialAd(activity, playConfig);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973595L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
