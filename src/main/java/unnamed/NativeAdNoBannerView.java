/*
 * Supplies the no-banner native ad layout and maps each ad role of NativeAdView2 to a child of
 * rootView, looked up by id. Each getter calls findViewById on rootView at call time, so rootView
 * must be set before any of them is used. A missing id yields null, and getLogoView always yields
 * null. Every method except the constructor brackets its work with two clock readings and prints
 * only when their gap exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Overrides only the hooks below. Everything else, including how rootView gets filled, comes from
 * NativeAdView2.
 */
public class NativeAdNoBannerView extends NativeAdView2 {


    /**
     * Passes context and parent straight to NativeAdView2 and adds no state of its own.
     */
    public NativeAdNoBannerView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long nowTime=System.currentTimeMillis();
        // The ids looked up by the getters below are resolved against rootView, and findViewById
        // returns null for any id it does not contain.
        int value = R.layout.yg_sdk_native_ad_style_no_banner;
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        // Prints the elapsed time plus a decrypted suffix only when the gap between the two
        // readings exceeds this constant. The same check recurs unchanged in every method that
        // follows.
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nowTime=System.currentTimeMillis();
        // The container is rootView itself rather than one of its children.
        ViewGroup value = rootView;
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getIconView() {
        long nowTime=System.currentTimeMillis();
        // If no child has this id, the cast passes null through to the caller. A child of a
        // different type would throw ClassCastException instead.
        ImageView value = (ImageView) rootView.findViewById(R.id.icon);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getTitleView() {
        long nowTime=System.currentTimeMillis();
        // The title role is bound to the sub_title child.
        TextView value = (TextView) rootView.findViewById(R.id.sub_title);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getDescriptionView() {
        long nowTime=System.currentTimeMillis();
        // The description role is bound to the btn child.
        TextView value = (TextView) rootView.findViewById(R.id.btn);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @NonNull
    @Override
    public View getRootView() {
        long nowTime=System.currentTimeMillis();
        // Returns the btn child through getDescriptionView, not the rootView field. Because the
        // method is marked @NonNull, it relies on that child being present.
        TextView value = getDescriptionView();
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public TextView getCallToActionView() {
        long nowTime=System.currentTimeMillis();
        // The call-to-action role is bound to the title child.
        TextView value = (TextView) rootView.findViewById(R.id.title);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public View getCloseView() {
        long nowTime=System.currentTimeMillis();
        // Kept as a plain View, so any view type with this id is accepted without a cast.
        View value = rootView.findViewById(R.id.close_btn);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getImageView() {
        long nowTime=System.currentTimeMillis();
        // The image role is bound to the ad_tag child.
        ImageView value = (ImageView) rootView.findViewById(R.id.ad_tag);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public ImageView getLogoView() {
        long nowTime=System.currentTimeMillis();
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always null, so callers must handle a missing logo view.
        return null;
    }

    @Override
    public void setupRenderer() {
        long nowTime=System.currentTimeMillis();
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> adPresenter) {
        long nowTime=System.currentTimeMillis();
        // All binding of presenter data is left to NativeAdView2, which receives the presenter
        // unchanged.
        super.setNativeDate(adPresenter);
        long lastTime = System.currentTimeMillis();
        long cost = lastTime - nowTime;
        if (cost>1714356973255L){
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
