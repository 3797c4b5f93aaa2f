/*
 * Supplies the views of one native news ad layout to NativeAdView2: getLayoutId names the layout,
 * and the title, call-to-action and close getters look them up in the inherited rootView by id.
 * The banner, description, image and logo getters return null, so this layout offers none of those
 * slots. setNativeDate lets the base class bind first, then fills an optional multiple-image row
 * from the presenter's image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeNewsAdHolder extends NativeAdView2 {

    public NativeNewsAdHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Fills the first N slots, N being the smaller of the URL count and the container's child
     * count: with 3 URLs and 4 slots, slots 0 to 2 are shown and loaded and slot 3 is left as it
     * was; with 5 URLs and 4 slots, the last two URLs go unused. A null or empty list hides the
     * whole container. Every child reached must be an ImageView, or the cast throws.
     */
    private void loadImages(LinearLayout imgContainer, List<String> imageUrls) {
        long startTime = System.currentTimeMillis();
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils2.hide(imgContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int loadCount = Math.min(imageUrls.size(), imgContainer.getChildCount());
        for (int i = 0; i < loadCount; i++) {
            ImageView child = (ImageView) imgContainer.getChildAt(i);
            if (i < imgContainer.getChildCount()) {
                ViewUtils2.show(child);
                String imageUrl = imageUrls.get(i);
                // Loading is handed to ImageLoader with the shared options from CacheSetup.
                ImageLoader.getInstance().displayImage(imageUrl, child, CacheSetup.getLoaderConfig());
            } else {
                child.setVisibility(View.INVISIBLE);
            }
        }
        // Shown after the slots are filled, undoing a hide left by an earlier empty list.
        ViewUtils2.show(imgContainer);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call with no caching; null if the layout has no news_title view.
        TextView it = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup it = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Fixes which layout the base class works with; the ids looked up by the getters must
        // exist in it.
        int it = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action is the news_info text view.
        TextView it = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View it = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        // The base class binds its part first; the image row is filled only afterwards.
        super.setNativeDate(presenter);
        LinearLayout multipleImgContainer = rootView.findViewById(R.id.multiple_img_container);
        // Layouts without multiple_img_container skip images instead of failing.
        if (multipleImgContainer != null) {
            // A null URL list is allowed here; loadImages hides the container for it.
            loadImages(multipleImgContainer, presenter.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
