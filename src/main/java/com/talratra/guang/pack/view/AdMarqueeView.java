/*
 * Paints a rotating sweep-gradient border over its children. Each dispatchDraw draws the stroke,
 * turns the gradient by a fixed step and requests the next frame, so the border animates for as
 * long as it is drawn. After each full turn it switches to the second color set, if one was given.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around an ad whose border light runs round; with two color sets it switches between them each turn.
 */
public class AdMarqueeView extends FrameLayout {
    /**
     * One full turn of the border takes 90 frames at this step.
     */
    private static final float DEGREES_PER_FRAME = 4f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF border = new RectF();
    private int[] colors;
    private int[] secondColors;
    private boolean useSecond;
    private float angle;
    private boolean shown = true;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Behavior 0 shows no marquee. */
    public void setAdMarqueeViewStyle(int bannerBehavior) {
        shown = bannerBehavior != 0;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int[] current = useSecond && secondColors != null ? secondColors : colors;
        // Returning before postInvalidateOnAnimation stops the frame loop while the border is
        // hidden or has no colors. A later setter call invalidates the view and restarts the loop.
        if (!shown || current == null || current.length == 0) return;
        // SweepGradient needs at least two colors, so a single color is doubled into a plain ring.
        int[] ring = current.length > 1 ? current : new int[]{current[0], current[0]};
        SweepGradient gradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, ring, null);
        matrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // A stroke is centered on its path, so insetting by half its width keeps the whole line
        // inside the view.
        float inset = paint.getStrokeWidth() / 2f;
        border.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRect(border, paint);
        angle += DEGREES_PER_FRAME;
        // The angle runs 0, 4, …, 356, then reaches 360, wraps to 0 and flips the color set, so
        // each set stays for 90 frames.
        if (angle >= 360f) {
            angle -= 360f;
            useSecond = !useSecond;
        }
        postInvalidateOnAnimation();
    }
}
