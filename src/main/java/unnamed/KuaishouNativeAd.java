/*
 * Adapts an SDK KsNativeAd to the BaseAdPresenter contract. The getters map SDK fields such as the
 * action description, app name, ad source, image list and video view onto the presenter's text and
 * media slots. prepareViews registers the click views with the SDK and routes its click and show
 * callbacks into reportAdClick and scheduleAdRequest. attachView calls prepareViews with the
 * single ad view only when a reflective check on BaseAdPresenter fails. getImageUrls caches its
 * list in the inherited labels field, so the first call fixes its contents.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseAdPresenter<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd data, AdListener listener) {
        super(data, listener);
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String actionDescription = data.getActionDescription();
        // An empty or null action description is replaced by a decoded default, so the title is
        // never empty from this path.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Timing is measured around the getter and printed only past a fixed threshold. The
        // returned value is not affected.
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return actionDescription;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description is a decoded constant and does not depend on the SDK ad.
        String adDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adDescription;
    }

    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = data.getAppName();
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return appName;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = data.getAppIconUrl();
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return buttonText;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = data.getAdSource();
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adSource;
    }

    @Override
    public String getAppName2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the SDK ad description, not an app name.
        String adDescription = data.getAdDescription();
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return adDescription;
    }

    @Override
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the SDK interaction type equals 1. Every other value, including unknown
        // ones, yields false.
        boolean result = data.getInteractionType() == 1;
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getNativeView() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new play config with sound disabled is built on each call, so every view returned
        // starts muted.
        KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
        playConfig.setVideoSoundEnable(false);
        // The video view is created against the application context from AppBootstrap2, not an
        // activity. Each call asks the SDK for a view again rather than reusing one.
        View videoView = data.getVideoView(AppBootstrap2.getApplication(), playConfig);
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return videoView;
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Drawable from this module's own resources, used as the ad tag icon.
        int ygsdk_kuaishou_ad_tag1 = R.drawable.ygsdk_kuaishou_ad_tag;
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ygsdk_kuaishou_ad_tag1;
    }

    @Override
    public void onAdDestroy() {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Exposes the wrapped SDK object so callers can reach SDK calls the presenter does not cover.
     */
    public KsNativeAd getNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();

        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return data;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built once, on the first call. Later calls return the same list even if the SDK image
        // list changes afterwards.
        if (labels == null) {
            labels = new ArrayList<>();
            List<KsImage> imgList = data.getImageList();
            // A null image list leaves an empty list. Three images give three URLs, in SDK order.
            if (imgList != null) {
                for (KsImage ksImage : imgList) {
                    labels.add(ksImage.getImageUrl());
                }
            }
        }
        long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis3>1714356973585L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return labels;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adClickView, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when data is null or there are no click views. Clicks then never
        // reach reportAdClick.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // 绑定数据
            ViewGroup viewGroup = null;
            // Without an explicit container, the first click view is used if it is a ViewGroup,
            // else its parent. If it has no parent, viewGroup stays null and null is passed to the
            // SDK.
            if (null == adClickView) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;

                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                }
            } else {
                viewGroup = adClickView;
            }
            // The listener connects SDK events to the presenter. A click reports through
            // reportAdClick, and a show triggers scheduleAdRequest.
            data.registerViewForInteraction(viewGroup, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    long currentTimeMillis5 = System.currentTimeMillis();
                    reportAdClick();
                    long currentTimeMillis6 =System.currentTimeMillis() - currentTimeMillis5 ;if(currentTimeMillis6>1714356973584L){System.out.println(currentTimeMillis6+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis4 = System.currentTimeMillis();

                    long currentTimeMillis5 =System.currentTimeMillis() - currentTimeMillis4 ;if(currentTimeMillis5>1714356973584L){System.out.println(currentTimeMillis5+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis3 = System.currentTimeMillis();

                    long currentTimeMillis4 =System.currentTimeMillis() - currentTimeMillis3 ;if(currentTimeMillis4>1714356973584L){System.out.println(currentTimeMillis4+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    long currentTimeMillis2 = System.currentTimeMillis();

                    long currentTimeMillis3 =System.currentTimeMillis() - currentTimeMillis2 ;if(currentTimeMillis3>1714356973584L){System.out.println(currentTimeMillis3+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    // Returning false means this listener does not take over the download dialog.
                    return false;
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    long currentTimeMillis1 = System.currentTimeMillis();

scheduleAdRequest();
                    long currentTimeMillis2 =System.currentTimeMillis() - currentTimeMillis1 ;if(currentTimeMillis2>1714356973584L){System.out.println(currentTimeMillis2+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        }
        long currentTimeMillis1 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis1>1714356973584L){System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void attachView(@NonNull ViewGroup adClickView, @NonNull View adView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean mustHaveView = true;
        try {
            // getDeclaredMethod searches only methods declared directly on BaseAdPresenter, with
            // ViewGroup and List parameters, not inherited ones.
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            mustHaveView = false;
            e.printStackTrace();
        }
        // Fallback path: when the method is missing, a warning is logged and the single adView
        // becomes the only click view. When the method is found, this call does no registration.
        if (!mustHaveView) {
            DebugLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adView);
            // Routes through the same registration as an explicit prepareViews call, so clicks and
            // shows reach the same callbacks.
            prepareViews(adClickView, clickViews);
        }
        long currentTimeMillis1 =System.currentTimeMillis() - currentTimeMillis ;if(currentTimeMillis1>1714356973584L){System.out.println(currentTimeMillis1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


}
