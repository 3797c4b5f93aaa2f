/*
 * A full-size overlay that stays hidden until show() and paints a translucent dark mask with a
 * rectangular hole over a target view. bind() works out the hole from the target's screen position
 * relative to this view. onDraw cuts the hole out with an even-odd path. onTouchEvent takes every
 * touch and tells the listener, on each finger lift, whether it landed inside the hole.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.MainExitHandler;

/** A dimming mask over the screen with a clear hole over the guided view; a tap says whether it hit the hole. */
public class GuideView extends FrameLayout {

    /**
     * isClick is true when the finger lift falls inside the hole.
     */
    public interface OnMaskClickListener {
        void onMaskClick(boolean isClick);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF hole = new RectF();
    private OnMaskClickListener onMaskClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this line the mask would never paint.
        setWillNotDraw(false);
        setVisibility(GONE);
        // ARGB color: alpha B3 (179 of 255, about 70 percent) over black.
        maskPaint.setColor(Color.parseColor("#B3000000"));
    }

    public void setOnMaskClickListener(OnMaskClickListener listener) {
        this.onMaskClickListener = listener;
    }

    /** Places the hole over the view the guide points at. */
    public void bind(MainExitHandler handler) {
        View target = handler == null ? null : handler.targetView;
        // Cleared first, so a null handler, a null target or a target not yet laid out (width 0)
        // leaves no hole and the mask covers everything.
        hole.setEmpty();
        if (target != null && target.getWidth() > 0) {
            int[] targetPos = new int[2];
            int[] selfPos = new int[2];
            target.getLocationOnScreen(targetPos);
            getLocationOnScreen(selfPos);
            // Subtracting this view's screen position gives the hole in local coordinates. For
            // example, a target at (100, 400) on screen and this view at (0, 80) put the hole's
            // top-left at (100, 320).
            float left = targetPos[0] - selfPos[0];
            float top = targetPos[1] - selfPos[1];
            hole.set(left, top, left + target.getWidth(), top + target.getHeight());
        }
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        // Even-odd fill leaves the area covered by both rectangles unpainted, and that area is the
        // hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!hole.isEmpty()) {
            maskPath.addRect(hole, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onMaskClickListener != null) {
            onMaskClickListener.onMaskClick(hole.contains(event.getX(), event.getY()));
        }
        // Returning true takes every touch, so views beneath the visible mask receive none.
        return true;
    }
}
