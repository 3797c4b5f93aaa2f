/*
 * Loads and shows a full-screen interstitial through the SDK's UnifiedInterstitialAD and reports
 * its bidding outcome to the base ad class. onLoadFinished builds the SDK ad with an anonymous
 * listener, applies the mute option and starts loading. The listener feeds results back: a
 * received ad reports its eCPM, applies the SDK's extra info, sets loadSuccess and notifies the
 * outer listener, while a failure requests the bid URL, releases and records the error. The other
 * overrides (showAd, finishLoad2, applyBidParams, destroyAd) act on the shared ad field, which
 * stays null until onLoadFinished has run with an Activity, so each checks for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插全屏
 */
public class GdtInterstitialAdapter extends RewardVideoBidAd {
    /**
     * SDK ad created by onLoadFinished. readExtraInfo, and getExtraInfo2 through it, dereference
     * it without a null check, so they need a completed onLoadFinished.
     */
    private UnifiedInterstitialAD ad;

    /**
     * All arguments go unchanged to the base class, which owns the context, config item, listener
     * and view state this adapter reads.
     */
    public GdtInterstitialAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, str);
    }

    /**
     * The config item's muted value decides the video option. 0 leaves the SDK default untouched,
     * 1 mutes both autoplay and the detail page, and any other nonzero value (for example 2)
     * unmutes both. It does nothing while ad is null.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null && this.positionConfigItem.getMuted() != 0) {
            boolean z = true;
            // z starts true and is cleared for every nonzero value except 1. So muted=1 gives
            // true, and muted=2 or -1 gives false.
            if (this.positionConfigItem.getMuted() != 1) {
                z = false;
            }
            unifiedInterstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports showable unconditionally, without looking at ad or loadSuccess.
     */
    @Override
    public boolean canShow3() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            applyVideoOption();
            this.ad.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is torn down before the SDK ad is destroyed. The ad field is not cleared, so
     * the null checks in the other methods still pass after destruction.
     */
    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON found by readExtraInfo and lets its reflection exceptions propagate to the
     * caller.
     */
    @Override
    public Object getExtraInfo2() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfo = readExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    // Walks the SDK's private fields down to the ad's extension JSON
    public JSONObject readExtraInfo() throws Throwable {
        // Eight reflective reads, each reading a field from the previous object. The first looks
        // up the field on the grandparent class of ad, the next five on each object's own runtime
        // class, and the last two on the superclass of the runtime class. A null value at any step
        // fails at its getClass call, and the chain depends on the SDK's internal class layout.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtil.getFieldValue(this.ad, this.ad.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtil.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtil.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtil.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject, so a field holding any other type throws
        // ClassCastException here.
        JSONObject extraInfo = (JSONObject) ReflectUtil.getFieldValue(fieldValue7, fieldValue7.getClass().getSuperclass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Sends a loss notification to the SDK, passing i as the first argument, a fixed 1 as the
     * second and str as the third. It logs the holder, placementId, str and i first, and does
     * nothing before the ad exists.
     */
    @Override
    public void applyBidParams(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.ad != null) {
            DebugLog.debug(this.positionId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getViewState().getHolder() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.placementId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i);
            this.ad.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification with bidPrice from the base class. It does nothing if no ad was
     * ever created.
     */
    @Override
    public void finishLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.ad;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.bidPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for loading. Without an Activity the SDK ad cannot be built, so it logs,
     * releases and records the failure, then returns with ad still null.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String failMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            DebugLog.info(this.positionId, failMsg);
            release();
            recordError(failMsg);
            // The toast is shown only when the app config has debug enabled. It prefixes adName to
            // the same failure message that was recorded.
            if (AppContextHolder.getAppConfig().isDebugEnabled()) {
                Context context = this.context;
                Toast.makeText(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.adName + " " + failMsg, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973380L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback forwards to the outer listener only when that listener is non-null, so a
        // missing listener silences callbacks but does not break loading.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(GdtInterstitialAdapter.this.positionId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other callbacks, the close event is logged with a null position id.
                DebugLog.info((String) null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(GdtInterstitialAdapter.this.positionId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdShown();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application, opening, render success or failure and video caching
            // produce no callback to the outer listener and change no state.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(GdtInterstitialAdapter.this.positionId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The price is reported and the SDK extra info applied before loadSuccess is set
                // and onAdLoaded fires, so a listener reacting to the load already sees them.
                GdtInterstitialAdapter.this.reportPrice(GdtInterstitialAdapter.this.ad.getECPM(), GdtInterstitialAdapter.this.ad.getECPMLevel());
                GdtInterstitialAdapter.this.applyConfigMap(GdtInterstitialAdapter.this.ad.getExtraInfo());
                GdtInterstitialAdapter.this.loadSuccess = true;
                if (GdtInterstitialAdapter.this.listener != null) {
                    GdtInterstitialAdapter.this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(GdtInterstitialAdapter.this.positionId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Order on failure: requestBidUrl with an empty string, 0 and 3, then release,
                // then recordError with the error code and message joined by a decrypted
                // separator. onAdLoaded is never called on this path.
                GdtInterstitialAdapter.this.requestBidUrl("", 0, 3);
                GdtInterstitialAdapter.this.release();
                GdtInterstitialAdapter.this.recordError(adError.getErrorCode() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973380L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // A null or empty requestId selects the three-argument constructor. Otherwise requestId
        // goes to the five-argument constructor with null in the fourth position.
        if (TextUtils.isEmpty(this.requestId)) {
            this.ad = new UnifiedInterstitialAD(activity, this.placementId, interstitialListener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity, this.placementId, interstitialListener, null, this.requestId);
        }
        // The mute option is set before loadAD starts the request, and showAd applies it again
        // before showing.
        applyVideoOption();
        this.ad.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973380L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
