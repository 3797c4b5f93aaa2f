/*
 * Binds the style-15 native ad layout to the view roles that NativeAdView2 asks for, looking each
 * view up by id in rootView. getLayoutId names that layout. setupRenderer builds a
 * BannerImageRenderer over the news_single_img container, using a corner size read from resources,
 * and registers it as the ad listener. The image, close and logo getters return null, so callers
 * of those roles must cope with no view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends NativeAdView2 {

    public NewsSingleImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title role is filled from news_info; findViewById yields null if the inflated layout
        // lacks that id.
        TextView view = rootView.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupRenderer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The corner size is read from the dimension resource with getDimensionPixelSize, which
        // gives whole pixels. No image style is set on this renderer.
        setAdListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // setupRenderer passes this container to the banner renderer, so the layout must contain
        // news_single_img for rendering to have a target.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description role is filled from tv_btn; getRootView also obtains its view through
        // this getter.
        TextView view = rootView.findViewById(R.id.tv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = getDescriptionView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image view is bound for this layout; the banner image goes through the container and
        // renderer instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // This layout must provide news_info, news_single_img, tv_btn and news_title, since the
        // getters look each of them up in rootView.
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The call-to-action role is filled from news_title.
        TextView view = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is bound for this layout.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973248L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is bound for this layout.
        return null;
    }
}
