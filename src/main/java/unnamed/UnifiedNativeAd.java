/*
 * Loads one native unified ad through the com.qq.e SDK, keeps the returned ad data, reports its
 * eCPM and exposes it to the bidding hooks inherited from RewardVideoBidAd. onLoadFinished builds
 * a listener and requests a single ad. On success the listener stores the ad in nativeAd, wraps it
 * in a UnifiedNativeAd2 presenter held in nativeAdData, sets loadSuccess and notifies the
 * AdListener; on an empty result or an SDK error it calls loadAd again. The bid methods
 * getBiddingPayload, applyBidParams and finishLoad2 act on nativeAd, so they only reach the SDK
 * after a successful load. The static accessors further down let the anonymous listener read and
 * write this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class UnifiedNativeAd extends RewardVideoBidAd {

    /**
     * Null until onADLoaded stores the first element of a non-empty list; destroyAd, resumeAd and
     * both bid notifications skip their SDK call while it is null.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Passes every argument unchanged to the RewardVideoBidAd constructor; context, placementId,
     * listener, requestId and positionConfigItem, used below, are not declared in this class.
     */
    public UnifiedNativeAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener listener, ViewState viewState, String placementId) {
        super(context, controller, positionConfig, listener, viewState, placementId);
    }

    /**
     * The payload is the ad's raw JSON as found by extractBidJson, so it needs a loaded ad; any
     * reflection failure propagates to the caller as a Throwable.
     */
    @Override
    public Object getBiddingPayload() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = extractBidJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Reports a lost auction to the SDK by passing device, the constant 1 and price to
     * sendLossNotification in that order; nothing is sent before an ad has loaded.
     */
    @Override
    public void applyBidParams(String price, int device) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + device);
            nativeAd.sendLossNotification(device, 1, price);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won auction by sending the inherited bidPrice to the SDK; does nothing when no ad
     * has loaded.
     */
    @Override
    public void finishLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true for this ad type.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Results arrive in the listener callbacks, not through this method, so code that runs right
     * after loadData cannot rely on nativeAd being set.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedAD nativeAd1;
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public final void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load: retryLoad starts another loadAd,
                // and no price or error is reported for this attempt.
                if (list == null || list.isEmpty()) {
                    retryLoad(UnifiedNativeAd.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973372L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                UnifiedNativeAd self = UnifiedNativeAd.this;
                // Only the first ad is kept, which matches the single ad requested by loadData(1).
                setNativeAd(self, list.get(0));
                int ecpm = UnifiedNativeAd.getNativeAd(UnifiedNativeAd.this).getECPM();
                String ecpmLevel = UnifiedNativeAd.getNativeAd(UnifiedNativeAd.this).getECPMLevel();
                // The price is reported before the presenter is built and before onAdLoaded fires,
                // so listeners see it already recorded.
                reportPrice(ecpm, ecpmLevel);
                applyConfigMap(UnifiedNativeAd.getNativeAd(UnifiedNativeAd.this).getExtraInfo());
                VideoOption option = null;
                // One getMuted() value drives both checks. Zero leaves option null, so
                // UnifiedNativeAd2 gets no VideoOption; 1 builds one muted for both autoplay and
                // the detail page; any other non-zero value builds one with both unmuted, e.g.
                // getMuted() == 2 gives setAutoPlayMuted(false).
                if (UnifiedNativeAd.getVideoFlag(UnifiedNativeAd.this) != 0) {
                    boolean videoMode = UnifiedNativeAd.getVideoMode(UnifiedNativeAd.this) == 1;
                    option = new VideoOption.Builder().setAutoPlayMuted(videoMode).setDetailPageMuted(videoMode).build();
                }
                // The presenter bundles the SDK ad, the video option, the source name, request id,
                // placement id and listener; showAd later reads it back from nativeAdData.
                setWrappedAd(UnifiedNativeAd.this, new UnifiedNativeAd2(UnifiedNativeAd.getNativeAd(UnifiedNativeAd.this), option, UnifiedNativeAd.getAdSource(UnifiedNativeAd.this), UnifiedNativeAd.this.requestId, UnifiedNativeAd.getPlacementId(UnifiedNativeAd.this), UnifiedNativeAd.getAdListener(UnifiedNativeAd.this)));
                // Here loadSuccess is set only after nativeAdData holds the presenter, so
                // listeners told of the load can use it at once.
                setAdLoaded(UnifiedNativeAd.this, true);
                // getListenerOrNull and getListenerRef read the same listener field; the check
                // lets a load finish when no listener was supplied.
                if (getListenerOrNull(UnifiedNativeAd.this) != null) {
                    UnifiedNativeAd.getListenerRef(UnifiedNativeAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public final void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                requestBidUrl("", 0, 3);
                DebugLog.error(UnifiedNativeAd.getLogTag(UnifiedNativeAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                // After the SDK error code and message are logged, the reload is requested through
                // refreshAd before notifyError passes the combined text to reportLoadFailure.
                refreshAd(UnifiedNativeAd.this);
                notifyError(UnifiedNativeAd.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973372L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and an empty string alike, so both pick the constructor
        // without requestId.
        if (TextUtils.isEmpty(requestId)) {
            nativeAd1 = new NativeUnifiedAD(context, placementId, listener);
        } else {
            nativeAd1 = new NativeUnifiedAD(context, placementId, listener, requestId);
        }
        // Asks for a single ad; onADLoaded uses only list.get(0).
        nativeAd1.loadData(1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If an ad has loaded, the presenter gets a CompositeAdListener around this ad's listener
     * whose onAdRequested just defers to the parent; finishShow runs either way.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdRequested() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdRequested();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973373L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        finishShow();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true for this ad type.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Base teardown runs first, then the SDK ad is destroyed if one was stored.
     */
    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base resume runs before the SDK ad's resume; the SDK call is skipped when nothing has
     * loaded.
     */
    @Override
    public void resumeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the raw ad JSON out of the SDK's internal objects via reflection.
    public JSONObject extractBidJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three fields in turn: one on the ad's own class, one on the class of that value,
        // and the last on the superclass of the second value's class, cast to JSONObject. nativeAd
        // must be non-null, since getClass() is called on it directly, and a null at either middle
        // step throws NullPointerException at the next getClass().
        Object field1 = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object field2 = ReflectUtil.getFieldValue(field1, field1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectUtil.getFieldValue(field2, field2.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Static accessors like this let the anonymous listener in onLoadFinished reach instance
     * fields; getListenerRef, getListenerOrNull and getAdListener all return the same listener
     * field.
     */
    public static AdListener getListenerRef(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = unifiedNativeAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getListenerOrNull(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = unifiedNativeAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * refreshAd and retryLoad both just call loadAd: onNoAD uses refreshAd, and an empty
     * onADLoaded result uses retryLoad.
     */
    public static void refreshAd(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the SDK error code and message text to the inherited reportLoadFailure.
     */
    public static void notifyError(UnifiedNativeAd unifiedNativeAd, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.reportLoadFailure(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void retryLoad(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other setters here, returns the value it stored so the call can serve as an
     * expression; onADLoaded ignores the returned values.
     */
    public static boolean setAdLoaded(UnifiedNativeAd unifiedNativeAd, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.loadSuccess = flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Stores the presenter that showAd configures; UnifiedNativeAd2 is held through the
     * BaseAdPresenter type.
     */
    public static BaseAdPresenter setWrappedAd(UnifiedNativeAd unifiedNativeAd, BaseAdPresenter baseAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.nativeAdData = baseAdPresenter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdPresenter;
    }

    /**
     * Written only from onADLoaded; every later SDK call in this class goes through the field it
     * sets.
     */
    public static NativeUnifiedADData setNativeAd(UnifiedNativeAd unifiedNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedNativeAd.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static NativeUnifiedADData getNativeAd(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = unifiedNativeAd.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static String getAdSource(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = unifiedNativeAd.sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    public static String getPlacementId(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = unifiedNativeAd.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static AdListener getAdListener(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = unifiedNativeAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same getMuted() value as getVideoFlag: onADLoaded compares this one to 1 to pick
     * muting, and getVideoFlag to 0 to decide whether any VideoOption is built.
     */
    public static int getVideoMode(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoMode = unifiedNativeAd.positionConfigItem.getMuted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoMode;
    }

    public static int getVideoFlag(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        int videoMode = unifiedNativeAd.positionConfigItem.getMuted();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoMode;
    }

    /**
     * Supplies the tag for the error log in onNoAD.
     */
    public static String getLogTag(UnifiedNativeAd unifiedNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = unifiedNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973373L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

}
