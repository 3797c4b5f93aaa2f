/*
 * Maps the parts of a native ad onto views of the news-style layout for the base view class, and
 * returns null for title, description, image and logo so those parts get no view. Every lookup
 * reads the inherited rootView, so it only finds views once that root holds the inflated layout.
 * setupRenderer builds on getBannerContainer, so the same holds for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/***
 * 新闻广告
 */
public class NewsAdView extends NativeAdView2 {

    public NewsAdView(Context context, ViewGroup nativeAdViewContainer) {
        super(context, nativeAdViewContainer);
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this ad style; each id looked up below must exist in it, or its
        // lookup returns null.
        int r = R.layout.yg_sdk_native_ad_style_14;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // No title view here; the news_title view is handed out as the call-to-action view
        // instead.
        TextView r = null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView r = null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView r = null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The cast requires news_title to be a TextView: another view type at that id throws
        // ClassCastException, and a missing id yields null.
        TextView r = (TextView) rootView.findViewById(R.id.news_title);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView r = null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // news_single_img must be a ViewGroup or the cast throws; setupRenderer passes this same
        // container to the banner renderer.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        // The renderer is bound to whatever container exists at this call, so rootView must
        // already hold the layout; setAdListener then hands the renderer to the base class.
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer());
        setAdListener(bannerImageRenderer);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the news_info child rather than rootView itself; the @NonNull contract means
        // that id has to be present in the layout.
        View r = rootView.findViewById(R.id.news_info);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up on each call, unlike the splash style, which caches it in
        // a field.
        View r = rootView.findViewById(R.id.close_btn);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973248L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


}
