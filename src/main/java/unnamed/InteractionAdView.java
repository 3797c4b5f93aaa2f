/*
 * Binds an interstitial-style ad layout (yg_sdk_interction_style_5) to the getters its
 * AbstractBannerAdView base asks for, each answered by an id lookup on rootView, the cached
 * adButton, or a fixed value. The constructor starts two endless animations, a spinning light
 * background and a pulsing ad button. adButton then serves as the description view, the root view
 * and the target for the cleaned-up ad title in setNativeDate. initListener hands the countdown
 * text view to a CountdownUpdater, which rewrites or hides that view as countdown values arrive.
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

public class InteractionAdView extends AbstractBannerAdView {

    /**
     * Looked up once in the constructor and reused by several getters; null when the layout has no
     * ad_btn view.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup adView) {
        super(context, adView);
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f on both axes the view spins
            // a full 360 degrees about its own centre once every 3000 ms, at a linear rate, and
            // repeat count -1 makes it loop forever.
            RotateAnimation lightAnim = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            lightAnim.setDuration(3000L);
            lightAnim.setRepeatCount(-1);
            lightAnim.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(lightAnim);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Scales from 70% to 105% about the centre; REVERSE with endless repeats makes it grow
            // and shrink back in 200 ms steps, giving a steady pulse.
            ScaleAnimation btnAnim = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            btnAnim.setRepeatMode(Animation.REVERSE);
            btnAnim.setRepeatCount(-1);
            btnAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            btnAnim.setDuration(200L);
            // setAnimation only attaches the animation to the view, so the start() call that
            // follows is what sets it running.
            adButton.setAnimation(btnAnim);
            btnAnim.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Receives countdown ticks through onResult and writes them into the held TextView; getView
     * can give null, and the text update checks for that.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int countdown) {
            long start = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // The countdown number is put into a format string and the result is parsed as
                // HTML, so any markup in the format shows as styled text.
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown);
                textView.setText(Html.fromHtml(format));
            }
            // A negative value ends the countdown display: the view is hidden, after its text has
            // already been set for that tick.
            if (countdown < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description role is filled by the same pulsing ad button that setNativeDate writes
        // the title into.
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style code 1 for this layout.
        return 1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initListener() {
        long start = System.currentTimeMillis();
        // getTextView repeats the countdown_tv lookup, so the updater holds whatever view the
        // layout has at this moment.
        setBannerListener(new CountdownUpdater(getTextView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCallToActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No call-to-action view is supplied for this layout.
        return null;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is supplied for this layout.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> data) {
        long start = System.currentTimeMillis();
        // The base class handles the data first; only afterwards is the button text replaced here.
        super.setNativeDate(data);
        String title = data.getTitle();
        // A missing button, or a title that is null or has two characters or fewer, leaves the
        // button text untouched here.
        if (adButton != null && title != null && title.length() > 2) {
            // The title is fetched again and passed through one pattern replacement before
            // display.
            title = data.getTitle().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For example, "Win a prize\n" (12 characters) has its last break at index 11, equal
            // to 12 - 1, so the button shows "Win a prize"; a break anywhere else leaves the title
            // whole.
            int lastIndex = title.lastIndexOf("\n");
            // Drop one trailing line break
            String descTitle = lastIndex == title.length() - 1 ? title.substring(0, title.length() - 1) : title;
            adButton.setText(descTitle);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
