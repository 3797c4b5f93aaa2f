/*
 * Supplies the layout and child views for one native banner ad style to the NativeAdView2 base,
 * which receives the context and parent in the constructor. The getters that return a view look it
 * up by id in the inherited rootView. For that reason rootView must already be set when they are
 * called, and findViewById yields null for any id it lacks. The title, description, icon, logo and
 * close getters return null for this style. setupRenderer attaches a BannerImageRenderer to the
 * banner container with a corner size read from dimension resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends NativeAdView2 {

    public NativeBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long tempValue = System.currentTimeMillis();
        // The ids tv_ad_title, fl_ad_img and iv_tag are looked up in rootView by the getters
        // below. They must therefore exist in the views built from this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long tempValue = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style provides no separate title view. The tv_ad_title view is returned by
        // getCallToActionView instead.
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long tempValue = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long tempValue = System.currentTimeMillis();
        // The view with id tv_ad_title serves here as the call-to-action view, not as the title.
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long tempValue = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style provides no icon, logo or close view, so those three getters return null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long tempValue = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tempValue = System.currentTimeMillis();
        // fl_ad_img is the container that setupRenderer hands to BannerImageRenderer. Changing
        // this id changes where that renderer is attached.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseView() {
        long tempValue = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long tempValue = System.currentTimeMillis();
        // Returns the view with id iv_tag, which is separate from the banner container returned by
        // getBannerContainer.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long tempValue = System.currentTimeMillis();
        // Returns the inherited rootView as is. The @NonNull promise holds only if the base class
        // has already assigned it.
        ViewGroup root = rootView;
            long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public void setupRenderer() {
        long tempValue = System.currentTimeMillis();
        // getBannerContainer is called at this point, so rootView must already hold fl_ad_img, or
        // the renderer receives a null container. getDimensionPixelSize converts the corner
        // dimension to whole pixels.
        setAdListener(new BannerImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973249L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
