/*
 * A native ad view bound to one layout resource gives the base class its title, description,
 * call-to-action and banner-container views by looking up ids in the inherited rootView. No image,
 * close or logo view is offered. setupRenderer attaches a banner image renderer to the banner
 * container. rootView must already hold the inflated layout before any getter runs. Each method
 * times itself and prints only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdHolder extends NativeAdView2 {

    public NewsAdHolder(Context context, ViewGroup mContainer) {
        super(context, mContainer);
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();

        // Looked up again on every call with no caching, so the result follows whatever rootView
        // currently holds.
        final TextView result = rootView.findViewById(R.id.news_title);

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setupRenderer() {
        final long startTime = System.currentTimeMillis();

        // The renderer is created on the container from getBannerContainer, so that id must exist
        // in the layout or the renderer gets null.
        setAdListener(new BannerImageRenderer(getBannerContainer(), true));

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();

        // The banner container is the news_single_img view, not an ImageView slot, which is why
        // getImageView returns null.
        final ViewGroup result = rootView.findViewById(R.id.news_single_img);

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        final long startTime = System.currentTimeMillis();

        // The description comes from the tv_btn view, which getRootView also returns.
        final TextView result = rootView.findViewById(R.id.tv_btn);

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        final long startTime = System.currentTimeMillis();

        // Returns the description view found in rootView rather than rootView itself.
        final TextView result = getDescriptionView();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no separate image view, so callers must accept null.
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();

        // The layout id the base class uses; the ids found in the getters must exist in it.
        final int result = R.layout.yg_sdk_native_ad_style_12;

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        final long startTime = System.currentTimeMillis();

        // The call-to-action text is the news_info view.
        final TextView result = rootView.findViewById(R.id.news_info);

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is supplied, so callers get null here as well as from getLogoView.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
