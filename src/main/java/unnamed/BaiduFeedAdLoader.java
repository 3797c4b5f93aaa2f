package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loads and shows Baidu feed ads and reports bidding results back to the SDK.
 */
public class BaiduFeedAdLoader extends AdLoaderBase {
    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig adConfig, String adPositionId) {
        super(context, adBaseController, positionConfigItem, adListener, adConfig, adPositionId);
        this.nativeManager = new BaiduNativeManager(context, this.adPositionId);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters parameters = buildRequestParameters().build();
        this.nativeManager.setAppSid(AppContext.getAppConfig().getBaiduAppSid());
        this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String str) {
                long startTime = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.error(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdLoader.this.setFailMessage(str2);
                BaiduFeedAdLoader.this.reportFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() != 0) {
                    BaiduFeedAdLoader.this.nativeResponse = list.get(0);
                    if (BaiduFeedAdLoader.this.isReady()) {
                        double parsePrice = BaiduFeedAdLoader.this.parsePrice(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.applyEcpm(Double.valueOf(parsePrice));
                    }
                    if (BaiduFeedAdLoader.this.nativeResponse.getStyleType() == 37) {
                        DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduFeedAdLoader.this.adRequest = new BaiduVideoFeedAd(BaiduFeedAdLoader.this.context, BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.listener);
                        ((XAdNativeResponse) BaiduFeedAdLoader.this.nativeResponse).preloadVideoMaterial();
                    } else {
                        DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BaiduFeedAdLoader.this.adRequest = new BaiduFeedAd(BaiduFeedAdLoader.this.nativeResponse, BaiduFeedAdLoader.this.listener);
                    }
                    if (BaiduFeedAdLoader.this.listener != null) {
                        BaiduFeedAdLoader.this.listener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973348L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                BaiduFeedAdLoader.this.setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFeedAdLoader.this.reportFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long startTime = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.error(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAdLoader.this.setFailMessage(str2);
                BaiduFeedAdLoader.this.reportFailure();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973348L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        AdRequest request = this.adRequest;
        if (request != null) {
            if (request instanceof BaiduVideoFeedAd) {
                ((BaiduVideoFeedAd) request).setContext(activity);
            }
            this.adRequest.setListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();
                    if (BaiduFeedAdLoader.this.isReady() && BaiduFeedAdLoader.this.nativeResponse != null) {
                        DebugLog.debugSplit(BaiduFeedAdLoader.this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getBaseController().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                        BaiduFeedAdLoader.this.nativeResponse.biddingSuccess(BaiduFeedAdLoader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973360L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        this.state = 2;
        finishShow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String priceDescription = getPriceDescription();
            HashMap buildReportParams = buildReportParams(adLoader);
            DebugLog.debugSplit(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseController().fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportParams.toString());
            this.nativeResponse.biddingFail(priceDescription, buildReportParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973357L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
