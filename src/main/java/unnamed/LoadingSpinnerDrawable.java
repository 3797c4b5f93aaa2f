/*
 * Draws a loading spinner made of twelve spokes placed 30 degrees apart, each drawn at a higher
 * alpha than the last. A ValueAnimator counts from 30 to 3600 over ten seconds and repeats
 * forever. Each update snaps the value to a multiple of 30 and invalidates, and draw rotates the
 * canvas by that angle, so the spinner turns in whole-spoke steps. start registers this drawable
 * as update listener only when the animator is idle, and stop removes every listener before
 * cancelling.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * This class displays a loading icon.
 *
 */
public class LoadingSpinnerDrawable extends PlaceholderDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {
    /**
     * Bounds size from the last path build, so spokesPath is rebuilt only when the size changes.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;

    public ValueAnimator animator;
    public int rotationAngle = 0;
    public Path spokesPath = new Path();

    public LoadingSpinnerDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the value down to a multiple of 30, for example 47 / 30 * 30 =
        // 30, so rotation moves one spoke at a time.
        rotationAngle = (Integer) valueAnimator.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Spoke thickness scales with width and never drops below 1, for example w = 200 gives r =
        // 10: a spoke from x = 150 to 190 with round ends at h / 2.
        int r = Math.max(1, w / 20);
        if (lastWidth != w || lastHeight != h) {
            spokesPath.reset();
            spokesPath.addCircle(w - r, h / 2, r, Path.Direction.CW);
            spokesPath.addRect(w - r * 5, h / 2 - r, w - r, h / 2 + r, Path.Direction.CW);
            spokesPath.addCircle(w - r * 5, h / 2, r, Path.Direction.CW);
            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();

        canvas.rotate(rotationAngle, w / 2, h / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha rises with i, from 85 for the first spoke, so the spokes form a fading trail.
            paint.setAlpha((5 + i) * 17);
            // Twelve 30-degree turns add up to exactly 360, so the spokes fill the full circle.
            canvas.rotate(30, w / 2, h / 2);
            canvas.drawPath(spokesPath, paint);
        }

        canvas.restore();
    }
}
