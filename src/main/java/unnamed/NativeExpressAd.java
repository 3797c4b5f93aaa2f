/*
 * Wraps an ad SDK's native express ad as one bidding source, built on RewardVideoBidAd.
 * onLoadFinished builds the SDK loader with a listener, sized to the container's inner width, and
 * asks for one ad. The first ad returned is kept in nativeAdView and shared by the other methods:
 * its price is reported, loss or win notices go through it, showInContainer renders and attaches
 * it, and extractAdJson reads nested SDK fields from it. An empty result or an SDK error moves on
 * through loadNext so the next source can try.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends RewardVideoBidAd {

    /**
     * Null until onADLoaded stores an ad, so the bid, show and destroy methods each check it
     * first.
     */
    private NativeExpressADView nativeAdView;

    public NativeExpressAd(
        Context context,
        AdBaseController controller,
        PositionConfigBean.PositionConfigItem mVivoAdConfigItem,
        AdListener adListener,
        ViewState viewState,
        String adId
    ) {
        super(context, controller, mVivoAdConfigItem, adListener, viewState, adId);
    }

    @Override
    public boolean isSupported(){
        return true;
    }

    @Override
    public void onLoadFinished() {
        final NativeExpressAD mAdManager;
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and goes straight to the next
                // source without touching nativeAdView.
                if (adList == null || adList.isEmpty()) {
                    NativeExpressAd.this.loadNext();
                    return;
                }

                // loadAD(1) asks for a single ad, so only the first element is used.
                nativeAdView = adList.get(0);
                AdData cashBeanData = nativeAdView.getBoundData();
                // Price is reported only when the SDK bound ad data, so an ad without it still
                // loads but reports no eCPM.
                if (cashBeanData != null) {
                    reportPrice(cashBeanData.getECPM(), cashBeanData.getECPMLevel());
                }
                NativeExpressAd.this.applyConfigMap(nativeAdView.getExtraInfo());
                // loadSuccess is set before onAdLoaded fires, so the listener already sees the ad
                // as loaded.
                NativeExpressAd.this.loadSuccess = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onNoAD(AdError error) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On failure the bid URL request is sent before loadNext and the error report,
                // which joins the SDK error code and message.
                NativeExpressAd.this.requestBidUrl("", 0, 3);
                NativeExpressAd.this.loadNext();
                NativeExpressAd.this.reportLoadError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }


            /**
             * 信息流广告点击事件回调
             */
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //曝光回调
                if(adListener != null){
                    adListener.onAdShown();
                }

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //关闭回调
                if(adListener != null){
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        };
        // Prefer the activity for the SDK loader and fall back to the stored context when there is
        // none.
        Context mContext = getActivity();
        if(mContext == null){
            mContext = context;
        }
        // Width is in dp: 320 unless the container has a positive inner width, e.g. 1080 px wide
        // with 0 padding at density 3 gives 360 dp.
        int width = 320;
        // Before layout getWidth() is 0, so realWidth is not positive and the default width is
        // kept.
        if(viewState != null && viewState.getContainer() != null){
            ViewGroup container = viewState.getContainer();
            int realWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if(realWidth > 0){
                width = SizeUtils.px2dp(realWidth);
            }
        }
        // A request id is passed to the SDK only when one is set; otherwise the shorter
        // constructor is used.
        if(TextUtils.isEmpty(requestId)){
            mAdManager = new NativeExpressAD(mContext, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), posId, listener);
        }else{
            mAdManager = new NativeExpressAD(mContext, new ADSize(width, ViewGroup.LayoutParams.WRAP_CONTENT), posId, listener, requestId);
        }
        //视频自动播放设置
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        // Video options must be set before loadAD so they apply to the requested ad; video starts
        // muted.
        mAdManager.setVideoOption(option);
        mAdManager.loadAD(1);

    }
    @Override
    public void applyBidParams(String winPrice, int reason) {
        // Loss notice needs a loaded ad; with none it does nothing, and the log line records
        // channel, posId, winPrice and reason.
        if (nativeAdView != null) {
            DebugLog.debugSplit(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseController().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
            nativeAdView.sendLossNotification(reason, 1, winPrice);
        }
    }

    @Override
    public void finishLoad2() {
        // Sends the win notice with this source's bidPrice, only if an ad was loaded.
        if (nativeAdView != null) {
            nativeAdView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public Object getRawAdJson() throws Throwable{
        return extractAdJson();
    }

    /**
     * Frees the SDK view; it does not clear nativeAdView.
     */
    private void destroyAdView() {

        if(this.nativeAdView != null){
            this.nativeAdView.destroy();
        }

    }

    @Override
    public void showInContainer(Activity activity) {
        // The parent check stops the same view from being added to a second container or added
        // twice.
        if(nativeAdView != null && nativeAdView.getParent() == null && viewState != null){
            ViewGroup container = viewState.getContainer();
            if(container != null){
                // render() is called before the view is attached, and its result arrives through
                // onRenderSuccess or onRenderFail, which only log.
                nativeAdView.render();

                // A full-width wrapper centres the wrap-content ad view inside the container.
                FrameLayout frameLayout = new FrameLayout(activity);
                FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                scrollParams.gravity = Gravity.CENTER;
                container.addView(frameLayout, scrollParams);



                FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                contentParams.gravity = Gravity.CENTER;
                frameLayout.addView(nativeAdView,contentParams);

                // The wrapper and ad view go to ViewRemoveUtil with a callback that destroys the
                // ad view, tying cleanup to that helper.
                ViewRemoveUtil.attachRemoveListener(frameLayout, nativeAdView, ()->{
                    destroyAdView();
                });
            }
        }

    }

    /**
     * Precondition: nativeAdView must be set, or the first getClass() throws. Four field reads
     * walk down nested SDK objects; the last two are read from the declared fields of the object's
     * superclass, and the final value is cast to JSONObject, so any missing field or type change
     * throws to the caller.
     */
    public JSONObject extractAdJson() throws Throwable {
        Object uuObj1 = ReflectUtil.getFieldValue(nativeAdView,nativeAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uuObj2 = ReflectUtil.getFieldValue(uuObj1,uuObj1.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uuObj3 = ReflectUtil.getFieldValue(uuObj2,uuObj2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uuObj4 = ReflectUtil.getFieldValue(uuObj3,uuObj3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)uuObj4;
    }
}
