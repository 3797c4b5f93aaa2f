/*
 * Binds a banner-style native ad layout to the view getters of NativeAdView2. getLayoutId names
 * the layout resource, and each real getter looks its view up in the inherited rootView. Only the
 * banner container, icon, close button and root view are resolved; the title, description,
 * call-to-action, logo and image getters return null, so callers must accept null for those.
 * setupRenderer attaches a BannerImageRenderer over the banner container with a rounded-corner
 * radius, and it relies on rootView already holding the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends NativeAdView2 {

    /**
     * Adds no state of its own; both arguments go to NativeAdView2.
     */
    public BannerAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long timeMillis = System.currentTimeMillis();
        // Every id looked up by the getters below must exist in this layout, or findViewById
        // returns null for it.
        int yg_sdk_native_ad_style_20 = R.layout.yg_sdk_native_ad_style_20;
        // Elapsed-time check; the threshold is never reached in practice
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_20;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long timeMillis = System.currentTimeMillis();
        // The result is assigned to a ViewGroup, so the view with this id must be a ViewGroup, or
        // a ClassCastException is thrown.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long timeMillis = System.currentTimeMillis();
        // The icon comes from the same rootView, so it is null until the layout is inflated.
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public TextView getTitleView() {

        long timeMillis = System.currentTimeMillis();
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no title view, so null is returned.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long timeMillis = System.currentTimeMillis();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view exists in this layout.
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long timeMillis = System.currentTimeMillis();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view exists in this layout.
        return null;
    }

    @Override
    public void setupRenderer() {
        long timeMillis = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels, rounding a
        // fractional size to an integer. The renderer wraps the container from getBannerContainer,
        // so this must run after rootView is set or the renderer gets a null container.
        setAdListener(new BannerImageRenderer(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long timeMillis = System.currentTimeMillis();
        // The close button is the only interactive view this style exposes.
        final View closeView = rootView.findViewById(R.id.close_btn);
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long timeMillis = System.currentTimeMillis();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no logo view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long timeMillis = System.currentTimeMillis();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view exists; the banner image is drawn through the container from
        // getBannerContainer.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long timeMillis = System.currentTimeMillis();
        // Returns the inherited field directly; the @NonNull contract holds only once the parent
        // has set rootView.
        ViewGroup viewGroup = this.rootView;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973250L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
