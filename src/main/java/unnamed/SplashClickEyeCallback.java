/*
 * Reacts to the splash transition animation: at its end it shows the splash ad's click-eye view in
 * the slot's container and resets the shared animator, while the start event does nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdAnimator.TransitionListener {

    public final CSJSplashAd splashAd;
    public final SplashAdLoader.SplashClickEyeAdapter adSlot;

    public SplashClickEyeCallback(SplashAdLoader.SplashClickEyeAdapter adSlot, CSJSplashAd splashAd) {
        this.adSlot = adSlot;
        this.splashAd = splashAd;
    }

    @Override
    public void onTransitionStart(int widthHeight) {
        final long timeStart = System.currentTimeMillis();

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973625L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTransitionEnd() {
        final long timeStart = System.currentTimeMillis();
        // The container comes from the adapter given at construction, so it must be set before the
        // animation ends.
        splashAd.showSplashClickEyeView(adSlot.container);
        // Resets the singleton animator so the next transition starts fresh.
        SplashAdAnimator.getInstance().reset();

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973625L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
