/*
 * Manages one ad slot inside a parent ViewGroup. The constructor builds an AdLoadController2 from
 * the holder's text and a ViewState pointing at the parent, then starts loading with a callback.
 * When the request step runs, the last child of the controller's container is kept as adView; when
 * the ad is loaded, the controller shows it in the activity; when it is closed, the registered
 * listener is told to remove the holder. ensureAdShown either reveals the captured view or starts
 * a bounded number of reloads, and release tears the controller down and drops every reference.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class ContentAdLoader {

    /**
     * Null until onAdRequested finds a child in the container; ensureAdShown uses null to decide
     * between reloading and showing.
     */
    private View adView;
    /**
     * Stays null when the parent's context has no Activity and is set back to null by release;
     * each use checks it first.
     */
    private AdLoadController2 controller;
    /**
     * Optional; set through setAdListener and cleared by release, so a close event after release
     * notifies nobody.
     */
    private ContentBaiduInfoItemXmView.ItemRemoveListener adListener;

    /**
     * ensureAdShown returns only once retryCount exceeds this, so counts 0 through 5 pass the
     * check and up to six reloads are started.
     */
    private static final int MAX_RETRY = 5;
    private int retryCount;

    public ContentAdLoader(final ViewGroup parentView, final StringHolder holder) {
        ViewState viewState = new ViewState();
        viewState.setContainer(parentView);

        // Without an Activity the constructor returns early, leaving controller null, so later
        // ensureAdShown calls return without loading.
        final Activity activity = ActivityUtils.getActivityByContext(parentView.getContext());
        if (activity == null) return;

        final TextHolder2 textHolder = new TextHolder2(holder.getValue());
        controller = new AdLoadController2(activity, textHolder, viewState);
        controller.beginLoad(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                // Uses the Activity captured when the loader was constructed, not one looked up
                // again at load time.
                controller.show(activity);

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1714356973466L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdRequested() {
                long startTime = System.currentTimeMillis();

                // The loader may have been released before this callback arrives, in which case
                // nothing is captured.
                if (controller == null) {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1714356973466L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                }
                ViewState callback = controller.getAdCallback();
                ViewGroup container = callback == null ? null : callback.getContainer();
                if (container != null) {
                    // The newest child, at index count minus one, is taken as the ad view; with an
                    // empty container the index is -1, getChildAt returns null, and adView stays
                    // null so ensureAdShown will reload.
                    adView = container.getChildAt(container.getChildCount() - 1);
                }

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1714356973466L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();

                if (adListener != null) {
                    // Passes the same holder given to the constructor, so the listener can
                    // identify which item to remove.
                    adListener.onItemRemoved(holder);
                }

                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1714356973466L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
    }

    public void release() {
        long startTime = System.currentTimeMillis();

        if (controller != null) {
            // The controller receives scheduleInit before the reference is dropped; afterwards
            // ensureAdShown returns early because controller is null.
            controller.scheduleInit();
            controller = null;
        }
        adView = null;
        adListener = null;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973467L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setAdListener(ContentBaiduInfoItemXmView.ItemRemoveListener adListener) {
        long startTime = System.currentTimeMillis();

        this.adListener = adListener;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973467L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();

        View adView = this.adView;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973467L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adView;
    }

    /**
     * With no captured view, this starts another load until the retry limit is passed or the
     * loader is released; with a captured view, it only makes that view visible and does not touch
     * retryCount.
     */
    public void ensureAdShown() {
        long startTime = System.currentTimeMillis();

        if (adView == null) {
            if (retryCount > MAX_RETRY || controller == null) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1714356973467L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            retryCount++;
            controller.startLoad();
        } else {
            // The view captured in onAdRequested is shown directly; no new load is started.
            ViewUtils2.showView(adView);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973467L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

}
