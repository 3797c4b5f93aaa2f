/*
 * Banner loader that never produces an ad: loadAd reports a load failure with code -100 and then
 * calls loadNext. It is marked not cacheable. showAd only makes the shared container visible.
 * attachBannerView adds adView to that container hidden, so it appears only after showAd. Each
 * method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    private AdView adView;

    /**
     * All arguments go unchanged to AdLoader; container is the ViewState whose container view the
     * show and attach methods use.
     */
    public BannerAdLoader(Context ctx, AdBaseController ctrl, PositionConfigBean.PositionConfigItem cfg, AdListener listener, ViewState container, String tag) {
        super(ctx, ctrl, cfg, listener, container, tag);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Only delegates to AdLoader.destroy; no banner-specific cleanup runs.
        super.destroy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973357L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The failure is reported before loadNext, so listeners see this loader fail before the
        // next step starts.
        reportLoadFailure(-100, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973357L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        // Always false, so a loaded instance of this loader should not be kept for later reuse.
        boolean result = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973357L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Assumes viewState and its container are non-null; otherwise this throws before any
        // timing output.
        viewState.getContainer().setVisibility(View.VISIBLE);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973357L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    private void attachBannerView() {
        long startTime = System.currentTimeMillis();
        // The container is hidden first so the added banner stays invisible until showAd makes it
        // visible.
        viewState.getContainer().setVisibility(View.GONE);
        // MATCH_PARENT in both directions makes the banner fill the whole container.
        viewState.getContainer().addView(adView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973357L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
