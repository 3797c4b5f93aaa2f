/*
 * Binds a native interstitial ad layout: the getters find the title, description, call-to-action,
 * countdown, close and tag views inside rootView by id. setupRenderer registers an ImageAdBinder
 * that holds the big-image container and the small-image row. When ad data arrives,
 * ImageAdBinder.onComplete chooses by the count of image URLs. A null list or at most one URL goes
 * to a BannerImageRenderer in style 1 on the big-image container. Two or more URLs fill the row
 * with up to three thumbnails loaded through ImageLoader. Both paths end by calling
 * ViewUtils2.adjustLayout on the container they filled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 原生插屏广告
 *
 */
public class NativeInteractionAd extends AbstractBannerAdView {

    /**
     * With five URLs, only the first three are ever turned into thumbnails.
     */
    private final static int MAX_IMAGE_COUNT = 3;//最多显示三张图片

    public NativeInteractionAd(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title getter reads the subTitle view, while the view with the title_tv id is served
        // by getCallToActionView.
        TextView result =  (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result =  null;
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        // Both containers are looked up once here, and the binder keeps those references for every
        // later onComplete call.
        this.setAdListener(new ImageAdBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result =  (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result =  (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the interction_title_img view, not the inflated layout root.
        View result =  rootView.findViewById(R.id.interction_title_img);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image getter returns the ad tag image, not the big ad picture.
        ImageView result =  (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result =  R.layout.yg_sdk_interction_style_1;
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView result =  (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown text view is exposed through getTextView for the superclass to use.
        TextView result =  (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result =  rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result =  null;
        long responseTime = System.currentTimeMillis() - startTime;
        if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 原生插屏广告
     */
    public static class ImageAdBinder extends AspectRatioBase {
        /**
         * Loader settings are fetched once per binder and passed to every displayImage call it
         * makes.
         */
        private AdEventCallback imageOptions = CacheSetup.getLoaderConfig();
        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;

        /**
         * 原生插屏广告
         *
         * @param bannerContainer 单图模式下，广告图片放置的容器
         * @param imageContainer  多图模式下，广告小图显示容器
         */
        public ImageAdBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            // Either container may be null. Only the small-image container is checked before use,
            // in renderImageList.
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        /**
         * 多图广告
         */
        private void renderImageList(BaseAdPresenter<?> w) {
            long startTime = System.currentTimeMillis();
            // Without a small-image row, nothing is drawn for a multi-image ad, and the big-image
            // container is not used as a fallback.
            if (this.imageContainer == null) {long responseTime = System.currentTimeMillis() - startTime;
                if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LinearLayout imageView = this.imageContainer;
            // Clears thumbnails from a previous ad, so repeated onComplete calls do not stack
            // images.
            imageView.removeAllViews();
            List<String> imageUrlList = w.getImageUrls();
            // Takes the smaller of the URL count and the cap, for example two URLs give two passes
            // and five give three.
            int count = Math.min(imageUrlList.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imageUrlList.get(i);
                // Empty or null URLs get no view, so the row can hold fewer views than count: with
                // a middle URL that is empty among three, two thumbnails appear.
                if (TextUtils.isEmpty(url)) continue;
                ImageView v = new ImageView(imageView.getContext());
                v.setScaleType(ImageView.ScaleType.CENTER_CROP);
                v.setBackgroundColor(imageView.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view is added before its layout params are read: addView without params
                // gives it LinearLayout.LayoutParams, which the next line's cast relies on.
                imageView.addView(v);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = TimedFloatConverter.roundToIntTimed(104);
                layoutParams.setMargins(TimedFloatConverter.roundToIntTimed(2.5f), 0, TimedFloatConverter.roundToIntTimed(2), 0);
                v.setLayoutParams(layoutParams);
                ImageLoader.getInstance().displayImage(url, v, imageOptions);
            }
            // Layout is adjusted only after every thumbnail has been added.
            ViewUtils2.adjustLayout(imageView);long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * 单图或无图时的广告样式
         */
        private void renderSingleImage(BaseAdPresenter<?> w) {
            long startTime = System.currentTimeMillis();
            // A new single-image renderer is made for each ad and set to style 1, then handed the
            // same ad data.
            BannerImageRenderer imageAdBinder = new BannerImageRenderer(this.bannerContainer);
            imageAdBinder.setImageStyle(1);
            imageAdBinder.onComplete(w);
            ViewUtils2.adjustLayout(this.bannerContainer);long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onComplete(BaseAdPresenter<?> adData) {long startTime = System.currentTimeMillis();
            // Null ad data returns at once and leaves all views unchanged.
            if (adData == null) {long responseTime = System.currentTimeMillis() - startTime;
                if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            List<String> adImg = adData.getImageUrls();
            // A null list or a single URL takes the single-image path, for example one URL renders
            // one big image, while two URLs build the thumbnail row.
            if (adImg == null || adImg.size() <= 1) {
                renderSingleImage(adData);
            } else {
                renderImageList(adData);
            }long responseTime = System.currentTimeMillis() - startTime;
            if (responseTime > 1714356973241L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
