/*
 * Maps banner ad slots of AbstractBannerAdView onto the yg_sdk_interction_style_6 layout by
 * looking ids up in rootView, each getter returning null when its id is absent. This style has no
 * image or logo view and an empty setupRenderer, so no renderer is attached to its banner
 * container. setNativeDate lets the base class bind the shared slots first, then fills a second
 * icon, title and subtitle from the same ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneBannerAdView extends AbstractBannerAdView {

    public SceneBannerAdView(Context context, ViewGroup adContainer) {

        super(context, adContainer);

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The title slot reads sub_title, while the call-to-action slot reads title.
        TextView textViewAccessor = rootView.findViewById(R.id.sub_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewAccessor;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView imageViewField = rootView.findViewById(R.id.icon);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageViewField;
    }


    @Override
    public void setupRenderer() {
        // Left empty: no renderer or listener is attached, so fl_empty_ad_container only holds
        // what the layout or other code puts there.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup viewGroupOutput = rootView.findViewById(R.id.fl_empty_ad_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroupOutput;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        TextView textViewField = rootView.findViewById(R.id.tv_view);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewField;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        // The reported root is the bottom_container child rather than rootView itself; being
        // declared non-null, this id must exist in the layout.
        View viewOut = rootView.findViewById(R.id.bottom_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewOut;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image slot in this style; callers get null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int n = R.layout.yg_sdk_interction_style_6;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();

        TextView textViewField = rootView.findViewById(R.id.title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewField;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();

        // Adds a text view slot that NativeAdView does not override, bound to
        // sceneAdSdk_count_down_close.
        TextView textViewResult = rootView.findViewById(R.id.sceneAdSdk_count_down_close);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewResult;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View closeView = rootView.findViewById(R.id.iv_close);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> ad) {
        long startTime = System.currentTimeMillis();

        // The base binding runs first, even for a null ad, so the standard slots are handled by
        // the superclass before the extra views here are touched.
        super.setNativeDate(ad);
        // With a null ad the extra icon, title and subtitle keep whatever they held before.
        if (ad != null) {
            // The second icon lives outside the base slots, so it is looked up and loaded here on
            // each call.
            ImageView imageView = rootView.findViewById(R.id.iv_app_icon_small);
            // The string from getButtonText is passed to the shared ImageLoader as the image
            // source, loaded with the common loader config into iv_app_icon_small.
            ImageLoader.getInstance().displayImage(ad.getButtonText(), imageView, CacheSetup.getLoaderConfig());
            // title_2 and sub_title_2 must exist in the layout, since setText on a missing (null)
            // view throws NullPointerException.
            TextView textView = rootView.findViewById(R.id.title_2);
            textView.setText(ad.getHeadline());
            TextView textSub = rootView.findViewById(R.id.sub_title_2);
            // The subtitle takes getAppName2, while the headline above fills title_2.
            textSub.setText(ad.getAppName2());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973246l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
