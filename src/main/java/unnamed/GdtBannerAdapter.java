/*
 * Adapts the GDT UnifiedBannerView SDK to the shared bidding ad base class. onLoadFinished builds
 * the banner view on the current Activity and starts loading it. The SDK callbacks then report
 * price and extra info and forward events to the AdListener. After loading, bid results go back to
 * the SDK as win or loss notices, addBannerToContainer attaches the view, and removing it from its
 * container destroys it. Ad JSON is read from the SDK's internal fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAdapter extends RewardVideoBidAd {

    /**
     * Null until onLoadFinished runs with an Activity, so every method that uses it checks for
     * null first.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set on the first onNoAD so that only one failure is reported per adapter.
     */
    private boolean loadFailed;

    public GdtBannerAdapter(Context context, AdBaseController
            controller, PositionConfigBean.PositionConfigItem
                                    configItem, AdListener listener, ViewState viewState, String placementId) {
        super(context, controller, configItem, listener, viewState, placementId);
    }

    @Override
    public void applyBidParams(String info, int count) {
        if (bannerView != null) {
            DebugLog.debugSplit(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // Passes count, a fixed 1 and info to the SDK's loss notice. Nothing is sent if
            // loading never started.
            bannerView.sendLossNotification(count, 1, info);
        }
    }

    @Override
    public void destroyBanner() {
        // The base class cleans up first. bannerView stays set afterwards, so a second call
        // reaches destroy again.
        super.destroyBanner();
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void finishLoad2() {
        if (bannerView != null) {
            // Reports this adapter's own bidPrice to the SDK as the winning price.
            bannerView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void onLoadFinished() {
        // The SDK view needs an Activity, so the load is cancelled and recorded as an error
        // without ever creating bannerView.
        if (getActivity() == null) {
            String errorInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(placementId, errorInfo);
            cancelLoad();
            recordError(errorInfo);
            if (AppBootstrap2.getAppConfig().isFileLogEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {

            @Override
            public void onADReceive() {
                // Price and extra info are stored before onAdLoaded, so a listener that reads them
                // when the load completes sees current values.
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyConfigMap(bannerView.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError error) {
                DebugLog.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                if (!loadFailed) {
                    // The failure is reported through requestBidUrl with an empty string, 0 and 3,
                    // then the load is cancelled and the error code and message are recorded.
                    requestBidUrl("", 0, 3);
                    cancelLoad();
                    recordError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        };
        Activity activity = getActivity();
        // An empty or null requestId uses the plain constructor. Otherwise the id goes to the
        // five-argument form with a null fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            bannerView = new UnifiedBannerView(activity, posId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, posId, adListener, null, requestId);
        }
        // Passes 0 as the refresh interval before the load starts.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void addBannerToContainer(Activity activity) {
        // The parent check stops the view from being added twice, since Android rejects adding a
        // child that already has a parent.
        if (bannerView != null && viewState != null && viewState.getContainer() != null && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // Once the view leaves the container, destroyBanner runs and frees the SDK view.
            ViewRemoveUtil.attachRemoveListener(viewState.getContainer(), bannerView, this::destroyBanner);
        }
    }

    @Override
    public Object buildExtraInfo() throws Throwable {
        JSONObject fieldValue = readExtraInfoJson();
        return fieldValue;
    }

    // Reads the ad's JSON data out of the SDK's internal fields by reflection.
    public JSONObject readExtraInfoJson() throws Throwable {
        // Each step reads one named field, sometimes from a superclass of the current object's
        // class. A missing field or a null link makes this throw, which buildExtraInfo passes on
        // to its caller.
        Object valueBase = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueBase = ReflectUtil.getFieldValue(valueBase, valueBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Throws ClassCastException if the last field does not hold a JSONObject.
        return (JSONObject) valueBase;
    }
}
