/*
 * Provides the layout and view lookups for a news-style ad card on top of AbstractBannerAdView,
 * mapping each ad role to a view id in yg_sdk_interction_style_14, and installs a banner image
 * renderer with rounded corners as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends AbstractBannerAdView  {


    public NewsAdViewHolder(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    /**
     * Returns null, as do getSubtitleView and getLogoView, so callers must cope with these views
     * being absent.
     */
    @Override
    public TextView getTextView() {
        return null;
    }



    @Override
    public void setupRenderer() {

        // The radius goes to the first two corner arguments only; the other two are zero.
        int cornerRadius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        final BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer(),
                cornerRadius, cornerRadius, 0, 0);
        renderer.setImageStyle(1);
        setAdListener(renderer);
    }

    @Override
    public TextView getCallToActionView() {
        // The call-to-action text comes from the news_title view, while getTitleView reads
        // news_info.
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return  rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getImageView() {
        // The image view is the ad_tag view, not the banner container.
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.yg_sdk_interction_style_14;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the default_btn view from getDescriptionView rather than rootView itself.
        return getDescriptionView();
    }

}
