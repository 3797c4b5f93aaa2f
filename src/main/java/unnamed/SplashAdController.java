/*
 * Wraps a splash ad SDK object in the program's bidding ad controller, so that the ad is loaded
 * first and shown in a container later. onLoadFinished builds the SDK listener, creates the
 * SplashAD and only fetches it. The SDK then calls back into the listener, which records price and
 * config, sets the loaded flag and forwards events to the shared AdListener. showAd later attaches
 * the fetched ad to the view container once that container and the activity can display it, and
 * the bid methods report win or loss results for the same ad object. The anonymous listener
 * reaches the controller's inherited and private state only through the static accessors at the
 * end of the class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Extends the reward-video bidding base, and reuses its listener, log tag, request id, bid price,
 * loading flag and reporting helpers for a splash placement.
 */
public class SplashAdController extends RewardVideoBidAd {
    /**
     * Stays null until onLoadFinished runs, so applyBidParams and finishLoad2 check it first,
     * while showSplashAd and extractAdJson use it unchecked.
     */
    private SplashAD splashAd;
    /**
     * Becomes true only in onADLoaded and is never reset in this class; onNoAD reads it to choose
     * between reporting a post-load error and falling through to the next source.
     */
    private boolean loaded;
    /**
     * Makes sure the near-end tick callback fires at most once per controller instance, because
     * nothing here sets it back to false.
     */
    private boolean tickHandled;

    /**
     * Passes every argument unchanged to the bidding base constructor and does no work of its own,
     * so the SDK object is created later in onLoadFinished.
     */
    public SplashAdController(Context activity, AdBaseController adController, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState adContainer, String basePosId) {
        super(activity, adController, configItem, adListener, adContainer, basePosId);
    }

    /**
     * Shows the already fetched ad only when the display surface is usable; otherwise it turns the
     * attempt into an error for the listener and the reporter.
     */
    private void showSplashAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canShow = true;
        // The null checks come first so that the later getContainer().isAttachedToWindow() call is
        // reached only when both viewState and its container exist. The || in the test below
        // short-circuits on !z before that dereference.
        boolean z = viewState != null && viewState.getContainer() != null;
        // A finishing activity counts as unusable even when it is non-null, so a splash is never
        // attached while the screen is being torn down.
        boolean z2 = activity != null && !activity.isFinishing();
        // All three checks must pass. For example, a container that exists but is detached from
        // the window makes canShow false even with a live activity.
        if (!z || !viewState.getContainer().isAttachedToWindow() || !z2) {
            canShow = false;
        }
        DebugLog.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // Hands the container to the SDK, which draws the ad fetched by fetchAdOnly into it;
            // the presentation and dismiss events then arrive in the listener built in
            // onLoadFinished.
            this.splashAd.showAd(viewState.getContainer());
        } else {
            DebugLog.error(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Uses the fixed code -500 for the cannot-show case, separate from the SDK error codes
            // that onNoAD forwards.
            notifyListener(-500, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Sends the failure to the error reporter as well as the listener, so both paths see a
            // show failure.
            reportError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true without checking load state, so callers that gate on this method never
     * skip this controller.
     */
    @Override
    public boolean isSplashShowable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true for this controller.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Delegates directly to showSplashAd, which does all the checks on the container and the
     * activity.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showSplashAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this reports a lost auction to the SDK. It passes winPrice, the fixed
     * value 1 and oriPrice to sendLossNotification and logs the source name, request id and both
     * prices first.
     */
    @Override
    public void applyBidParams(String oriPrice, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // Before onLoadFinished has created the ad there is nothing to notify, so the call is a
        // no-op.
        if (splashAd != null) {
            DebugLog.debugSplit(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getAdConfig().getSourceName()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + requestId
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + oriPrice
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + winPrice);
            splashAd.sendLossNotification(winPrice, 1, oriPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won auction to the SDK using the inherited bidPrice; it does nothing if the ad was
     * never created.
     */
    @Override
    public void finishLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Copied into a local of the SDK's base type, since sendWinNotification is called through
        // LiteAbstractAD.
        LiteAbstractAD adObj = splashAd;
        if (adObj != null) {
            adObj.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts loading. It builds the callback listener, creates the SplashAD for this position id
     * and calls fetchAdOnly, so nothing is displayed until showAd runs.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every callback reaches controller state through the static accessors below, because it
        // runs inside an anonymous class.
        SplashADListener listener = new SplashADListener() {
            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the dismissal and tells the shared AdListener that the ad closed; with no
                // listener set it only logs.
                DebugLog.info(getDismissTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The getter pair returns the same adListener field, so this null check guards the
                // reference that is called on the next line.
                if (getDismissCallback(SplashAdController.this) != null) {
                    getDismissListener(SplashAdController.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADLoaded(long j) {
                long currentTimeMillis = System.currentTimeMillis();
                // Passes the SDK's eCPM value and eCPM level to the base class price reporting.
                reportPrice(getSplashAd(SplashAdController.this).getECPM(), getSplashAd(SplashAdController.this).getECPMLevel());
                setLoaded(SplashAdController.this, true);
                // Hands the SDK's extra-info map to the base config handling before callers are
                // notified.
                applyConfigMap(getSplashAd(SplashAdController.this).getExtraInfo());
                if (getLoadedListener(SplashAdController.this) != null) {
                    getLoadedCallback(SplashAdController.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADTick(long j) {
                long currentTimeMillis = System.currentTimeMillis();
                // With no listener set, the tick is ignored and tickHandled stays false, so a
                // listener attached later can still get the tick.
                if (j <= 900 && getTickListener(SplashAdController.this) != null && !isTickHandled(SplashAdController.this)) {
                    DebugLog.info(getTickTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + j);
                    getTickCallback(SplashAdController.this).onAdTick();
                    setTickHandled(SplashAdController.this, true);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null error falls back to code 500 and an empty message, so the log and report
                // strings never hold "null".
                int intErrorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMsg = adError != null ? adError.getErrorMsg() : "";
                DebugLog.error(getNoAdTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intErrorCode
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                // Clears the base loading flag before either branch, so later load attempts are
                // not blocked by a stale in-progress state.
                setLoading(SplashAdController.this, false);
                // After a successful load, the error goes straight to the listener and the
                // post-load error report.
                if (isLoaded(SplashAdController.this)) {
                    notifyListener(intErrorCode, errorMsg);
                    reportErrorAfterLoad(SplashAdController.this, intErrorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // Before any load, it sends a bid request with an empty price, 0 and 3,
                    // records the load error and then asks the base to try the next source. The
                    // listener is not notified on this path.
                    requestBidUrl("", 0, 3);
                    reportLoadError(SplashAdController.this, intErrorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                    handleNoAdFallback(SplashAdController.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getExposureTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getPresentTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (getPresentCallback(SplashAdController.this) != null) {
                    getPresentListener(SplashAdController.this).onAdShown();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(getClickTag(SplashAdController.this), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (getClickCallback(SplashAdController.this) != null) {
                    getClickListener(SplashAdController.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973379L) {
                    System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The two constructors differ only in whether requestId is passed. An empty or null
        // request id uses the form without it, so the SDK is not handed a blank id.
        if (TextUtils.isEmpty(requestId)) {
            this.splashAd = new SplashAD(context, getPosId(), listener, 5000);
        } else {
            this.splashAd = new SplashAD(context, getPosId(), listener, 5000, requestId);
        }
        // Fetches without showing. The matching display call is the showAd(container) in
        // showSplashAd, which must run after onADLoaded for anything to appear.
        this.splashAd.fetchAdOnly();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973379L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON found by extractAdJson as a plain Object and lets any reflection failure
     * propagate to the caller.
     */
    @Override
    public Object getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = extractAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's JSON data.
    public JSONObject extractAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Calling this before onLoadFinished leaves ad null, and the next line then throws
        // NullPointerException.
        SplashAD ad = splashAd;
        // Reads the first field from the class two levels above the concrete SplashAD type, since
        // getFieldValue is given that class rather than the runtime class.
        Object level1 = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Levels two to five each read a named field from the runtime class of the previous
        // object. A null at any level throws at its getClass() call, and the error escapes through
        // the declared Throwable.
        Object level2 = ReflectUtil.getFieldValue(level1, level1.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtil.getFieldValue(level2, level2.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtil.getFieldValue(level3, level3.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Object level5 = ReflectUtil.getFieldValue(level4, level4.getClass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The last field is looked up on level5's superclass and cast to JSONObject. A value of
        // another type throws ClassCastException and a missing value returns null.
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(level5, level5.getClass().getSuperclass(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * The anonymous listener uses this and the other static accessors below to read or write
     * controller fields. The ones returning AdListener all return the same adListener reference.
     */
    public static AdListener getLoadedListener(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for the presentation callback. The tag getters below all return the
     * same logTag value.
     */
    public static String getPresentTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getDismissTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getClickListener(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getClickCallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getNoAdTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Starts the base fallback to the next ad source. onNoAD reaches it only when no ad had
     * loaded.
     */
    public static void handleNoAdFallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check in onADTick. getTickCallback returns the same object,
     * and that one is then invoked.
     */
    public static AdListener getTickListener(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getLoadedCallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the base loading flag and returns the value it wrote, as do the other setters here.
     */
    public static boolean setLoading(SplashAdController splashAdController, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.loading = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Sends the message to the base error reporting used for failures that happen after a
     * successful load.
     */
    public static void reportErrorAfterLoad(SplashAdController splashAdController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.reportError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the loaded flag so that onNoAD can pick between its two branches.
     */
    public static boolean isLoaded(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = splashAdController.loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getTickTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getTickCallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sets the once-only guard that stops onADTick from calling onAdTick again.
     */
    public static boolean setTickHandled(SplashAdController splashAdController, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.tickHandled = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener getPresentListener(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getExposureTag(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = splashAdController.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Routes to recordError, the base method onNoAD uses when the ad had not loaded, unlike
     * reportErrorAfterLoad.
     */
    public static void reportLoadError(SplashAdController splashAdController, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.recordError(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getPresentCallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read by onADTick together with the 900 threshold to decide whether to fire the tick.
     */
    public static boolean isTickHandled(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = splashAdController.tickHandled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Gives onADLoaded the SDK object for its eCPM and extra-info reads. It is non-null there,
     * because the listener only exists once onLoadFinished has assigned the field.
     */
    public static SplashAD getSplashAd(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAD ad = splashAdController.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener for the dismiss null check. getDismissListener returns the same
     * reference, and that one is invoked.
     */
    public static AdListener getDismissCallback(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDismissListener(SplashAdController splashAdController) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = splashAdController.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only onADLoaded calls this, with true. It returns the value written, which the callback
     * ignores.
     */
    public static boolean setLoaded(SplashAdController splashAdController, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        splashAdController.loaded = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973380L) {
            System.out.println(l + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
