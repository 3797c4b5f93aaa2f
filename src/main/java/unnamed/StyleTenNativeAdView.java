/*
 * Binds the style 10 native ad layout by looking up child views in the inherited rootView. The
 * icon, call-to-action and logo getters return null. The constructor's bannerBehavior sets the
 * style and colours of an AdMarqueeView, which stays hidden until setShowBanner shows it. Unlike
 * style 8, setShowBanner shows the marquee for either flag value. Getters repeat findViewById on
 * each call, and every method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class StyleTenNativeAdView extends NativeAdView2 {

    /**
     * Found once in the constructor from the inherited rootView. It is null when the layout has no
     * adMarqueeView.
     */
    private final View marqueeView;

    /**
     * bannerBehavior sets the marquee style and, for the values 2 and 3, its colours. Other values
     * only set the style.
     */
    public StyleTenNativeAdView(Context context, ViewGroup rootView, int bannerBehavior) {
        super(context, rootView);
        marqueeView = this.rootView.findViewById(R.id.adMarqueeView);
        // A missing marquee view skips all styling. A view of another type makes the AdMarqueeView
        // casts below throw ClassCastException.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(bannerBehavior);
            // Behavior 2 repeats one colour in a two-entry array. Behavior 3 passes two
            // three-colour arrays to setMultiColors.
            if (bannerBehavior == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (bannerBehavior == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // Hidden after styling for every behavior, until setShowBanner runs.
            ViewUtils2.hideView(marqueeView);
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so this style has no icon slot.
        return null;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        // The renderer wraps the container found right now, so fl_ad_img must be present in
        // rootView before setupRenderer is called.
        setAdListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // A fresh lookup on each call. It returns null if the layout has no fl_ad_img.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view for this style.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Description text is bound to the tv_ad_btn view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when fl_shake_group is absent from
        // the layout.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setShowBanner(boolean show) {
        long startTime = System.currentTimeMillis();
        // The show flag reaches only the superclass. The marquee below is shown for both true and
        // false.
        super.setShowBanner(show);
        ViewUtils2.showView(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the tv_ad_btn child, the same lookup as getDescriptionView, not the rootView
        // container.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for style 10. StyleEightNativeAdView returns the style 8 layout instead.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The tag image, iv_tag, is the view returned as the main image.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is bound to the tv_ad_title view, looked up anew on each call.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Close button lookup. It returns null if the layout has no close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973247L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view for this style.
        return null;
    }
}
