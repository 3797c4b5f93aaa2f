/*
 * Supplies the view slots of one banner-style ad layout to its base class: the layout id, and for
 * each slot (title, icon, description, call to action, countdown text, close button, ad tag image,
 * banner container) the child view found under rootView. The constructor caches the bottom button
 * and starts an endless pulsing scale animation on it. That same button is then handed out both as
 * the description view and as the root view. The style getter is fixed at 1, and no logo view is
 * provided.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdViewHolder extends AbstractBannerAdView {

    /**
     * Bottom button, looked up once in the constructor and reused by getDescriptionView and
     * getRootView instead of being searched again.
     */
    private final TextView bottomButton;

    public AdViewHolder(Context activity, ViewGroup parent) {
        super(activity, parent);
        // Runs after super(...), so it relies on rootView being available once the base
        // constructor returns. A layout without bottom_btn leaves this null, and the setAnimation
        // call below then throws.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the view's size on both axes, pivoting at its centre (0.5 of
        // its own width and height), so the button grows and shrinks in place.
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1.05f
                , 0.9f, 1.05f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE combined with INFINITE makes the button pulse back and forth forever: 200 ms
        // growing, then 200 ms shrinking, a 400 ms full cycle.
        anim.setRepeatMode(ScaleAnimation.REVERSE);
        anim.setRepeatCount(ScaleAnimation.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);
        bottomButton.setAnimation(anim);
        anim.start();
    }

    /**
     * 子标题
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title slot is filled from the sub_title view; the view with id title goes to
        // getCallToActionView instead.
        TextView view = rootView.findViewById(R.id.sub_title);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Returns the cached bottom button, the same view that carries the pulse animation.
        TextView view = bottomButton;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Fixed style value: this holder always reports style 1.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the bottom button by way of getDescriptionView, not rootView, so callers asking
        // for the root get the animated button.
        View view = getDescriptionView();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);

        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource id this holder reports to its base class.
        int resId = R.layout.yg_sdk_interction_style_8;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resId;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        // The call-to-action slot uses the view whose id is title.
        TextView view = rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // Countdown text view, looked up by its id under rootView.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973245L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This holder has no logo view, so callers always get null here and must handle it.
        return null;
    }

}
