/*
 * Supplies one ad layout holding a title, a single image container, an ad_tag image and a close
 * button. Each getter looks its view up by id in rootView on every call and returns null when the
 * id is absent. It returns null outright for the description, call-to-action and logo slots. Its
 * setupRenderer sets the listener to a BannerImageRenderer on the image container, with a corner
 * radius read from resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageRenderer extends AdViewHolder {

    /**
     * Passes straight to the super constructor, which must set rootView before any getter here
     * runs.
     */
    public NewsSingleImageRenderer(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Calls findViewById with no caching, so a lookup runs on every call and gives null if the
        // layout lacks the id.
        TextView titleView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Needs rootView already inflated, because it reads the banner container and resources from
     * it. getDimensionPixelSize converts the radius to whole pixels, giving at least 1 for any
     * nonzero dimension. This replaces any listener a default setup would install.
     */
    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        ProgressListener listener = new BannerImageRenderer(getBannerContainer(),
                rootView.getResources()
                        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setAdListener(listener);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is the news_single_img view. Callers that tag it or attach a
        // listener to it need the id to be present in the layout.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Returns null because this layout has no description view, so nothing binds text to one.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the inflated root itself rather than looking anything up, so it is never null
        // once inflation has run.
        ViewGroup rootView = this.rootView;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad_tag view is the image slot that receives a resource id or a loaded URL.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout that gets inflated into rootView. Every id the getters look up must exist in it,
     * or that getter returns null.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_16;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Returns null because this layout has no call-to-action text.
     */
    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the iv_btn view, looked up fresh on each call.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.iv_btn);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    /**
     * Returns null because there is no logo view, which leaves the listener choice to
     * setupRenderer above.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1714356973249L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
