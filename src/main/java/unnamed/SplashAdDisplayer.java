/*
 * Turns a running splash ad into a small corner view on the given activity and hands the ad a
 * listener that removes that view when closed. showSplashAd reads the shared SplashAdAnimator: if
 * no animation is running it resets it and stops; otherwise it needs the ad still held by its soft
 * reference, the content root and the animator's splash view before moveToCorner can return the
 * shrunken container. Only then does it turn off the activity transition and register
 * ClickEyeListener, whose close callback hides and detaches the view and resets the animator.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdDisplayer {

    public final Activity activity;

    public SplashAdDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void showSplashAd() {

        long current1 = System.currentTimeMillis();

        SplashAdAnimator splashAdAnimator = SplashAdAnimator.getInstance();
        // No running animation means there is nothing to move, so the shared state is reset for
        // the next ad.
        if (!splashAdAnimator.animating) {
            splashAdAnimator.reset();
            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973654L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SplashAdAnimator splashAdAnimator1 = SplashAdAnimator.getInstance();

        // 判断ad对象是否为null,null代表ad对象已经被回收
        CSJSplashAd ad = splashAdAnimator1.splashAdRef == null ? null : splashAdAnimator1.splashAdRef.get();

        // Stays null when the ad was collected, the content root is missing or the animator has no
        // splash view; all three end the call early.
        ViewGroup viewGroup = null;
        if (ad != null) {
            // Activity根布局
            ViewGroup contentFrameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashClickEyeCallback2 splashClickEyeCallback = new SplashClickEyeCallback2(this, ad, splashAdAnimator1);
            // moveToCorner gets the splash view, the content root as its target and the callback
            // built with this displayer.
            if (contentFrameLayout != null && splashAdAnimator1.splashView != null) {
                viewGroup = splashAdAnimator1.moveToCorner(splashAdAnimator1.splashView, contentFrameLayout, splashClickEyeCallback);
            }
        }
        if (viewGroup == null) {
            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973654L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing 0 for both animations turns off the activity transition so it does not play over
        // the corner view.
        activity.overridePendingTransition(0, 0);

        // The ad is read again from the soft reference and checked before use, because the
        // referent may have been collected since the first read.
        CSJSplashAd ad1 = splashAdAnimator.splashAdRef == null ? null : splashAdAnimator.splashAdRef.get();
        ClickEyeListener clickEyeListener = new ClickEyeListener(viewGroup, ad1);
        if (ad1 != null) {
            ad1.setSplashClickEyeListener(clickEyeListener);
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973654L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * A soft reference, so the listener does not keep the corner view alive; it is set to null
         * once the view is removed.
         */
        public SoftReference<View> viewRef;

        /**
         * 缩小后的view,作为广告展示区
         *
         * @param viewGroup   缩小后的view
         * @param CSJSplashAd 开屏广告对象
         */
        public ClickEyeListener(View viewGroup, CSJSplashAd CSJSplashAd) {
            this.viewRef = new SoftReference<>(viewGroup);
            new SoftReference<>(CSJSplashAd);
        }

        /**
         * 点击开屏悬浮按钮X后，隐藏并移除缩小后的view，然后重置动画状态
         */
        @Override
        public void onSplashClickEyeClose() {
            long current1 = System.currentTimeMillis();

            // A view that was already collected or removed is skipped, but the animator below is
            // still reset.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            // Reset runs on every close, so a later showSplashAd finds no running animation until
            // a new one starts.
            SplashAdAnimator.getInstance().reset();

            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973665L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 点击悬浮广告的点击区域后的回调
         */
        @Override
        public void onSplashClickEyeClick() {
            long current1 = System.currentTimeMillis();

            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973665L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 在动画完成时回调
         *
         * @param CSJSplashAd 开屏广告对象
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd CSJSplashAd) {
            long current1 = System.currentTimeMillis();

            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973665L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
