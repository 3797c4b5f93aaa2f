/*
 * Draws a translucent dark mask over its children with a rounded-rectangle hole around a target
 * view, and reports whether a touch landed inside or outside that hole. Callers pass the target to
 * setTarget, which measures the hole's edges, and then call show, which animates the hole from the
 * whole canvas down to those edges. Each animation frame updates the animated edges and
 * invalidates, and dispatchDraw paints the mask on top of the children using those edges.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtils;
import unnamed.ViewCornerConfig;

public class GuideView2 extends FrameLayout {

    private GuideClickListener clickListener;

    /**
     * Shared by every mask pass. drawMask changes its color and transfer mode but resets only the
     * mode before returning.
     */
    private final Paint maskPaint;

    private ValueAnimator animator;

    /**
     * The highlight value of each edge is the target bound set by setTarget, and the animated
     * value is what gets drawn. The constructor starts the animated edges at the full screen, so
     * between setTarget and show the hole covers everything.
     */
    private float animatedRight;
    private float highlightRight;

    private float animatedLeft;
    private float highlightLeft;

    private float animatedBottom;
    private float highlightBottom;

    private float animatedTop;
    private float highlightTop;

    /**
     * These start at the app screen size. drawMask replaces them with any non-zero canvas size,
     * and the animation interpolates from them.
     */
    private int screenHeight = ScreenUtils.getAppScreenHeight();
    private int screenWidth = ScreenUtils.getAppScreenWidth();

    private Path clipPath;
    private ViewCornerConfig dramaHolder;
    private int[] targetLocation;


    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maskPaint = new Paint();

        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);

        maskPaint.setColor(0xCC000000);
        animatedLeft = 0;
        animatedTop = 0;
        animatedRight = screenWidth;
        animatedBottom = screenHeight;
    }

    /**
     * 查找View在屏幕中的绝对位置（(0,0)在全屏左上角）
     *
     * @param view view
     * @return 位置
     */
    private int[] locateOnScreen(View view) {
        // A view with no width or height has not been laid out yet, and null tells callers to skip
        // it.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Moves each edge from the screen border toward the highlight. For a 1080-wide screen with
     * highlightRight 600, percent 0.5 gives right = 1080 - 480 * 0.5 = 840, and percent 1 lands
     * exactly on 600.
     */
    private void updateAnimatedBounds(ValueAnimator animator) {
        float percent = (float) animator.getAnimatedValue();
        this.animatedLeft = highlightLeft * percent;
        this.animatedTop = highlightTop * percent;
        this.animatedRight = screenWidth - (screenWidth - highlightRight) * percent;
        this.animatedBottom = screenHeight - (screenHeight - highlightBottom) * percent;
        invalidate();
    }

    private void runEnterAnimation() {
        // The animator is built once, so repeated show calls restart the same 350 ms run from 0 to
        // 1 without adding listeners.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(100 + 250);
            animator.addUpdateListener(animation -> updateAnimatedBounds(animation));
        }
        animator.start();
    }

    private void drawMask(Canvas canvas) {
        // Until setTarget finds a laid-out target, nothing is drawn and the children stay
        // uncovered.
        if (targetLocation == null) {
            return;
        }

        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }

        // 通过saveLayer创建离屏Bitmap，防止PorterDuffXfermode模式混用
        RectF rectF = new RectF(0, 0, screenWidth, screenHeight);
        maskPaint.setColor(0xE6000000);
        // The mask and the erase pass share this offscreen layer, so the erase only clears mask
        // pixels and leaves the children drawn beneath untouched.
        canvas.saveLayer(rectF, maskPaint);
        canvas.drawRect(rectF, maskPaint);
        // 擦除高亮区域
        maskPaint.setColor(0x00FFFFFF);
        // 擦除模式，将两层重叠的颜色擦除
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // 擦除高亮区域
        if (targetLocation != null) {
            // 使用Path绘制镂空的高亮区域
            clipPath = new Path();
            int[] radius = dramaHolder.roundedCorners;

            // roundedCorners is read as [0] top-left, [1] top-right, [3] bottom-right and [2]
            // bottom-left. addRoundRect expects x/y radius pairs clockwise from the top-left
            // corner.
            clipPath.addRoundRect(
                    new RectF(animatedLeft, animatedTop, animatedRight, animatedBottom),
                    new float[]{radius[0], radius[0], radius[1], radius[1], radius[3], radius[3], radius[2], radius[2]},
                    Path.Direction.CW);
            // With DST_IN and a fully transparent color, the pixels under the path lose all alpha,
            // while pixels outside the path keep the mask.
            canvas.drawPath(clipPath, maskPaint);
        }

        // 擦除完毕后设为null，防止影响下次的擦除
        maskPaint.setXfermode(null);
        // 恢复图层到原始状态
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the mask above every child.
        super.dispatchDraw(canvas);
        // 在最上层绘制蒙板
        drawMask(canvas);
    }

    public void setTarget(ViewCornerConfig holder) {
        this.dramaHolder = holder;

        // If this view is not laid out yet, the new holder is kept, but the target location and
        // edges from any earlier call are left as they were.
        int[] GuideViewLocation = locateOnScreen(this);
        if (GuideViewLocation == null) {
            return;
        }
        targetLocation = locateOnScreen(holder.view);
        if (targetLocation != null) {
            View highTargetView = holder.view;
            // Left and right stay in screen x, with the left edge inset by the gz_dp_3 dimension.
            // Top and bottom subtract this view's screen y. For example, a 200-tall target at
            // screen y 500 under a guide at y 100 gives top 400 and bottom 600.
            highlightLeft = targetLocation[0] + DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_3);
            highlightTop = targetLocation[1] - GuideViewLocation[1];
            highlightRight = targetLocation[0] + highTargetView.getWidth();
            highlightBottom = targetLocation[1] + highTargetView.getHeight() - GuideViewLocation[1];
        }
    }

    public void show() {
        if (dramaHolder != null) {
            View view = dramaHolder.view;
            // With no holder set, show does nothing.
            view.post(() -> runEnterAnimation());
        }
    }

    public void setClickListener(GuideClickListener mGuideViewClickListener) {
        this.clickListener = mGuideViewClickListener;
    }

    public interface GuideClickListener {
        void onGuideClick(boolean outside);
    }


    private boolean pendingClick = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The bounds are strict, so a touch exactly on an edge counts as outside. The
                // inside branch reports on the down, then continues into the ACTION_UP case, where
                // the cleared flag reports nothing more.
                if (highlightLeft < event.getX() && event.getX() < highlightRight && highlightTop < event.getY() && event.getY() < highlightBottom) {
                    pendingClick = false;
                    if (clickListener != null) {
                        clickListener.onGuideClick(false);
                    }
                } else {
                    pendingClick = true;
                    // Consuming the down keeps the matching ACTION_UP coming to this view, where
                    // pendingClick reports an outside click.
                    return true;
                }
            }
            case MotionEvent.ACTION_UP: {
                if (pendingClick) {
                    if (clickListener != null) {
                        clickListener.onGuideClick(true);
                    }
                }
                break;
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

}
