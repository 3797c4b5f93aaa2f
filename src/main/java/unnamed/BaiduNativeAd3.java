/*
 * Wraps an SDK NativeResponse so the BaseAdPresenter accessors read headline, brand, icon and logo
 * URLs, image lists and a video flag straight from the wrapped data. Rendering goes through
 * getNativeView, which builds one XNativeView from the context stored by the constructor and
 * reuses it. prepareViews, reached directly or through attachView, registers the caller's views
 * with the response, so exposure and click callbacks feed scheduleAdRequest and reportAdClick in
 * the base class. The cached view and the cached image list live as long as the instance, and
 * onAdDestroy leaves both in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends BaseAdPresenter<NativeResponse> {
    /**
     * Stays null until the first successful getNativeView call, which builds it once and hands the
     * same view back afterwards.
     */
    private XNativeView nativeView;
    /**
     * Needed to construct the native view; if it is null, getNativeView returns null instead of a
     * view.
     */
    private Context context;

    public  BaiduNativeAd3(Context context , NativeResponse resObj,AdListener listener) {
        super(resObj,listener);
        setContext(context);
    }

    /**
     * Static access to the wrapped response, used by the exposure callback through
     * BaiduNativeAd3.this to record the impression on the right instance.
     */
    public static Object getResponse(BaiduNativeAd3 baiduNativeAd3) {
        long start = System.currentTimeMillis();
        Object response = baiduNativeAd3.data;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the response's description text, not an application name.
     */
    @Override
    public String getAppName2() {
        long start = System.currentTimeMillis();
        String desc = data.getDesc();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long start = System.currentTimeMillis();

        this.context = context;

        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a drawable resource from the ad source module; nothing here is read from the
     * response.
     */
    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        int id = com.talratra.guang.adsource.baidusource.R.mipmap.ygsdk_baidu_ad_logo;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Does nothing unless data is set and at least one view is given. When container is null, the
     * first view stands in for it if it is a ViewGroup, otherwise its parent does; a first view
     * that is neither a ViewGroup nor attached to a parent leaves container null.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long start = System.currentTimeMillis();

        if (data != null && views != null && views.size() > 0) {
            if (container == null) {
                View mainView = views.get(0);
                if (mainView instanceof ViewGroup) {
                    container = (ViewGroup) mainView;
                } else if (mainView.getParent() != null) {
                    container = (ViewGroup) views.get(0).getParent();
                }
            }
            // The resolved container is captured here and later passed to recordImpression when
            // exposure fires.
            View clickView = container;
            // The same list is passed for both view-list arguments, so every supplied view is
            // registered in both roles.
            data.registerViewForInteraction(container,
                    views, views, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {
                            long start2 = System.currentTimeMillis();

                            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ((NativeResponse) getResponse(BaiduNativeAd3.this)).recordImpression(clickView);
                            scheduleAdRequest();

                            long diff2 = System.currentTimeMillis() - start2;
                            if (diff2 > 1714356973359L) {
                                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Status changes, union clicks and exposure failures are received but
                        // change no state and report nothing.
                        @Override
                        public void onADStatusChanged() {
                            long start2 = System.currentTimeMillis();

                            long diff2 = System.currentTimeMillis() - start2;
                            if (diff2 > 1714356973359L) {
                                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            long start2 = System.currentTimeMillis();

                            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Click reporting is left to the base class; the response itself is
                            // not touched here.
                            reportAdClick();

                            long diff2 = System.currentTimeMillis() - start2;
                            if (diff2 > 1714356973359L) {
                                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long start2 = System.currentTimeMillis();

                            long diff2 = System.currentTimeMillis() - start2;
                            if (diff2 > 1714356973359L) {
                                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onADExposureFailed(int reason) {
                            long start2 = System.currentTimeMillis();

                            long diff2 = System.currentTimeMillis() - start2;
                            if (diff2 > 1714356973359L) {
                                System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the response's logo URL rather than a text label.
     */
    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String logoUrl = data.getBaiduLogoUrl();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built once into the inherited labels field: a non-empty single image URL
        // wins, otherwise the multi-picture URLs are copied, and if neither exists the list stays
        // empty. Later calls return that same list without reading the response again.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> urls = labels;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    /**
     * Returns the response's icon URL, not button text.
     */
    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // Chooses the download string when isVideoAd is true and the detail string otherwise, then
        // resolves it through the application's resources, not through the stored context.
        int resId = isVideoAd() ? com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_download :
                com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_detail;
        String title = AppBootstrap2.getApplication().getResources().getString(resId);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the brand name from the response.
     */
    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        String brand = data.getBrandName();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    @Override
    public View getNativeView() {
        long start = System.currentTimeMillis();

        // No view can be built without a context, so the method logs a warning and returns null; a
        // later call with a context set will try again.
        if (context == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1714356973355L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The first call sets up the progress bar (gray on black, 1 dp high), binds the response
        // and renders; every later call returns that view without binding or rendering again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }

        XNativeView result = nativeView;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attachView(@NonNull ViewGroup container, @NonNull View view) {
        long start = System.currentTimeMillis();

        // Forwards to prepareViews only when the base class lacks the looked-up (ViewGroup, List) method.
        boolean declaredInBase = false;
        // getDeclaredMethod throws rather than returning null when the method is absent, so
        // declaredInBase becomes true only when the lookup succeeds.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            declaredInBase = BaseAdPresenter.class.getDeclaredMethod(methodName, ViewGroup.class, List.class) != null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup failed, the single view is wrapped in a list and passed to prepareViews
        // with the given container.
        if (!declaredInBase) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(view);
            prepareViews(container, views);
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the response title as the headline.
     */
    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        String title = data.getTitle();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        // Only an action type of 2 counts as video; getTitle depends on this result to pick its
        // string.
        boolean isVideo = data.getAdActionType() == 2;
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // Returns a constant string built by StringDecoder, whatever the response holds.
        String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public void onAdDestroy() {
        long start = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - start;
        if (diff > 1714356973355L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
