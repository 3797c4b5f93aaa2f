/*
 * Binds an ad layout that shows a countdown. The constructor looks up the bottom button, the
 * countdown title row and the scene title image in rootView, then starts a pulsing scale animation
 * on the button. The overridden getters give the base class views from rootView, or null where
 * this view offers none. initListener registers a CountdownTextUpdater on the countdown text view:
 * its onResult shows the remaining count and, once that reaches zero, swaps the title row for the
 * scene image. setNativeDate lets the base class handle the data, then copies the ad title into
 * the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownAdView extends AbstractBannerAdView {

    /**
     * Pulsing button that also shows the ad title; getDescriptionView resolves the same id, so
     * both return one view.
     */
    private final TextView bottomBtn;
    /**
     * Countdown title row; hidden once the countdown reaches zero.
     */
    private final LinearLayout countdownTitleLayout;
    /**
     * Scene title image, made visible in place of the countdown row when the countdown ends.
     */
    private final ImageView sceneTitleImage;

    /**
     * rootView must already be set by the superclass constructor, since all three fields are
     * looked up in it right after super returns.
     */
    public CountdownAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        bottomBtn = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // Scales both axes from 90% to 100% around the view's centre (pivot 0.5 of its own size).
        // With REVERSE and INFINITE repeat, each 200 ms leg alternates growing and shrinking, so
        // the button pulses with no end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation without starting it; start() then marks it to begin
        // on the next drawn frame.
        bottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomBtn;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same id as bottomBtn, so the description slot and the title set in setNativeDate share
        // one TextView.
        TextView view = (TextView) rootView.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null: this view offers no call-to-action view.
     */
    @Override
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: this view offers no icon view.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image slot is filled by the view with id ad_tag.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null: this view offers no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The text view the countdown updater writes into; initListener fetches it through this
        // getter.
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 1, whatever ad data is set.
        return 1;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // The updater gets the text view now and reads it back through getView on each result,
        // skipping the update when that returns null.
        setBannerListener(new CountdownTextUpdater(getTextView()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs even for null data; only the button text update is skipped then.
        super.setNativeDate(data);
        if (data != null) {
            bottomBtn.setText(data.getTitle());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Shows the remaining seconds; once it runs out, swaps the countdown title for the scene title image. */
    public class CountdownTextUpdater extends WeakTextViewHolder {
        /**
         * Passes the countdown text view to WeakTextViewHolder, which onResult later reads back
         * with getView.
         */
        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int currentTime) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (currentTime > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime));
                } else {
                    // The swap only sets visibility, so repeated zero results leave the same
                    // state.
                    getCountdownTitleLayout(CountdownAdView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714356973242L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors let the inner updater reach the outer view's private fields through an
     * explicit instance argument.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout linearLayout = adView.countdownTitleLayout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearLayout;
    }

    public static ImageView getSceneTitleImage(CountdownAdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = adView.sceneTitleImage;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973242L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
