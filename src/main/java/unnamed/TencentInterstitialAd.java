/*
 * Adapts an interstitial ad from the com.qq.e SDK to this program's bidding ad base class: it
 * loads the ad, forwards SDK events to the shared AdListener, reports the ad's price, and sends
 * win or loss notices back to the SDK. Control starts in onLoadFinished, which creates the SDK ad
 * with an anonymous listener and starts a full-screen load. The outcome then arrives in
 * onADReceive or onNoAD. The one SDK object is kept in interstitialAD and shared by showAd,
 * finishLoad2, applyBidParams, destroy and readExtraInfo, so none of these does anything useful
 * before a load has created it. The static accessors at the end let the anonymous listener classes
 * read or change this instance's inherited state: listener, loadSuccess, loadNext and
 * reportLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Fields used here but not declared here (tag, slotId, requestId, bidPrice, positionId, context,
 * listener, loadSuccess) come from the superclass chain, as do loadNext, reportLoadFailure,
 * reportPrice, applyConfigMap and requestBidUrl.
 */
public class TencentInterstitialAd extends RewardVideoBidAd {

    /**
     * Stays null until onLoadFinished gets past its activity check, and each later load replaces
     * it. showAd, finishLoad2, applyBidParams and destroy null-check it; readExtraInfo and the
     * listener callbacks read it directly.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument to the superclass unchanged and adds no setup, so interstitialAD
     * starts out null.
     */
    public TencentInterstitialAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, str);
    }

    @Override
    public boolean isSupported() {
        long timestamp = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long timestamp = System.currentTimeMillis();
        JSONObject extraInfo = readExtraInfo();
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void applyBidParams(String winnerAdn, int lossPrice) {
        long timestamp = System.currentTimeMillis();
        UnifiedInterstitialAD ad = interstitialAD;
        if (ad != null) {
            // The debug line records the channel name, slot, winner and price before the notice is
            // sent, so the log shows what was passed to the SDK.
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdapter().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdn + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice);
            ad.sendLossNotification(lossPrice, 1, winnerAdn);
        }
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long timestamp = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD interstitialAD2 = interstitialAD;
        if (interstitialAD2 != null) {
            interstitialAD2.destroy();
        }
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad2() {
        long timestamp = System.currentTimeMillis();
        // The ad is held through its LiteAbstractAD supertype, which declares sendWinNotification;
        // the call still reaches the same object as interstitialAD.
        LiteAbstractAD liteAbstractAD = interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(bidPrice);
        }
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long timestamp = System.currentTimeMillis();
        // With no activity the load fails at once. The code logs the decoded message, calls
        // loadNext and then reportLoadFailure with the same message, and returns before
        // interstitialAD is touched, so any earlier ad object stays in place.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(tag, msg);
            loadNext();
            reportLoadFailure(msg);
            // The toast is shown only when the app config's checkPermissions returns true. Its
            // text adds the positionId and the failure message, and the duration argument 0 is
            // Toast.LENGTH_SHORT.
            if (AppBootstrap2.getAppConfig().checkPermissions()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + msg, 0).show();
            }
            long durationMs = System.currentTimeMillis() - timestamp;
            if (durationMs > 1714356973374L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback forwards an SDK event to the inherited AdListener or only logs it. The
        // outer class's state is reached through the static accessors below.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two different accessors, but both return the
                // same listener field, so the check guards the call that follows.
                if (TencentInterstitialAd.getClickListener(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getClickTarget(TencentInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Calls beforeAdClosed before onAdClosed on the same listener. Both run only when
                // a listener is set.
                if (TencentInterstitialAd.getCloseGuard(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getCloseHandler(TencentInterstitialAd.this).beforeAdClosed();
                    TencentInterstitialAd.getCloseListener(TencentInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's exposure event is what this adapter reports to its listener as
                // onAdShown.
                if (TencentInterstitialAd.getExposureGuard(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.getExposureHandler(TencentInterstitialAd.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long elapsed;
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads the eCPM value and level straight from the SDK ad, which was assigned
                // before loadFullScreenAD started, so it is set when this callback runs.
                reportPrice(getInterstitialAd(TencentInterstitialAd.this).getECPM(), getInterstitialAd(TencentInterstitialAd.this).getECPMLevel());
                // getExtraInfo is the SDK's public extra-info accessor; readExtraInfo reaches a
                // JSONObject through reflection instead.
                applyConfigMap(getInterstitialAd(TencentInterstitialAd.this).getExtraInfo());
                setReady(TencentInterstitialAd.this, true);
                // onAdLoaded is sent only when a listener is set; loadSuccess is set either way.
                if (getLoadedListener(TencentInterstitialAd.this) != null) {
                    getLoadListener(TencentInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only once the ad has been received. Of its
                // callbacks, only onVideoComplete reaches the AdListener; the rest only log.
                getInterstitialAd(TencentInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is reported as onAdCompleted, guarded by the same
                        // listener null check used elsewhere.
                        if (getVideoCompleteGuard(TencentInterstitialAd.this) != null) {
                            getVideoListener(TencentInterstitialAd.this).onAdCompleted();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // The error message and code are added to the log only when adError is
                        // non-null; otherwise an empty string is added.
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long mediaDuration) {
                        long startTime = System.currentTimeMillis();
                        // The media duration passed in by the SDK is added to the log text as is.
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaDuration);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973373L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                requestBidUrl("", 0, 3);
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                TencentInterstitialAd.clearState(TencentInterstitialAd.this);
                // The failure text is the SDK error code, a decoded separator and the SDK error
                // message joined together.
                TencentInterstitialAd.recordFailure(TencentInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. In that case the three-argument
        // constructor is used; otherwise requestId is passed to the five-argument constructor,
        // with null as its fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, slotId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, slotId, listener, null, requestId);
        }
        // The load must start after interstitialAD is assigned, because the listener callbacks
        // read the field through getInterstitialAd when they run.
        interstitialAD.loadFullScreenAD();
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long timestamp = System.currentTimeMillis();
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long timestamp = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of reflected SDK fields down to the ad's internal extra-info JSON.
    public JSONObject readExtraInfo() throws Throwable {
        // Each hop reads one named field through ReflectUtil.getFieldValue, which takes the class
        // to search as an explicit argument. That class is the one declaring the field, not always
        // the object's own class.
        long timestamp = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAD;
        // The first field is looked up two levels above the ad's runtime class. A null
        // interstitialAD throws here, before any field is read.
        Object baseBelow = ReflectUtil.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here each hop searches the runtime class of the object the previous hop returned. A
        // null result at any hop makes the next getClass call throw NullPointerException.
        Class<?> cls = baseBelow.getClass();
        Object proxyObj = ReflectUtil.getFieldValue(baseBelow, cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls2 = proxyObj.getClass();
        Object unifiedInter = ReflectUtil.getFieldValue(proxyObj, cls2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls3 = unifiedInter.getClass();
        Object base = ReflectUtil.getFieldValue(unifiedInter, cls3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up in the superclass of base's runtime class and cast to
        // JSONObject. A value of any other non-null type throws ClassCastException.
        JSONObject fieldValue = (JSONObject) ReflectUtil.getFieldValue(base, base.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldValue;
    }

    /**
     * Returns the inherited listener field. onADClosed uses it as the null check in front of its
     * close calls.
     */
    public static AdListener getCloseGuard(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same listener field as the other AdListener accessors; onADClicked calls
     * onAdClicked on it.
     */
    public static AdListener getClickTarget(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener for the null check in the media listener's onVideoComplete.
     */
    public static AdListener getVideoCompleteGuard(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes loadSuccess on the given instance and returns the value it was given. onADReceive is
     * its only caller here, always with true.
     */
    public static boolean setReady(TencentInterstitialAd tencentInterstitialAd, boolean ready) {
        long timestamp = System.currentTimeMillis();
        tencentInterstitialAd.loadSuccess = ready;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Returns the listener used as the null check in onADClicked.
     */
    public static AdListener getClickListener(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that gets onAdClosed, after beforeAdClosed has run.
     */
    public static AdListener getCloseListener(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener used as the null check in onADExposure.
     */
    public static AdListener getExposureGuard(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that gets beforeAdClosed first in onADClosed.
     */
    public static AdListener getCloseHandler(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener used as the null check before onAdLoaded in onADReceive.
     */
    public static AdListener getLoadedListener(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that gets onAdShown on exposure.
     */
    public static AdListener getExposureHandler(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only calls the inherited loadNext. onNoAD calls it before recordFailure, the same order used
     * when no activity is available.
     */
    public static void clearState(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        tencentInterstitialAd.loadNext();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that gets onAdCompleted when the video finishes.
     */
    public static AdListener getVideoListener(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the instance's SDK ad with no null check. The callbacks use it and rely on
     * onLoadFinished having set the field before the load began.
     */
    public static UnifiedInterstitialAD getInterstitialAd(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = tencentInterstitialAd.interstitialAD;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Passes the failure text to the inherited reportLoadFailure unchanged. onNoAD is its only
     * caller here.
     */
    public static void recordFailure(TencentInterstitialAd tencentInterstitialAd, String str) {
        long timestamp = System.currentTimeMillis();
        tencentInterstitialAd.reportLoadFailure(str);
        long durationMs = System.currentTimeMillis() - timestamp;
        if (durationMs > 1714356973374L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that gets onAdLoaded. Like every AdListener accessor here, it reads the
     * single inherited listener field.
     */
    public static AdListener getLoadListener(TencentInterstitialAd tencentInterstitialAd) {
        long timestamp = System.currentTimeMillis();
        AdListener adListener = tencentInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1714356973374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
