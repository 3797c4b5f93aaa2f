/*
 * Loads one native ad through the openadsdk TTAdNative API, as a bidding-capable loader built on
 * BiddingAdLoader2. buildAdSlot2 assembles the request slot. getBidRequestId turns that slot into
 * a bidding token, and onLoadFinished uses it to start the load. The load callback then does one
 * of two things: it runs the failure path (loadNext, then reportLoadFailure), or it stores the
 * first ad in ttNativeAd, wraps it in a NativeCsjAd held as nativeAdData and notifies the
 * listener. The static helpers give the anonymous callback access to the loader's listener, codeId
 * and other members. Each method ends with a timing check that prints only past a fixed
 * millisecond threshold.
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

@Deprecated
public class TtNativeAdLoader extends BiddingAdLoader2 {
    /**
     * Holds the first ad from the latest successful load; it stays null until then, and destroy
     * releases it only when it is set.
     */
    public TTNativeAd ttNativeAd;

    public TtNativeAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, str);
    }

    /**
     * Returns the loader's listener unchanged; requireCallback and peekCallback perform exactly
     * the same read, and the success callback uses all three.
     */
    public static AdListener getCallback(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only calls loadNext on the loader; it serves the empty-result path and, like
     * clearStateOnError, runs before the failure is reported.
     */
    public static void clearStateOnNoAd(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper as the loader's nativeAdData and returns that same object.
     */
    public static BaseAdPresenter setAdWrapper(TtNativeAdLoader loader, BaseAdPresenter wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAdData = wrapper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static void clearStateOnError(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to reportLoadFailure; failOnError does the same for errors raised by
     * the SDK.
     */
    public static void failOnNoAd(TtNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failOnError(TtNativeAdLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads codeId, which tags the success log entry; it is a separate field from requestId, which
     * supplies the slot's code id.
     */
    public static String getAdKey(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adKey = loader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adKey;
    }

    public static AdListener requireCallback(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener peekCallback(TtNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the slot shared by bidding and loading: the code id comes from requestId, deep links
     * are allowed, the image size is 600 by 257, the native type is 2 and one ad is requested.
     */
    public final AdSlot buildAdSlot2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.requestId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // The bid markup is attached only when it is non-empty, so a request without markup omits
        // withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // applySlotParams runs after the defaults above and before build, so any values it sets on
        // the builder take effect in the final slot.
        applySlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * The reflected result is cast to JSONObject, so this only works after a load has set
     * ttNativeAd; any failure along the chain propagates to the caller as a Throwable.
     */
    @Override
    public Object fetchRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reaches the raw ad data through the SDK's internal objects via reflection
        JSONObject rawJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.ttNativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJson;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is released before the base cleanup, and a loader that never loaded an ad
        // goes straight to super.destroy.
        TTNativeAd nativeAd = this.ttNativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a fresh slot and asks the SDK ad manager for a bidding token, passing
        // false and 2 as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous: this method returns at once, and the outcome arrives in one
        // of the two callbacks below.
        createAdNative2().loadNativeAd(buildAdSlot2(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // On failure, loadNext runs first, then reportLoadFailure is called with the error
                // code and the SDK message joined around a decoded string.
                TtNativeAdLoader.clearStateOnError(TtNativeAdLoader.this);
                TtNativeAdLoader.failOnError(TtNativeAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973644L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list is treated as a failure just like onError, with the same
                // order of calls but a fixed decoded message.
                if (list == null || list.isEmpty()) {
                    TtNativeAdLoader.clearStateOnNoAd(TtNativeAdLoader.this);
                    TtNativeAdLoader.failOnNoAd(TtNativeAdLoader.this,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973644L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept even if the SDK returns more, although the slot asks
                // for a count of one anyway.
                TtNativeAdLoader.this.ttNativeAd = list.get(0);
                TtNativeAdLoader ttNativeAdLoader2 = TtNativeAdLoader.this;
                // handleExtras receives the ad's media extras before the wrapper exists and before
                // onAdLoaded fires.
                ttNativeAdLoader2.handleExtras(ttNativeAdLoader2.ttNativeAd.getMediaExtraInfo());
                TtNativeAdLoader ttNativeAdLoader3 = TtNativeAdLoader.this;
                // The NativeCsjAd wrapper gets the SDK ad, the current listener and this loader,
                // and it becomes nativeAdData.
                TtNativeAdLoader.setAdWrapper(ttNativeAdLoader3, new NativeCsjAd(ttNativeAdLoader3.ttNativeAd, TtNativeAdLoader.getCallback(ttNativeAdLoader3), TtNativeAdLoader.this));
                DebugLog.info(TtNativeAdLoader.getAdKey(TtNativeAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is sent only when a listener is set; with a null listener, the loaded
                // ad stays stored without notice.
                if (TtNativeAdLoader.peekCallback(TtNativeAdLoader.this) != null) {
                    TtNativeAdLoader.requireCallback(TtNativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973644L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing beyond the base attachActivity call apart from the timing check.
     */
    @Override
    public void attachActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.attachActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
