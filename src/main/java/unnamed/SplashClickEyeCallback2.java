/*
 * Connects the splash-ad transition animation to the CSJ splash "click eye" view. SplashAdAnimator
 * reports transition events to this listener. When the transition ends, the ad's small view is
 * placed on the activity's content root and the animator is reset.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛回调
 */
public class SplashClickEyeCallback2 implements SplashAdAnimator.TransitionListener {
    /**
     * Provides the activity whose content view receives the click-eye view.
     */
    public final SplashAdDisplayer activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdAnimator callback;

    public SplashClickEyeCallback2(SplashAdDisplayer activityHolder, CSJSplashAd splashAd, SplashAdAnimator callback) {
        this.activityHolder = activityHolder;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    @Override
    public void onTransitionStart(int currentState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onTransitionEnd() {
        long startTime = System.currentTimeMillis();
        // android.R.id.content is the activity's content root, so the view is layered over the
        // whole screen content.
        ViewGroup rootView = activityHolder.activity.findViewById(android.R.id.content);
        // 动画结束时展示 SDK 提供好的点睛破土动画。
        splashAd.showSplashClickEyeView(rootView);
        callback.reset();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973660L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
