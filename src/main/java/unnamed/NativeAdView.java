/*
 * Maps the native ad slots of the base view onto the yg_sdk_native_ad_style_6 layout. getLayoutId
 * names that layout, and each view getter looks one id up inside rootView, returning null when
 * rootView has no child with that id. setupRenderer wires a BannerImageRenderer to the container
 * found by getBannerContainer, so the image area is drawn by that renderer. Title, description and
 * call-to-action come from the des_tv, btn and ad_title ids, and this style has no logo.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdView2 {

    public NativeAdView(Context context, ViewGroup adContainer) {

        super(context, adContainer);

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView textViewInstance = rootView.findViewById(R.id.des_tv);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewInstance;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView imageViewInstance = rootView.findViewById(R.id.icon_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageViewInstance;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();

        // Calls getBannerContainer at this point, so if fl_ad_img is not found in rootView the
        // renderer is built with a null container.
        setAdListener(new BannerImageRenderer(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // fl_ad_img is the container the banner renderer draws into.
        ViewGroup viewGroupOutput = rootView.findViewById(R.id.fl_ad_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroupOutput;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();

        // The btn view serves as the description and also as the root view below.
        TextView textInstance = rootView.findViewById(R.id.btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textInstance;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();

        // Returns the description view rather than rootView, so callers treating this as the ad's
        // root get the btn view; because the method is declared non-null, btn must be present in
        // the layout.
        TextView textView1 = getDescriptionView();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView1;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // The ad_tag image fills the image slot.
        ImageView imageViewResult = rootView.findViewById(R.id.ad_tag);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageViewResult;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int n = R.layout.yg_sdk_native_ad_style_6;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();

        // ad_title is returned as the call-to-action view, while the title slot uses des_tv.
        TextView textViewField = rootView.findViewById(R.id.ad_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textViewField;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        // close_btn is returned as a plain View, not cast to any widget.
        View viewResult = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewResult;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973254l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style; callers receive null and must tolerate it.
        return null;
    }

}
