/*
 * Connects a full-screen video ad from the ByteDance open ad SDK (TTAdSdk) to the bidding loader
 * base class. onLoadFinished requests an ad with the slot from buildAdSlot. On success it stores
 * the ad and a new interaction listener in the two public fields and tells adListener the ad
 * loaded. On error it starts the next source with loadNext and reports the failure. showAd plays
 * the stored ad and getAdJson reads data out of it, so both rely on a successful load first;
 * getBidRequestId gets a bidding token for the same slot.
 */
package unnamed;

import android.app.Application;
import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class TtFullScreenVideoAdAdapter
        extends BiddingAdLoader2 {

    /**
     * Set only in the load-success callback, so it stays null until a load succeeds, and each
     * later successful load replaces it. getAdJson reads it without a null check and therefore
     * expects a load to have succeeded before it is called.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built anew on every successful load and kept in a field so showAd can attach the same
     * instance again right before playback.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdAdapter(Context context,
                                      AdBaseController adBaseController,
                                      PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener adListener,
                                      ViewState adJsonBean,
                                      String str) {
        // All construction state is held by the base class; this adapter adds only the two public
        // fields, which start out null.
        super(context, adBaseController, positionConfigItem, adListener, adJsonBean, str);
    }

    // Reads the ad's JSON through nested internal fields of the SDK object via reflection
    @Override
    public Object getAdJson()
            throws Throwable {
        // Every method here times its body in wall-clock milliseconds and prints the duration with
        // a label only when it exceeds a fixed threshold. That timing never changes what the
        // method returns or does.
        long startTime = System.currentTimeMillis();
        // The lookup goes three levels deep: a field read on fullScreenVideoAd, a second field
        // read on that value, then a no-argument method call whose return value is cast to
        // JSONObject. A missing member or a non-JSON return ends in an exception thrown out of
        // this method.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(fullScreenVideoAd).
                                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // The token comes from the SDK's ad manager for a slot freshly built by buildAdSlot; the
        // boolean and the 8 are passed through to getBiddingToken unchanged.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request and its listener are
        // handed to the SDK, and the result arrives later through onError or
        // onFullScreenVideoAdLoad.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(),
                new TTAdNative.FullScreenVideoAdListener() {

                    @Override
                    public void onError(int errorCode, String message) {
                        long startTime = System.currentTimeMillis();
                        // The log line includes this listener, the position id, the ad type, the
                        // error code and the message, so failures from different positions can be
                        // told apart.
                        DebugLog.error(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // loadNext runs before reportLoadFailure, so the base class starts its
                        // next source before this failure is recorded; the reported reason joins
                        // the error code and the message.
                        loadNext();
                        reportLoadFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1714356973657L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType());
                        // The ad is stored before anything else runs, so the later steps and any
                        // caller of showAd see the new instance.
                        fullScreenVideoAd = ad;
                        // The ad's media extra info goes to the base class before any listener is
                        // attached.
                        handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                        // Each loaded ad gets its own AppDownloadTracker for download events.
                        fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());

                        // This listener only forwards SDK events to adListener, and each callback
                        // checks adListener for null because the adapter can run without one.
                        interactionListener =
                                new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        long startTime = System.currentTimeMillis();
                                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType());
                                        if (adListener != null) {
                                            adListener.onAdRequested();
                                        }
                                        // Each show sends a track call to the shared
                                        // SingletonHelper with the ad source's name, or an empty
                                        // string when there is no source. The cast requires
                                        // appContext to be the Application instance.
                                        SingletonHelper.getInstance(((Application) appContext))
                                                .track(getAdSource() != null ? getAdSource().getSourceName() : "");
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1714356973637L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        long startTime = System.currentTimeMillis();
                                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (adListener != null) {
                                            adListener.onAdClicked();
                                        }
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1714356973637L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        long startTime = System.currentTimeMillis();
                                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // On close, adListener gets two calls in a fixed order:
                                        // first onAdShown, then onAdClosed.
                                        if (adListener != null) {
                                            adListener.onAdShown();
                                            adListener.onAdClosed();
                                        }
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1714356973637L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        long startTime = System.currentTimeMillis();
                                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (adListener != null) {
                                            adListener.onAdExpired();
                                        }
                                        // After a full play-through the singleton is flushed,
                                        // which pairs with the track call made when the ad was
                                        // shown.
                                        SingletonHelper.getInstance(((Application) appContext)).flush();
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1714356973637L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        long startTime = System.currentTimeMillis();
                                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        if (adListener != null) {
                                            // A skip is forwarded as is; no tracking call is made
                                            // for it.
                                            adListener.onSkippedVideo();
                                        }
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1714356973637L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                };

                        // The listener is attached as soon as the ad exists, and showAd attaches
                        // the same listener again before playing.
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        if (adListener != null) {
                            // onAdLoaded fires only after both fields are set, so a listener that
                            // calls showAd from inside this callback finds the ad and its listener
                            // ready.
                            adListener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1714356973657L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        long startTime = System.currentTimeMillis();
                        // The no-argument cached callback only writes a log line.
                        DebugLog.info(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1714356973657L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        // The overload that receives the cached ad does nothing except the timing.
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1714356973657L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Reports true in every state, including before any load, so showAd's own null check is
        // what guards playback.
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing when no ad has loaded or no activity is given, and no listener callback
        // fires in that case. Reattaching the listener right before showing keeps the stored one
        // in place for this playback.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973659L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
