/*
 * Binds the single-image news layout that getLayoutId reports to the slots of NativeAdView2. Only
 * the title, banner container, ad tag image and root view are backed by views. Description, call
 * to action, close and logo return null. setupRenderer attaches a BannerImageRenderer built on the
 * news_single_img container, so that container must already be present in rootView when
 * setupRenderer runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder2 extends NativeAdView2 {

    public NewsAdViewHolder2(Context context, ViewGroup viewGroup) {
        // Context and parent go straight to the base. rootView is inherited and is not assigned
        // here.
        super(context, viewGroup);

    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupRenderer() {
        long start = System.currentTimeMillis();
        // getBannerContainer is evaluated now, so the renderer keeps whatever the news_single_img
        // lookup returns at this moment, including null.
        setAdListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Looked up again on every call; nothing is cached.
        ViewGroup view = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Unlike the interstitial holder above, the root slot here is the whole rootView.
        View result = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image slot is the ad tag view with id ad_tag.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view. Close and logo below are also absent, so callers must handle
        // null for all three.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973252L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
