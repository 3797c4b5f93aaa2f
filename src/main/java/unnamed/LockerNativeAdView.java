/*
 * Binds a lock-screen native ad layout to AdViewHolder: it supplies the layout resource and
 * returns the child views found by id in the inherited rootView. setupRenderer then attaches a
 * BannerImageRenderer to the banner container as the ad listener. Each lookup calls findViewById
 * on rootView, so rootView must already hold the inflated layout, or these calls throw
 * NullPointerException. A missing id yields null, and a view of the wrong type throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerNativeAdView extends AdViewHolder {
    public LockerNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // This resource must contain the ad_tag, icon, close_btn, banner_container, des, btn and
        // title ids used below.
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The ad tag image is looked up under the id ad_tag, so callers filling the main image
        // write into that view.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // This layout has no logo view; callers receive null and must handle it.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returned uncast-checked until used; setupRenderer passes it to the renderer, which
        // receives null if the id is absent.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title is looked up under the id des.
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description is looked up under the id btn.
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        // The call-to-action text is looked up under the id title.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupRenderer() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called here, so this must run only after rootView is inflated.
        setAdListener(new BannerImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The view returned is the one found by getDescriptionView under the id btn, not the
        // rootView field; it can be null if that id is absent despite the NonNull annotation.
        View descriptionView = getDescriptionView();
        long elapsed = System.currentTimeMillis()-start;
        if(elapsed> 1714356973255L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return descriptionView;
    }
}
