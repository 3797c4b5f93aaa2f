/*
 * Connects a Baidu express interstitial ad to the AdLoaderBase flow. load() creates an
 * ExpressInterstitialAd with the inherited codeId and the cached app sid, attaches a listener,
 * sets request parameters and starts the request. SDK callbacks go through static helpers on this
 * class, which read the shared listener, logTag and expressAd fields or call reportLoadFailure,
 * loadNext and setEcpm on the instance. No-ad and failure callbacks record the error and then call
 * loadNext, while a successful video download stores the eCPM and signals onAdLoaded. show()
 * expects an earlier load() to have left the SDK ad ready, and reportBiddingFail sends a lost
 * bid's price and parameters to that same ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance owns at most one SDK ad at a time, held in expressAd. The inherited context,
 * codeId, listener and logTag fields that the methods below use are not assigned in this class.
 */
public class BaiduExpressInterstitial extends AdLoaderBase {

    /**
     * Stays null until load() runs and is replaced on every later load() call. show() and
     * reportBiddingFail check it for null, and the listener reads it only through getExpressAd.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Every argument goes unchanged to AdLoaderBase; nothing Baidu-specific is set up until
     * load().
     */
    public BaiduExpressInterstitial(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem,
                                    AdListener listener, ViewState adConfig, String logTag) {
        super(context, controller, configItem, listener, adConfig, logTag);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // The enabled decision comes entirely from AdLoaderBase; this class adds no condition of
        // its own.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The value is fixed and does not depend on whether an ad has been loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // A new SDK object is built on each call from the inherited context and codeId. The app
        // sid, listener and request parameters are all attached to it before load() is called at
        // the end of this method, so callbacks cannot arrive before the listener is set.
        expressAd = new ExpressInterstitialAd(context, codeId);
        // The app sid is read from the global app config's cached long at load time, so a change
        // to that config affects only later loads.
        expressAd.setAppSid(AppContext.getAppConfig().getCachedLong());
        // The anonymous listener reaches the outer loader only through the static helpers, which
        // take BaiduExpressInterstitial.this as their instance argument.
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getNoAdLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is recorded through reportLoadFailure before loadNext is called on
                // the next line, so it is already stored when the next step runs.
                notifyNoAd(BaiduExpressInterstitial.this, code, message);
                dispatchNoAd(BaiduExpressInterstitial.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getClickLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickCallback and getClickListener both return the same listener field, so
                // this null check protects the onAdClicked call that follows it.
                if (getClickCallback(BaiduExpressInterstitial.this) != null) {
                    getClickListener(BaiduExpressInterstitial.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getExposedLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both helpers return the same listener field, so the check covers the call. The
                // exposure is passed to the listener as onAdRequested.
                if (getExposureListener(BaiduExpressInterstitial.this) != null) {
                    getExposureHandler(BaiduExpressInterstitial.this).onAdRequested();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                // An exposure failure only goes to notifyError with code -100. Unlike a load
                // failure, it does not call reportLoadFailure or loadNext.
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                // This callback only logs. The listener receives onAdLoaded from
                // onVideoDownloadSuccess instead.
                DebugLog.info(getLoadedLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                // A cache success only logs and changes no state.
                DebugLog.info(getCacheSuccessLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                // A cache failure only logs; it neither reports an error nor calls loadNext.
                DebugLog.info(getCacheFailLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The eCPM is stored only when isReady() is true. The SDK's eCPM level string is
                // converted by parsePrice and then boxed to a Double for setEcpm.
                if (isReady()) {
                    double ecpm = parsePrice(getExpressAd(BaiduExpressInterstitial.this).getECPMLevel());
                    reportEcpm(BaiduExpressInterstitial.this, ecpm);
                }
                // This check does not depend on the isReady branch above, so the listener can get
                // onAdLoaded even when no eCPM was stored. The check reads listener through
                // getVideoLoadListener, and the call uses the same field through
                // getLoadedListener.
                if (getVideoLoadListener(BaiduExpressInterstitial.this) != null) {
                    DebugLog.info(getVideoSuccessLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadedListener(BaiduExpressInterstitial.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download only logs. It does not call reportLoadFailure or
                // loadNext, so the loader does not move on because of it.
                DebugLog.info(getVideoFailLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getCloseLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // getCloseListener and getCloseCallback return the same listener field, so the
                // close is forwarded only when a listener is set.
                if (getCloseListener(BaiduExpressInterstitial.this) != null) {
                    getCloseCallback(BaiduExpressInterstitial.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getFailLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This follows the same order as onNoAd: reportLoadFailure receives the SDK's code
                // and message, and loadNext is called after it.
                notifyFailure(BaiduExpressInterstitial.this, code, message);
                dispatchFailure(BaiduExpressInterstitial.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // Closing the landing page only logs and does not notify the listener.
                DebugLog.info(getLpClosedLogTag(BaiduExpressInterstitial.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The parameters come from the base class builder and must be set before the load() call
        // that follows.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local for the null and isReady check, but show is then
        // called on the field itself.
        ExpressInterstitialAd ad = this.expressAd;
        // Two cases lead to the else branch: load() was never called, or the SDK ad is not ready
        // yet. Either way notifyError is called with -100 and nothing is shown.
        if (ad != null && ad.isReady()) {
            this.expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // reads a field of a field of the SDK ad object by reflection
        ReflectUtils reflect = ReflectUtils.reflect(expressAd);
        // Both field names come from StringDecoder.decode. ReflectUtils raises an exception if a
        // field is missing or the outer value is null, and the throws clause lets it reach the
        // caller.
        ReflectUtils reflect1 = ReflectUtils.reflect((Object) reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        Object adObject = reflect1.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the bidding loss first. The SDK ad is told only if load() has
        // already created it.
        super.reportBiddingFail(loader);
        if (expressAd != null) {
            // Both the price string and the parameter map come from the base class; the map is
            // built from the winning loader passed in.
            String ecpm = getPriceDescription();
            HashMap info = buildReportParams(loader);
            // The debug line joins the channel name, codeId, price and the parameter map's
            // toString with decoded separator strings.
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().fetchChannelName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            // The same price string and map that were logged are passed to the SDK's biddingFail.
            expressAd.biddingFail(ecpm, info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The static helpers below each do one read or one call on inst, which must be non-null. Eight
     * of them return the same listener field under different names: getExposureHandler,
     * getExposureListener, getVideoLoadListener, getCloseListener, getCloseCallback,
     * getClickListener, getClickCallback and getLoadedListener.
     */
    public static AdListener getExposureHandler(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Every helper named get...LogTag returns the same logTag field. Their names differ only by
     * the callback that uses them.
     */
    public static String getNoAdLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Returns the same listener field as getExposureHandler; onADExposed uses this one only for
     * its null check.
     */
    public static AdListener getExposureListener(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * notifyFailure and notifyNoAd have the same body: both pass the code and message to
     * reportLoadFailure without changing them.
     */
    public static void notifyFailure(BaiduExpressInterstitial inst,int code,String message){
        long s=System.currentTimeMillis();
        inst.reportLoadFailure(code,message);
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static String getCloseLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getClickLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getCacheSuccessLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Used only as the null check before onAdLoaded in onVideoDownloadSuccess.
     */
    public static AdListener getVideoLoadListener(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Used by onNoAd; it records the failure the same way notifyFailure does for onAdFailed.
     */
    public static void notifyNoAd(BaiduExpressInterstitial inst,int code,String message){
        long s=System.currentTimeMillis();
        inst.reportLoadFailure(code,message);
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static AdListener getCloseListener(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static AdListener getCloseCallback(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Returns expressAd as it is, which is null before the first load(). In the listener it is
     * read only after isReady() is true.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        ExpressInterstitialAd r=inst.expressAd;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static AdListener getClickListener(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * dispatchFailure and dispatchNoAd have the same body, a single call to loadNext. Each is
     * called after the matching notify helper.
     */
    public static void dispatchFailure(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        inst.loadNext();
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static String getFailLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static void dispatchNoAd(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        inst.loadNext();
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * The price parameter is a boxed Double, so the primitive double from parsePrice is autoboxed
     * at the call site before setEcpm receives it.
     */
    public static void reportEcpm(BaiduExpressInterstitial inst,Double price){
        long s=System.currentTimeMillis();
        inst.setEcpm(price);
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    public static String getLpClosedLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getCacheFailLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getExposedLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Returns the same listener field as getClickListener; onAdClick uses this one for its null
     * check.
     */
    public static AdListener getClickCallback(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getVideoSuccessLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getLoadedLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    public static String getVideoFailLogTag(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        String r=inst.logTag;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    /**
     * Returns listener for the onAdLoaded call; it is the same field whose null check was done
     * through getVideoLoadListener.
     */
    public static AdListener getLoadedListener(BaiduExpressInterstitial inst){
        long s=System.currentTimeMillis();
        AdListener r=inst.listener;
        long e=System.currentTimeMillis()-s;
        if(e>1714356973347L){
             System.out.println(e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
}
