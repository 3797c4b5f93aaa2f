/*
 * Builds an interaction-style banner ad view on top of the base class's rootView. The constructor
 * starts an endless rotation on the light background and an endless pulse on the ad button. The
 * overridden getters then look up child views by id, return fixed values, or return null where
 * this view supplies nothing. initListener hands the countdown text view to a
 * CountdownTextUpdater, which rewrites that text on each result and hides it once the value goes
 * negative. Each method also reads the clock around its body and prints only when the elapsed time
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class NativeInteractionAdView extends AbstractBannerAdView {
    private TextView adButton;

    public NativeInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView is set by the superclass constructor, so these lookups must come after super. A
        // missing view skips its animation instead of failing.
        View light_bg = rootView.findViewById(R.id.light_bg);
        if (light_bg != null) {
            // Pivots of 0.5 relative to self spin the view about its own centre. With a linear
            // interpolator, one full turn takes 3000 ms at constant speed.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light_bg.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre. With REVERSE and 200 ms per pass, one
            // grow-and-shrink cycle takes 400 ms.
            ScaleAnimation mScaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mScaleAnimation.setRepeatMode(Animation.REVERSE);
            mScaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
            mScaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mScaleAnimation.setDuration(200);
            // setAnimation attaches the animation to the view, and start schedules it to begin on
            // the next drawn frame.
            adButton.setAnimation(mScaleAnimation);
            mScaleAnimation.start();
        }
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed image style value for the base class to read.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int id = R.layout.yg_sdk_interction_style_7;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from the ad_des id, while getDescriptionView supplies no view.
        TextView titleView = rootView.findViewById(R.id.ad_des);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the ad button found in the constructor rather than rootView. The value is null
        // when the layout has no ad_btn.
        TextView textView = adButton;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        // Each call repeats the lookup, so initListener gets a fresh reference to the countdown
        // view.
        TextView textView = rootView.findViewById(R.id.countdown_tv);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // The updater is built around the countdown view from getTextView and registered with the
        // base class through setBannerListener.
        setBannerListener(new CountdownTextUpdater(getTextView()));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973245L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the text view through WeakTextViewHolder and reads it back with getView on each
     * result.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int arg) {
            long start = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The pattern from StringDecoder is filled with arg by String.format. The result
                // is then parsed as HTML, so markup in the pattern styles the text.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), arg)));
            }
            // A negative value hides the view after its text is set. For example, arg -1 updates
            // the text and then hides it, while 0 leaves it visible.
            if (arg < 0) {
                ViewUtils2.hide(textView);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1714356973244L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
