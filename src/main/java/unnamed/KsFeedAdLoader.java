/*
 * Loads one feed ad through KsAdSDK and passes its events to the adListener held by BaseAdLoader.
 * onLoadFinished builds a scene that asks for a single ad and uses the container width when one is
 * known, then sends the request through runWhenSdkReady. A successful load stores the first ad in
 * feedAd and builds interactionListener. attachFeedView and getAdInfo depend on that stored ad. A
 * failed or empty load calls loadNext and then recordError instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends BaseAdLoader {

    /**
     * Set only in onFeedAdLoad, from the first element of the list; null until a load succeeds.
     */
    private KsFeedAd feedAd;
    /**
     * Created in the same callback as feedAd; attachFeedView sets it on the ad again just before
     * adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState viewState, String adTag) {
        super(context, controller, configItem, adListener, viewState, adTag);
    }


    @Override
    public void onLoadFinished() {
        long mi1 = System.currentTimeMillis();
        KsScene.Builder builder = buildSceneBuilder();
        // Only one ad is requested because onFeedAdLoad uses only the first element of the
        // returned list.
        builder.adNum(1);
        if (viewState != null && viewState.getContainer() != null) {
            int width = viewState.getContainer().getWidth();
            // A zero width, which a container reports before layout, is not passed on, so the
            // builder keeps the width it had.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The lambda captures the builder with adNum and width already set; build() is called only
        // later, inside loadFeedAd.
        runWhenSdkReady(() -> loadFeedAd(builder));
        long mi2 = System.currentTimeMillis()- mi1;
        if (mi2 > 1714356973592L) {
            System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean checkBidAvailable() {
        long mi1 = System.currentTimeMillis();
        long mi2 = System.currentTimeMillis()- mi1;
        if (mi2 > 1714356973592L) {
            System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public void attachFeedView(Activity activity) {
        long mi1 = System.currentTimeMillis();
        // Does nothing until a load has succeeded, because feedAd stays null until then, or when
        // no activity is given.
        if (feedAd != null && activity != null) {
            View feedView = feedAd.getFeedView(activity);
            // ViewGroup.addView throws for a child that already has a parent. A view that is
            // already attached is therefore skipped, so a repeated call adds nothing when
            // getFeedView returns that same view.
            if (feedView.getParent() == null && viewState != null && viewState.getContainer() != null) {
                // The listener is set again right before the view goes into the container.
                feedAd.setAdInteractionListener(interactionListener);
                viewState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long mi2 = System.currentTimeMillis()- mi1;
        if (mi2 > 1714356973592L) {
            System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long mi1 = System.currentTimeMillis();
        Class<? extends KsFeedAd> aClass = feedAd.getClass();
        Field adInfoField = aClass.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(feedAd);
        long mi2 = System.currentTimeMillis()- mi1;
        if (mi2 > 1714356973592L) {
            System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long mi1 = System.currentTimeMillis();
        // The scene is built here. The outcome is reported only through the two listener callbacks
        // below.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                long mi1 = System.currentTimeMillis();
                // The log text and the recorded error both combine the numeric code with the
                // message.
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // Moves on to the next loader before recording this failure.
                loadNext();
                recordError(code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                long mi2 = System.currentTimeMillis()- mi1;
                if (mi2 > 1714356973591L) {
                    System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long mi1 = System.currentTimeMillis();
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list, an empty list and a null first element all take the failure branch
                // below.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    feedAd = adList.get(0);
                    applyExtraData(feedAd.getMediaExtraInfo());
                    // The ad starts with video sound turned off.
                    feedAd.setVideoSoundEnable(false);
                    // Maps SDK events to the listener: a click goes to onAdClicked, a show to
                    // onAdRequested and a dislike to onAdClosed. The download-tips dialog events
                    // are not passed on.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long mi1 = System.currentTimeMillis();
                            DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long mi2 = System.currentTimeMillis()- mi1;
                            if (mi2 > 1714356973591L) {
                                System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long mi1 = System.currentTimeMillis();
                            DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdRequested();
                            }
                            long mi2 = System.currentTimeMillis()- mi1;
                            if (mi2 > 1714356973591L) {
                                System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long mi1 = System.currentTimeMillis();
                            DebugLog.info(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long mi2 = System.currentTimeMillis()- mi1;
                            if (mi2 > 1714356973591L) {
                                System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long mi1 = System.currentTimeMillis();
                            long mi2 = System.currentTimeMillis()- mi1;
                            if (mi2 > 1714356973591L) {
                                System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long mi1 = System.currentTimeMillis();
                            long mi2 = System.currentTimeMillis()- mi1;
                            if (mi2 > 1714356973591L) {
                                System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached as soon as the ad loads, so events are reported
                    // even before attachFeedView runs.
                    feedAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        // Called only after feedAd and interactionListener are set, so a listener
                        // that calls attachFeedView here finds the ad ready.
                        adListener.onAdLoaded();
                    }
                } else {
                    // An unusable result is handled the same way as onError: the next loader runs
                    // first, then the failure is recorded.
                    loadNext();
                    recordError(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long mi2 = System.currentTimeMillis()- mi1;
                if (mi2 > 1714356973591L) {
                    System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        });
        long mi2 = System.currentTimeMillis()- mi1;
        if (mi2 > 1714356973592L) {
            System.out.println(mi2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
