/*
 * Binds an ad layout to the view slots its base class asks for, and starts two looping animations
 * as soon as the view is built: a slow spin on a light view and a pulse on the bottom button. Each
 * getter looks up its view in rootView by id on every call, with no caching, and the logo and
 * call-to-action slots are always null. The bottom button is used three ways: it is the
 * description view, it is what getRootView returns, and setNativeDate writes the cleaned ad title
 * into it. A nested updater writes countdown values into the countdown text view that initListener
 * hands it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdStyle9View extends AbstractBannerAdView {

    /**
     * Looked up once in the constructor and kept, unlike the other views, because the animation,
     * setNativeDate and two getters all reuse it.
     */
    private final TextView bottomButton;

    /**
     * Relies on the super constructor having set rootView, since every lookup below runs on it.
     */
    public InteractionAdStyle9View(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View foLight = rootView.findViewById(R.id.fo_light);

        // Pivots at 0.5 relative to self, so the view spins about its own centre. It takes 6000 ms
        // per full turn, and the linear interpolator keeps the speed constant for the whole loop.
        RotateAnimation rotateFoAnimation =
                new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateFoAnimation.setDuration(6000);
        rotateFoAnimation.setRepeatCount(Animation.INFINITE);
        rotateFoAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateFoAnimation);

        // Pulsing scale on the bottom button
        ScaleAnimation bottomAnimation =
                new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeat makes it grow from 0.9 to 1.05 in 200 ms, then shrink back
        // in 200 ms, so one pulse lasts 400 ms and never ends.
        bottomAnimation.setRepeatMode(Animation.REVERSE);
        bottomAnimation.setRepeatCount(Animation.INFINITE);
        bottomAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        bottomAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button, and the start() call after it
        // begins playback.
        bottomButton.setAnimation(bottomAnimation);
        bottomAnimation.start();
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // The updater wraps the countdown text view as it is found right now, so that view must
        // already be in the layout when this runs.
        setBannerListener(new CountdownTextUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot maps to the subtitle view, not to a separate title view.
        TextView titleView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // Returns the bottom button, so any text the base class binds as the description lands on
        // the same view that setNativeDate later overwrites with the title.
        TextView descriptionView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers must accept null here.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public TextView getCallToActionView() {
        // This layout also has no call-to-action view, so this returns null too.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        // A fixed style value, the same for every instance.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container that the base class fills with the banner content.
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> request) {
        long startTime = System.currentTimeMillis();
        // Runs the base binding first, so the title written below replaces whatever the base class
        // put on the bottom button.
        super.setNativeDate(request);
        String title = request.getTitle();
        // Titles of two characters or fewer, or null, leave the button text as the base binding
        // left it.
        if (bottomButton != null && title != null && title.length() > 2) {
            title = request.getTitle();
            // The pattern and its replacement come from StringDecoder, and the result is then
            // trimmed below.
            String result = title.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            title = result;
            // Drop a single trailing line break
            if (result.lastIndexOf("\n") == result.length() - 1) {
                // Only one trailing break is removed. For example, "Buy now\n" (length 8, last
                // break at 7) becomes "Buy now", while "a\n\n" becomes "a\n".
                title = result.substring(0, result.length() - 1);
            }
            bottomButton.setText(title);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes countdown values into the TextView it was built with.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int result) {
            long startTime = System.currentTimeMillis();
            // getView() may return null, and in that case this call changes nothing.
            TextView textView = getView();
            if (textView != null) {
                // A positive count is formatted into the text, while zero or a negative count
                // shows fixed text instead.
                if (result > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(result)));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973245L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the bottom button rather than the layout root, so code that uses the root view
        // as the click target only covers the button.
        TextView clickView = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Looked up fresh on each call, and initListener captures the result once.
        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973245L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }
}
