/*
 * Binds the yg_sdk_interction_style_11 layout to the view slots that AbstractBannerAdView asks
 * for. The constructor caches the bottom button and starts an endless pulsing scale animation on
 * it. The getters look up child views of rootView by id on each call, and the icon, call-to-action
 * and logo slots return null, so callers must null-check them. The bottom button doubles as the
 * description view and as the value of getRootView, and setNativeDate overwrites its text with the
 * ad title after the base class has bound the ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends AbstractBannerAdView {


    private final TextView bottomButton;

    public InteractionAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);

        // Looked up once and cached; if the layout has no bottom_btn, findViewById returns null
        // and setAnimation below throws NullPointerException.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        // pulsing scale animation on the bottom button
        Animation animation = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        );
        // REVERSE with INFINITE repeats scales from 0.9 to 1.0 and back forever, pivoting on the
        // button's centre (0.5 of its own width and height).
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each half-cycle takes 200 ms, so one full grow-and-shrink pulse takes 400 ms.
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        animation.start();

    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // Resolved on every call rather than cached; null if the layout has no
        // sceneadsdk_sub_title.
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973241L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // This layout has no icon slot, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The advanced_view_container view is the group handed back as the banner container.
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // This is the same bottom_btn view as bottomButton; if the base class writes a description
        // into it, the later setText in setNativeDate replaces that text with the title.
        TextView view = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the animated bottom button, not the inflated rootView, so anything that uses the
        // root view as the whole ad works on that button only.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The ad_tag view is reported as the image view.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return layoutId;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // No separate call-to-action slot; the bottom button is exposed as the description view
        // instead.
        return null;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // The countdown text view is exposed as the generic text view.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973241L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Null if close_btn is missing from the layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // No logo slot in this layout.
        return null;
    }


    @Override
    public void setNativeDate(BaseAdPresenter<?> adObj) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the title set below is what the button ends up showing.
        super.setNativeDate(adObj);
        // A null ad skips the title write; the base call above has already received the null.
        if (adObj != null) {
            bottomButton.setText(adObj.getTitle());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973242L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

}
