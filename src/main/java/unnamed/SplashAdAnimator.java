/*
 * Moves a splash ad view from its place in the layout into a small rectangle at a bottom corner of
 * a root container, with an animated shrink and slide. The shared instance holds the size and
 * placement settings, which callers set before moveToCorner; targetWidth, targetHeight and the
 * fallback screen size stay 0 until set. moveToCorner reparents the ad into the root, animates its
 * scale and position, and when the animation ends moves it into a wrapper FrameLayout of the
 * target size.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * 单例实例
     */
    public static volatile SplashAdAnimator instance;

    /**
     * 保存的广告引用
     */
    public SoftReference<CSJSplashAd> splashAdRef;

    /**
     * 广告视图
     */
    public View splashView;

    /**
     * 屏幕位置
     */
    public int[] splashLocation = new int[2];

    /**
     * 是否已移动
     */
    public boolean animating = false;

    /**
     * 对齐模式：0=左下角, 其他=右下角
     */
    public int alignMode;

    /**
     * 目标宽度（像素）
     */
    public int targetWidth;

    /**
     * 目标高度（像素）
     */
    public int targetHeight;

    /**
     * 边距（dp转px后）
     */
    public int edgeMargin;

    /**
     * 底部边距（dp转px后）
     */
    public int bottomMargin;

    /**
     * 屏幕宽度
     */
    public int screenWidth;

    /**
     * 屏幕高度
     */
    public int screenHeight;

    /**
     * 动画时长
     */
    public int animationDuration;

    /**
     * 获取单例实例
     */
    public static SplashAdAnimator getInstance() {
        // Lazy, double-checked creation; instance is volatile so other threads see it fully built.
        long baselineMs = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973666L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 构造函数
     */
    public SplashAdAnimator() {
        // 初始化默认参数
        Application application = AppContext.getApplication();
        // The margins are computed once here from the application context, and all later position
        // math uses these stored pixel values.
        this.edgeMargin = ViewUtils.dpToPx(application, 16.0F);
        this.bottomMargin = ViewUtils.dpToPx(application, 100.0F);
        // 默认右下角
        this.alignMode = 1;
        // 默认300ms
        this.animationDuration = 300;
    }

    /**
     * 清除保存的广告引用和视图
     */
    public void reset() {
        long baselineMs = System.currentTimeMillis();
        // Only the ad reference and view are dropped; sizes, margins and alignMode keep their
        // values.
        this.splashAdRef = null;
        this.splashView = null;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973666L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移动广告到角落
     *
     * @return FrameLayout 移动后的包装容器，参数为空时返回null
     */
    public ViewGroup moveToCorner(View adContainer, ViewGroup rootContainer, TransitionListener listener) {
        // Works in two phases: an animation on the ad inside rootContainer, then a hand-off into a
        // wrapper in onAnimationEnd. If either argument is null it returns null and leaves every
        // view as it was.
        long baselineMs = System.currentTimeMillis();
        if (adContainer == null || rootContainer == null) {
            long costMs = System.currentTimeMillis() - baselineMs;
            if (costMs > 1714356973666L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final int[] location = new int[2];
        // The screen position is read before the ad is detached, because it changes once the view
        // moves; onAnimationEnd uses it for the wrapper offset.
        adContainer.getLocationOnScreen(location);

        final Context context = rootContainer.getContext();

        // 获取原始尺寸
        final int originalWidth = adContainer.getWidth();
        final int originalHeight = adContainer.getHeight();

        // 获取根容器尺寸，为0时使用保存的屏幕尺寸
        int screenWidth = rootContainer.getWidth();
        int screenHeight = rootContainer.getHeight();
        // Before layout the root reports 0, so the stored screenWidth and screenHeight are used
        // instead.
        if (screenWidth == 0) {
            screenWidth = this.screenWidth;
        }
        if (screenHeight == 0) {
            screenHeight = this.screenHeight;
        }

        // 计算缩放倍数
        final float scaleX = (float) targetWidth / originalWidth;
        final float scaleY = (float) targetHeight / originalHeight;

        // 计算目标位置
        final float targetX, targetY;
        if (alignMode == 0) {
            // 左下角
            targetX = edgeMargin;
            targetY = screenHeight - bottomMargin - targetHeight;
        } else {
            // 右下角
            targetX = screenWidth - edgeMargin - targetWidth;
            targetY = screenHeight - bottomMargin - targetHeight;
        }

        // 从原父容器移除
        ViewUtils.removeFromParent(adContainer);

        // 添加到根容器并保持原始尺寸
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(originalWidth, originalHeight);
        // Added at its original size so that the scale factors above shrink it to exactly the
        // target size.
        rootContainer.addView(adContainer, params);

        // 创建包装容器
        final FrameLayout wrapperContainer = new FrameLayout(context);

        // 设置初始状态
        adContainer.setPivotX(0);
        adContainer.setPivotY(0);

        // 执行移动动画
        adContainer.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0f)).setDuration(animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long stepStartTimeMs = System.currentTimeMillis();
                if (listener != null) {
                    listener.onTransitionStart(animationDuration);
                }
                long costMs = System.currentTimeMillis() - stepStartTimeMs;
                if (costMs > 1714356973620L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long stepStartTimeMs = System.currentTimeMillis();
                // 从根容器移除
                ViewUtils.removeFromParent(adContainer);

                // 恢复变换属性
                adContainer.setScaleX(1f);
                adContainer.setScaleY(1f);
                adContainer.setX(0f);
                adContainer.setY(0f);

                // 计算补差量
                int[] rootLocation = new int[2];
                rootContainer.getLocationOnScreen(rootLocation);
                // The offset is the target position plus the ad's original screen position minus
                // the root's screen position. For example, root and ad both at screen (0, 72) give
                // offsets equal to targetX and targetY.
                float offsetX = targetX - rootLocation[0] + location[0];
                float offsetY = targetY - rootLocation[1] + location[1];

                // 添加到包装容器（尺寸等于目标容器）
                wrapperContainer.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // 添加到根容器并设置为目标尺寸
                FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                rootContainer.addView(wrapperContainer, wrapperParams);

                // 设置包装容器的平移补差
                wrapperContainer.setTranslationX(offsetX);
                wrapperContainer.setTranslationY(offsetY);

                if (listener != null) {
                    listener.onTransitionEnd();
                }
                long costMs = System.currentTimeMillis() - stepStartTimeMs;
                if (costMs > 1714356973620L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long stepStartTimeMs = System.currentTimeMillis();
                long costMs = System.currentTimeMillis() - stepStartTimeMs;
                if (costMs > 1714356973620L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long stepStartTimeMs = System.currentTimeMillis();
                long costMs = System.currentTimeMillis() - stepStartTimeMs;
                if (costMs > 1714356973620L) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973666L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapperContainer;
    }

    /**
     * 过渡动画监听器
     */
    public interface TransitionListener {
        /**
         * 过渡动画开始
         *
         * @param duration 动画时长（毫秒）
         */
        void onTransitionStart(int duration);

        /**
         * 过渡动画结束
         */
        void onTransitionEnd();
    }
}
