/*
 * Maps the yg_sdk_native_ad_style_23 news layout onto the slots NativeAdView2 requests. The title,
 * banner container and close button are looked up by id in rootView on each call, while the
 * description, image, call-to-action and logo slots return null. setupRenderer installs a
 * BannerImageRenderer on the container that getBannerContainer returns, so news_single_img must
 * exist in rootView when setup runs. getRootView returns the whole inflated root.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeNewsAdView extends NativeAdView2 {

    public NativeNewsAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Null if the layout has no news_title.
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public void setupRenderer() {
        long start = System.currentTimeMillis();
        // getBannerContainer is evaluated here, at setup time, so the renderer is tied to
        // whichever container exists in rootView at that moment; a missing news_single_img hands
        // it null.
        setAdListener(new BannerImageRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // news_single_img is treated as a ViewGroup for the renderer, not as an ImageView.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // This layout has no description slot.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Unlike InteractionAdView3, the whole inflated root is returned, not a single child.
        ViewGroup root = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return root;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Null; the only image handling shown here is the renderer attached to the banner
        // container in setupRenderer.
        return null;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return layoutId;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // No call-to-action slot in this layout.
        return null;
    }


    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Looked up on each call; null if close_btn is absent.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973251L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // No logo slot in this layout.
        return null;
    }
}
