/*
 * Describes a native ad view holder: its layout resource, its root and container views, and the
 * child views an ad is bound into. It also exposes toggles for the close button, image and banner.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

public interface NativeAdHolder extends INativeAdView {
    void setCloseVisible(boolean visible);
    
    /**
     * Must return a layout resource id, as the LayoutRes annotation requires.
     */
    @LayoutRes int getLayoutId();
    <T extends ViewGroup> T getContainer();
    
    /**
     * Marked NonNull, so implementations must always return a view.
     */
    @NonNull View getRootView();
    ImageView getImageView();
    TextView getTitleView();
    ImageView getLogoView();
    ViewGroup getBannerContainer();
    ImageView getIconView();
    TextView getDescriptionView();
    TextView getCallToActionView();
    
    View getCloseView();
    /**
     * Switches whether the image view is shown.
     */
    void setShowImage(boolean visible);
    
    /**
     * @deprecated 已废弃
     */
    @Deprecated void setShowBanner(boolean showBanner);
    Context getContext();
}
