/*
 * Loads one unified native ad through the SDK's NativeUnifiedAD and plugs it into the bidding ad
 * flow of RewardVideoBidAd. onLoadFinished builds a listener and requests one ad. On success the
 * listener stores the first ad in nativeAd, passes its eCPM and extra info on, wraps it in a
 * UnifiedNativeAd2 held as nativeAdData, sets loadSuccess and notifies adListener; on an empty
 * result or an error it reports failure instead. Later calls work on the ad that callback stored:
 * getBiddingData reads bidding JSON from it by reflection, applyBidParams and finishLoad2 send
 * loss and win notices, and destroy and resume forward lifecycle calls to it. Static helpers at
 * the end let the anonymous listener read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeAdAdapter extends RewardVideoBidAd {
    /**
     * The ad from the last successful load; null until onADLoaded receives a non-empty list. The
     * loss, win, app-info, destroy and resume paths skip their work while it is null.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * @param context        上下文
     * @param adController   广告控制中心
     * @param positionItem   广告条目
     * @param adListener     广告监听
     * @param host           宿主
     * @param requestId      requestId
     */
    public NativeAdAdapter(final Context context, final AdBaseController adController,
                           final PositionConfigBean.PositionConfigItem positionItem,
                           final AdListener adListener, ViewState host, String requestId) {
        // All arguments go straight to the superclass; the requestId field read later in
        // onLoadFinished decides which NativeUnifiedAD constructor is used.
        super(context, adController, positionItem, adListener, host, requestId);
    }

    /**
     * Returns the JSON that fetchBiddingJson pulls out of the loaded ad, so it needs nativeAd to
     * be set first; any reflection failure is thrown on to the caller as a Throwable.
     */
    @Override
    public Object getBiddingData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 反射返回相关的 Bidding 数据
        JSONObject biddingJson = fetchBiddingJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingJson;
    }

    /**
     * Sends a bid-loss notice for the loaded ad; nothing is logged or sent when no ad has loaded.
     */
    @Override
    public void applyBidParams(String winHash, int losePrice) {
        long startTime = System.currentTimeMillis();
        // 处理竞价失败情况
        if (nativeAd != null) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winHash
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + losePrice);

            // losePrice is passed as the price and winHash as the winner identifier of the SDK's
            // loss notification.
            nativeAd.sendLossNotification(losePrice, 1, winHash);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bid win at bidPrice, a superclass field, to the loaded ad; skipped when no ad has
     * loaded.
     */
    @Override
    public void finishLoad2() {
        long startTime = System.currentTimeMillis();
        // 发送竞价成功反馈
        if (nativeAd != null) {
            nativeAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only starts the request here: every change to nativeAd, nativeAdData and loadSuccess, and
     * every success or failure report, happens later inside the listener callbacks.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        final NativeADUnifiedListener adEvents = new NativeADUnifiedListener() {
            // Only the first ad in the list is used; a null or empty list counts as a failed load
            // and goes through notifyLoadFailed with no error message and no requestBidUrl call.
            @Override
            public void onADLoaded(final List<NativeUnifiedADData> ads) {
                long startTime = System.currentTimeMillis();
                if (ads == null || ads.isEmpty()) {
                    failLoadSilently(NativeAdAdapter.this);
                } else {

                    // nativeAd is stored first because the next three steps read it back through
                    // getNativeAd; the wrapper is stored and loadSuccess set before adListener
                    // hears that the ad loaded.
                    setNativeAd(NativeAdAdapter.this, ads.get(0));
                    // The ad's eCPM and eCPM level go to reportPrice, and its extra-info map goes
                    // to applyConfigMap on the next line.
                    reportPrice(getNativeAd(NativeAdAdapter.this).getECPM(), getNativeAd(NativeAdAdapter.this).getECPMLevel());
                    applyConfigMap(getNativeAd(NativeAdAdapter.this).getExtraInfo());

                    setAdWrapper(NativeAdAdapter.this, new UnifiedNativeAd2(getNativeAd(NativeAdAdapter.this),
                            getPosId(NativeAdAdapter.this), getPositionItem().getAdSource(),
                            getPlacementId(NativeAdAdapter.this), getAdListenerRef(NativeAdAdapter.this)));

                    setAdLoaded(NativeAdAdapter.this, true);
                    // getAdListener and getAdCallback both return adapter.adListener, so the null
                    // check and the call use the same field.
                    if (getAdListener(NativeAdAdapter.this) != null) {
                        getAdCallback(NativeAdAdapter.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On a load error, requestBidUrl runs first, then the SDK error code and message are
            // logged, the load is marked failed through notifyLoadFailed, and the same code and
            // message are passed to reportLoadFailure.
            @Override
            public void onNoAD(final AdError adError) {
                long startTime = System.currentTimeMillis();
                requestBidUrl("", 0, 3);
                DebugLog.error(getLogTag(NativeAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                failLoad(NativeAdAdapter.this);
                reportError(NativeAdAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973378L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // When requestId is null or empty, as TextUtils.isEmpty judges it, the three-argument
        // constructor is used; otherwise requestId is handed to the SDK as a fourth argument.
        final NativeUnifiedAD adInstance = TextUtils.isEmpty(requestId) ?
                new NativeUnifiedAD(context, placementId, adEvents) :
                new NativeUnifiedAD(context, placementId, adEvents, requestId);

        // Asks for a single ad, which matches onADLoaded reading only index 0.
        adInstance.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter always takes part in bidding.
     */
    @Override
    public boolean isBiddingEnabled2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * For NativeAdStyle29 models the ad's app details are filled in before the superclass wraps
     * the model; any other model goes to super.wrapResult without changes here.
     */
    @Override
    public NativeAdHolder wrapResult(NativeAdHolder model) {
        long startTime = System.currentTimeMillis();
        if (model instanceof NativeAdStyle29) {
            // 补充应用信息
            applyAppInfo((NativeAdStyle29) model);
        }
        NativeAdHolder result = super.wrapResult(model);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When a wrapper exists, its listener is replaced by a CompositeAdListener around adListener
     * whose onAdRequested just delegates to super; finishShow runs whether or not a wrapper
     * exists.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973378L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        finishShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies version, developer name, privacy agreement and permissions URL from the ad's app-info
     * object into the model; the model is left untouched when no ad has loaded or the ad returns
     * no app info. getAppMiitInfo is called again for each field.
     */
    public void applyAppInfo(final NativeAdStyle29 model) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            model.setAppVersion(nativeAd.getAppMiitInfo().getVersionName());
            model.setDeveloperName(nativeAd.getAppMiitInfo().getAuthorName());
            model.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            model.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows a chain of three reflected fields: one on nativeAd's class, one on that value's
     * class, then one declared on the superclass of the second value's class, cast to JSONObject.
     * A null nativeAd or a null intermediate value throws NullPointerException at its getClass
     * call, and a final value that is not a JSONObject throws ClassCastException.
     */
    public JSONObject fetchBiddingJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        final Object baseObj = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Object detailObj = ReflectUtil.getFieldValue(baseObj, baseObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup class is the superclass of detailObj's runtime class, not the runtime class
        // itself.
        JSONObject biddingJson = (JSONObject) ReflectUtil.getFieldValue(detailObj, detailObj.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingJson;
    }

    /**
     * Superclass cleanup runs before the loaded ad is destroyed.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Superclass resume runs before the loaded ad is resumed.
     */
    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers from here down are what the listener in onLoadFinished uses to reach
     * adapter fields; each reads or writes one field or forwards one call, and the setters return
     * the value they stored.
     */
    public static BaseAdPresenter setAdWrapper(NativeAdAdapter adapter, BaseAdPresenter adWrapper) {
        long startTime = System.currentTimeMillis();
        // nativeAdData is the field showAd checks before setting a listener.
        adapter.nativeAdData = adWrapper;
        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    public static AdListener getAdListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        final AdListener adListener = adapter.adListener;
        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static NativeUnifiedADData getNativeAd(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        final NativeUnifiedADData nativeAd = adapter.nativeAd;
        final long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static boolean setAdLoaded(NativeAdAdapter adapter, boolean adLoaded) {
        long startTime = System.currentTimeMillis();
        adapter.loadSuccess = adLoaded;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973379L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    /**
     * Reads the same adListener field as getAdListener and getAdListenerRef.
     */
    public static AdListener getAdCallback(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the message to reportLoadFailure; onNoAD builds it from the SDK error code and
     * message.
     */
    public static void reportError(NativeAdAdapter adapter, String errorMsg) {
        long startTime = System.currentTimeMillis();
        adapter.reportLoadFailure(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failLoad(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeUnifiedADData setNativeAd(NativeAdAdapter adapter, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        adapter.nativeAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Does the same as failLoad, calling notifyLoadFailed; onADLoaded uses this one for an empty
     * result and onNoAD uses failLoad.
     */
    public static void failLoadSilently(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPosId(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String posId = adapter.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String getLogTag(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener getAdListenerRef(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPlacementId(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String placementId = adapter.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }
}
