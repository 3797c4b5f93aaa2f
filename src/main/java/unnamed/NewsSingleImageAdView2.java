package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdView2 {

    public NewsSingleImageAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
return null;    }

    @Override
    public TextView getCallToActionView() {
return null;    }

    @Override
    public TextView getDescriptionView() {
return null;    }

    @Override
    public ImageView getImageView() {
return null;    }

    @Override
    public View getCloseView() {
return null;    }

    @Override
    public ImageView getLogoView() {
return null;    }

    @Override
    public void setupRenderer() {
setAdListener(new BannerImageRenderer(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public int getLayoutId() {
return R.layout.yg_sdk_native_ad_style_26;    }

    @Override
    public ViewGroup getBannerContainer() {
return rootView.findViewById(R.id.news_single_img);    }

    @NonNull
    @Override
    public View getRootView() {
return rootView;    }
}
