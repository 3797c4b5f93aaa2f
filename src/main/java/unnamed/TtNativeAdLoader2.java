/*
 * Loads one native ad through the TTAdSdk native API for a bidding slot and hands the result to
 * the loader machinery inherited from BiddingAdLoader2. onLoadFinished builds an AdSlot and starts
 * loadNativeAd. Its async callback either stores the first ad in nativeAd and wraps it as the
 * loader's nativeAdData before notifying the listener, or calls loadNext and reports the failure.
 * getBidRequestId builds the same slot to fetch a bidding token, and getMediaExtraInfo reads from
 * the loaded ad by reflection, so it needs nativeAd to be set first. The anonymous callback
 * reaches inherited members through the static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtNativeAdLoader2 extends BiddingAdLoader2 {
    /**
     * Set only by a successful load callback; it stays null after an error or an empty result,
     * which destroy checks for.
     */
    public TTNativeAd nativeAd;

    /**
     * A non-empty adMarkup turns the slot into a bid-based request in buildAdSlot7.
     */
    public TtNativeAdLoader2(Context context, AdBaseController lifecycle, PositionConfigBean.PositionConfigItem adPositionConfigBean, AdListener listener, ViewState adState, String adMarkup) {
        super(context, lifecycle, adPositionConfigBean, listener, adState, adMarkup);
    }

    /**
     * Returns the inherited adListener, which may be null; the success path hands it to the
     * NativeCsjAd wrapper.
     */
    public static AdListener getAdListener(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        AdListener listener = loader.adListener;
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls loadNext on the loader when the SDK returns no ads, before the failure is reported.
     */
    public static void resetAfterEmptyLoad(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        loader.loadNext();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper as the loader's nativeAdData and returns the same object.
     */
    public static BaseAdPresenter setNativeAdView(TtNativeAdLoader2 loader, BaseAdPresenter nativeAdView) {
        long startTime = System.currentTimeMillis();
    
        loader.nativeAdData = nativeAdView;
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdView;
    }

    /**
     * Calls loadNext on the loader after an SDK error; the callback runs this before notifyError.
     */
    public static void resetAfterError(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        loader.loadNext();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to reportLoadFailure, the same call notifyError makes; it is used on the
     * empty-list path.
     */
    public static void notifyEmptyResult(TtNativeAdLoader2 loader, String message) {
        long startTime = System.currentTimeMillis();
    
        loader.reportLoadFailure(message);
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyError(TtNativeAdLoader2 loader, String message) {
        long startTime = System.currentTimeMillis();
    
        loader.reportLoadFailure(message);
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's logTag, which the success path uses as the tag for its log line.
     */
    public static String getAdId(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        String adId = loader.logTag;
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns adListener; the success callback calls onAdLoaded on it only after getListenerOrNull
     * has found it non-null.
     */
    public static AdListener getListenerForCallback(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        AdListener listener = loader.adListener;
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same adListener field as getListenerForCallback, so the null check and the later
     * call see one value unless the field is reassigned in between.
     */
    public static AdListener getListenerOrNull(TtNativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
    
        AdListener listener = loader.adListener;
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request slot used both for loading and for the bidding token, so both carry the
     * same code id, image size and markup.
     */
    public final AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
    
        // Asks for a single ad with deep link support and an accepted image size of 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);
        // With no markup the slot is a plain request; with markup, withBid attaches it.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
    
        // Runs after the fixed settings, so whatever it sets on the builder is applied on top of
        // them before build.
        this.applySlotParams(builder);
        AdSlot adSlot = builder.build();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns a JSONObject pulled out of the loaded ad by reflection; nativeAd must already be set
     * by a successful load.
     */
    @Override
    public Object getMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
    
        // Walks the wrapped SDK objects via reflection to reach the extra info
        Object target = ReflectUtils.reflect(this.nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // Second hop: reads a named field from the object found on the first hop.
        target = ReflectUtils.reflect(target)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // Invokes a named method on that object and casts the result. A result that is not a
        // JSONObject throws ClassCastException, and any reflection failure reaches the caller
        // through the declared Throwable.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(target)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Frees the SDK ad before the superclass cleanup runs.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
    
        // nativeAd is null when no load succeeded, and in that case the SDK destroy is skipped.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    
        super.destroy();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
    
        // Builds a fresh slot on each call and asks the SDK manager for a bidding token from it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot7(), false, 1);
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load: the method returns once loadNativeAd is issued, and outcomes
     * arrive in the listener below.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
    
        AdSlot adSlot = this.buildAdSlot7();
        // createAdNative2 is inherited and supplies the TTAdNative that performs the request.
        this.createAdNative2()
                .loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
    
                        // loadNext runs before the failure is reported, in the same order as the
                        // empty-result path.
                        resetAfterError(TtNativeAdLoader2.this);
                        // The failure message joins the numeric code, a decoded string and the SDK
                        // message.
                        notifyError(TtNativeAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
    
                        if (duration > 1714356973619L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> ads) {
                        long startTime = System.currentTimeMillis();
    
                        // A null list and an empty list both take the failure path.
                        if (ads != null && !ads.isEmpty()) {
                            // Only the first ad is kept, even if the SDK returns more; the slot
                            // asks for one.
                            nativeAd = ads.get(0);
                            // Extras are read from the SDK ad directly here, not through the
                            // reflective getMediaExtraInfo.
                            handleExtras(nativeAd.getMediaExtraInfo());
                            // The wrapper gets the current listener and this loader, and becomes
                            // nativeAdData before any listener is told.
                            setNativeAdView(TtNativeAdLoader2.this, new NativeCsjAd(nativeAd, getAdListener(TtNativeAdLoader2.this), TtNativeAdLoader2.this));
                            DebugLog.info(getAdId(TtNativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A null listener skips the notification, and the ad stays stored as
                            // nativeAdData.
                            if (getListenerOrNull(TtNativeAdLoader2.this) != null) {
                                getListenerForCallback(TtNativeAdLoader2.this).onAdLoaded();
                            }
    
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
    
                            if (duration > 1714356973620L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            resetAfterEmptyLoad(TtNativeAdLoader2.this);
                            // Reports the empty result with a fixed decoded message.
                            notifyEmptyResult(TtNativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    
                            long endTime = System.currentTimeMillis();
                            long duration = endTime - startTime;
    
                            if (duration > 1714356973620L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
    
        // Only calls the inherited finishShow; the activity is not read in this method.
        this.finishShow();
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973645L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
