/*
 * Fills the view roles of NativeAdView2 from the yg_sdk_native_ad_style_2 layout, each getter
 * returning a view found by id on rootView or returning null. Some roles are taken from ids named
 * for another role: the title comes from ad_subtitle, the subtitle from discount_tag and the call
 * to action from sceneadsdk_default_ad_title. setupRenderer ties a BannerImageRenderer to the
 * advanced_view_container group. getRootView hands back the default_btn view that also serves as
 * the description view.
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

public class NativeAdStyle2View extends NativeAdView2 {

    public NativeAdStyle2View(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Title text goes into the view with id ad_subtitle, not a title id.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupRenderer() {
        long start = System.currentTimeMillis();
        // getBannerContainer is looked up at this point, so the renderer gets whatever container
        // the layout holds when setup runs, or null if the layout has none.
        setAdListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // default_btn serves as the description view and, through getRootView, as the root view
        // too.
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // May return null when the layout has no fl_shake_group view, as the annotation warns.
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Delegates to getDescriptionView, so a subclass that overrides that getter also changes
        // the root view returned here.
        TextView view = getDescriptionView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The ad_tag view is exposed as the image view.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The ids looked up by the getters must exist in this layout; findViewById returns null
        // for any id it lacks, and that null reaches the caller.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        // The call-to-action role is served by the view with id sceneadsdk_default_ad_title.
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // Subtitle text is routed to the discount_tag view.
        TextView view = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided by this style.
        return null;
    }
}
