/*
 * Loads and shows a Baidu splash ad through the Baidu mobads SDK, and maps the SDK's callbacks
 * onto the shared AdLoaderBase lifecycle and its adListener. requestAd builds screen-sized request
 * parameters, creates the SplashAd with an anonymous SplashInteractionListener, sets the app sid
 * and starts the load, so it must run before showAd, which uses the SDK object without a null
 * check. The listener reaches the outer instance only through the static accessors at the end of
 * the class: cache success stores the eCPM and reports loaded, presentation reports shown and
 * bidding success, and failure records the reason and then calls loadNext. notifyBiddingFail
 * passes the auction loss to the SDK, fetchAdObject reads the SDK's inner ad by reflection, and
 * destroy releases the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度开屏广告
 */
public class BaiduSplashAd extends AdLoaderBase {

    /**
     * Assigned only in requestAd and read by showAd, the callbacks, bidding reports, fetchAdObject
     * and destroy; it stays null until requestAd runs.
     */
    private SplashAd splashAd;

    /**
     * Every argument goes unchanged to AdLoaderBase; no SDK object exists until requestAd.
     */
    public BaiduSplashAd(Context context, AdBaseController adContainer, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener listener, ViewState viewState, String sid) {
        super(context, adContainer, positionConfigBean, listener, viewState, sid);
    }

    /**
     * Base cleanup runs first, then the SDK ad is destroyed; the null check lets destroy run on a
     * loader whose requestAd was never called.
     */
    @Override
    public void destroy() {
        // Each method in this class times its own body in milliseconds and prints the result only
        // when it exceeds the fixed threshold; the result never feeds into the return value or
        // state.
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Availability comes entirely from the base class; the SDK object is not asked whether its ad
     * is ready.
     */
    @Override
    public boolean isAdAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAdAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Returns SPLASH on every call, whatever the configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The request is sent once per call and overwrites any earlier splashAd without destroying it
     * first.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Size is taken in dp from the configuration current at call time, so a 411 x 891 dp
        // portrait screen yields setWidth(411) and setHeight(891); three extra key/value pairs are
        // then added to the builder supplied by buildRequestParameters.
        RequestParameters.Builder requestBuilder = buildRequestParameters().setHeight(context.getResources().getConfiguration().screenHeightDp).setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The SDK ad is bound to the application context; an Activity is supplied only later, in
        // showAd. Inside the listener, outer fields are read through static accessors that take
        // BaiduSplashAd.this.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, requestBuilder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getPresentKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call use different accessors, but both read the same
                // adListener field.
                if (getPresentListenerCheck(BaiduSplashAd.this) != null) {
                    getPresentListener(BaiduSplashAd.this).onAdShown();
                }
                // Logs source name, placement id and eCPM level before reporting, so the log line
                // matches the value sent.
                if (getSplashAd(BaiduSplashAd.this) != null) {
                    DebugLog.debugSplit(getBiddingKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashAd.this.getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduSplashAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    // The winning price reported is the SDK ad's own eCPM level string, read a
                    // second time here.
                    getSplashAd(BaiduSplashAd.this).biddingSuccess(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.error(getFailKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setErrorMessage(BaiduSplashAd.this, reason);
                releaseAd(BaiduSplashAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getDismissKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListenerCheck(BaiduSplashAd.this) != null) {
                    getCloseListener(BaiduSplashAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getClickKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(BaiduSplashAd.this) != null) {
                    getClickListenerCallback(BaiduSplashAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getLpClosedKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getCacheSuccessKey(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAd.this.isReady()) {
                    // The double from parsePrice is autoboxed to fit the Double parameter of the
                    // static setEcpm.
                    double price = BaiduSplashAd.this.parsePrice(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    setEcpm(BaiduSplashAd.this, price);
                }
                // Checked and called through two accessors that read the same adListener field.
                if (getLoadedListenerCheck(BaiduSplashAd.this) != null) {
                    getLoadedListener(BaiduSplashAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973358L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app sid is set on the SDK object before load so the request is sent with it.
        splashAd.setAppSid(AppBootstrap2.getAppConfig().getCachedLong());
        // Outcomes arrive through the listener callbacks above, not through a return value.
        splashAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356973345L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses splashAd without a null check, so requestAd must have run before a non-null
        // activity is passed.
        splashAd.show(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射取出 SDK 内部的广告对象
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object o = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adObject = ReflectUtils.reflect(o).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        if (splashAd != null) {
            // The same price string is logged and sent to biddingFail, so the log line shows
            // exactly what the SDK received.
            String priceStr = getPriceDescription();
            // Report parameters are built from the loader passed in and handed to the SDK as a raw
            // HashMap.
            HashMap params = buildReportParams(adLoader);
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + priceStr
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            splashAd.biddingFail(priceStr, params);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the static methods below each return or forward a single field or method of the
     * given instance. Several differently named accessors return the same adListener or logTag,
     * and the anonymous listener uses them to reach outer state.
     */
    public static AdListener getDismissListenerCheck(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same adListener as getDismissListenerCheck; onAdDismissed checks one and calls
     * through the other.
     */
    public static AdListener getCloseListener(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which serves as the log tag for the presentation event.
     */
    public static String getPresentKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adListener; onAdCacheSuccess uses it as the null check before the loaded callback.
     */
    public static AdListener getLoadedListenerCheck(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only forwards to loadNext; onAdFailed calls it after the failure has been recorded.
     */
    public static void releaseAd(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadNext();
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1714356973345L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adListener that getLoadedListenerCheck has just checked for null.
     */
    public static AdListener getLoadedListener(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the null check in onAdClick.
     */
    public static AdListener getClickListener(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the shown callback; onAdPresent checks it for null first through
     * getPresentListenerCheck.
     */
    public static AdListener getPresentListener(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the failure log in onAdFailed.
     */
    public static String getFailKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns logTag for the click log.
     */
    public static String getClickKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns positionId, the same value passed to the SplashAd constructor, so the bidding log
     * names the placement that was requested.
     */
    public static String getPlacementId(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String string = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Despite the setter-style name, this forwards the reason to reportLoadFailure and stores
     * nothing itself.
     */
    public static void setErrorMessage(BaiduSplashAd ad, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportLoadFailure(string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current splashAd, which is null until requestAd has assigned it.
     */
    public static SplashAd getSplashAd(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = ad.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Returns logTag for the onLpClosed log.
     */
    public static String getLpClosedKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns logTag for the bidding-success log in onAdPresent.
     */
    public static String getBiddingKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Takes a boxed Double and forwards it unchanged to the instance's setEcpm.
     */
    public static void setEcpm(BaiduSplashAd ad, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long m = System.currentTimeMillis() - currentTimeMillis;
        if (m > 1714356973345L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the dismissal log.
     */
    public static String getDismissKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns logTag for the cache-success log.
     */
    public static String getCacheSuccessKey(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adListener as the null check before the shown callback.
     */
    public static AdListener getPresentListenerCheck(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the click callback, after getClickListener has checked it for null.
     */
    public static AdListener getClickListenerCallback(BaiduSplashAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973345L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
