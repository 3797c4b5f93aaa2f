/*
 * Builds ready-made view animations. Static factory methods return AnimationSet objects for a
 * fade-and-scale entry and exit, vertical slides and a slow scale-up. Other methods start
 * animations on a given view straight away: a height change, a spin followed by a pop-in, and a
 * short horizontal shake. The class holds only three interpolator instances, created once in its
 * static block, and cannot be instantiated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;

public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator;
    private static AccelerateInterpolator accelerateInterpolator;
    private static OvershootInterpolator overshootInterpolator;

    /**
     * Constructing always throws, so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    static {
        AnimationHelper.bounceInterpolator = new BounceInterpolator();
        AnimationHelper.accelerateInterpolator = new AccelerateInterpolator();
        // A tension of 4.0 is twice the OvershootInterpolator default of 2.0, so the pop-in in
        // playFlipAnimation swings further past its end value before settling.
        AnimationHelper.overshootInterpolator = new OvershootInterpolator(4.0f);
    }

    public static AnimationSet createEnterAnimation(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Pivot type 1 with 0.5 puts the pivot at the view's own center, so the view grows from
        // 80% to full size around its middle; the 100 ms fade ends before the 150 ms scale does.
        final ScaleAnimation scaleIn = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 0.5f);
        fadeIn.setDuration(100L);
        scaleIn.setDuration(150L);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scaleIn);
        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    public static AnimationSet createSlideUpAnimation(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        // Type 1 measures against the view's own size: Y starts at 1.0, one full view height below
        // its place, and ends at 0, so the view rises into position over 250 ms.
        final TranslateAnimation slideUp = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        slideUp.setDuration(250L);
        animationSet.addAnimation(slideUp);
        return animationSet;
    }

    public static AnimationSet createExitAnimation(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Mirrors the enter animation: the view shrinks to 80% about its center while it fades
        // out.
        final ScaleAnimation scaleOut = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        fadeOut.setDuration(100L);
        scaleOut.setDuration(150L);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(scaleOut);
        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    public static AnimationSet createPulseAnimation(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Grows the view from half size to full about its center over 3 seconds on a bouncing
        // curve; fillAfter keeps the final scale once it ends, and fillBefore(false) leaves the
        // start scale unapplied before it begins.
        final ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 1, 0.5f, 1, 0.5f);
        scale.setDuration(3000L);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scale);
        return animationSet;
    }

    /**
     * Animates the layout height from the view's current height to endHeight by rewriting its
     * layout params on every frame. The start height is read once here, so the view should already
     * be laid out, and getLayoutParams must not be null. The optional listener receives the
     * animator's lifecycle callbacks.
     */
    public static void animateHeight(final View view, final int endHeight, final long duration, final Animator.AnimatorListener animatorListener) {
        final int startHeight = view.getHeight();
        // Runs from 1 to 100 and is divided by 100 to give a fraction, so the first frame is
        // already 1% of the way rather than 0%.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final float n = (int) valueAnimator.getAnimatedValue() / 100.0f;
                final IntEvaluator intEvaluator = new IntEvaluator();
                // Example: start 200, end 400 and an animated value of 50 give n = 0.5 and a
                // height of 200 + 0.5 × (400 − 200) = 300; requestLayout is needed because
                // changing the params field alone does not re-measure the view.
                view.getLayoutParams().height = intEvaluator.evaluate(n, startHeight, endHeight);
                view.requestLayout();
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static AnimationSet createSlideDownAnimation(final Context context) {
        final AnimationSet animationSet = new AnimationSet(context, null);
        final TranslateAnimation slideDown = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        slideDown.setDuration(250L);
        animationSet.addAnimation(slideDown);
        return animationSet;
    }

    /**
     * Wraps the optional view and its transition name in a Pair so the next activity can animate
     * it as a shared element; with a null view the array is empty and the bundle carries a scene
     * transition with no shared elements.
     */
    public static Bundle makeSharedElementBundle(final Activity activity, final View view, final String s) {
        final ArrayList<Pair> list = new ArrayList<Pair>();
        if (view != null) {
            list.add((Pair)Pair.<View, String>create(view, s));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, (Pair<View, String>[])list.toArray(new Pair[list.size()])).toBundle();
    }

    public static void playFlipAnimation(final TextView textView, final AnimatorListenerAdapter animatorListenerAdapter) {
        final AnimatorSet set = new AnimatorSet();
        // First of three ObjectAnimators on the text view: it goes from 0 to 360 over 250 ms on an
        // accelerating curve.
        final ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.0f, 360.0f });
        spinAnimator.setDuration(250L);
        spinAnimator.setInterpolator(AnimationHelper.accelerateInterpolator);
        final ObjectAnimator popInAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2f, 1.0f });
        popInAnimator.setDuration(250L);
        popInAnimator.setInterpolator(AnimationHelper.overshootInterpolator);
        // Uses the same 0.2 to 1.0 range and timing as the first pop-in but carries the caller's
        // listener, so the callback marks the end of the pop-in stage.
        final ObjectAnimator popInAnimatorWithListener = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2f, 1.0f });
        popInAnimatorWithListener.setDuration(250L);
        popInAnimatorWithListener.setInterpolator(AnimationHelper.overshootInterpolator);
        popInAnimatorWithListener.addListener(animatorListenerAdapter);
        // Both pop-ins start together only after the spin completes, so the whole sequence takes
        // about 500 ms.
        set.play(popInAnimator).with(popInAnimatorWithListener).after(spinAnimator);
        set.start();
    }

    public static void shake(final View view) {
        // Moves the view 5 pixels left of its own position, in absolute pixels rather than as a
        // fraction of its size.
        final TranslateAnimation shakeAnimation = new TranslateAnimation(0.0f, -5.0f, 0.0f, 0.0f);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100L);
        shakeAnimation.setRepeatCount(3);
        // Mode 2 is REVERSE, so 3 repeats give four 100 ms runs: left, back, left, back, ending
        // where the view started.
        shakeAnimation.setRepeatMode(2);
        view.startAnimation(shakeAnimation);
    }
}
