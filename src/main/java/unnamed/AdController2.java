/*
 * Wraps an AdLoadController2 and relays its ad events to one replaceable primary listener and then
 * to a list of added listeners. The constructor builds a relay handler and passes it to
 * AdLoadController2, so every event that the core reports goes through that relay. start and stop
 * set the running flag and submit this controller to the AdRequestQueue singleton; when the queue
 * answers false, a follow-up call on the core is posted to the main thread. Most other public
 * methods delegate directly to the core.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController2 {

    /**
     * Created last in the constructor, after the relay handler that reads it, so the handler's
     * onAdLoaded and onAdFailed depend on this field being set before the core reports them.
     */
    private final AdLoadController2 adCore;

    /**
     * Read by the relay each time an event arrives, not captured once, so setListener changes
     * which handler receives later events. It may be null, in which case only the added listeners
     * are notified.
     */
    private TaskEventHandler listener;

    /**
     * Iteration works on a snapshot, so a listener added while an event is being relayed does not
     * receive that event, and the loop does not throw ConcurrentModificationException. Duplicates
     * are kept, so a listener added twice receives each event twice.
     */
    private final List<TaskEventHandler> listeners = new CopyOnWriteArrayList<>();

    /**
     * Changed only by start and stop; isRunning reports it. It is set before the queue answers, so
     * it does not show whether loading succeeded.
     */
    private boolean running = false;

    public AdController2(
            Context context, @NonNull TextHolder2 adPos) {
        this(context, adPos, new ViewState());
    }

    public AdController2(
            Context context,
            @NonNull TextHolder2 adPos,
            ViewState configuration) {
        this(context, adPos, configuration, null);
    }

    public AdController2(
            Context context,
            @NonNull TextHolder2 adPos,
            ViewState configuration,
            TaskEventHandler taskEventHandler) {
        // Assigned before the relay exists, so events that arrive during construction already
        // reach this listener.
        this.listener = taskEventHandler;
        // Forwards events to the primary listener and to every registered listener
        TaskEventHandler adListener = new TaskEventHandler() {

            @Override
            public void onFailure(StatusMessage statusMessage) {

            }

            @Override
            public void onRangeUpdate(StatusMessage statusMessage) {
                // Each relayed event reaches the primary listener first, then each added listener
                // in insertion order. A null entry added through addListener would throw here when
                // the next event is relayed.
                if (listener != null) {
                    listener.onRangeUpdate(statusMessage);
                }
                for (TaskEventHandler l : listeners) {
                    l.onRangeUpdate(statusMessage);
                }
            }

            @Override
            public void onAdExpired(){
                if (listener != null) {
                    listener.onAdExpired();
                }
                for (AdListener l : listeners) {
                    l.onAdExpired();
                }
            }

            @Override
            public void onProgress(AdRewardInfo rewardInfo) {

            }

            @Override
            public void onAdRequested() {
                if (listener != null) {
                    listener.onAdRequested();
                }
                for (AdListener l : listeners) {
                    l.onAdRequested();
                }
            }

            @Override
            public void onAdPreloaded() {
                if (listener != null) {
                    listener.onAdPreloaded();
                }
                for (AdListener l : listeners) {
                    l.onAdPreloaded();
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) {
                    listener.onAdLoaded();
                }
                for (AdListener l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) {
                    listener.onAdFailed(error);
                }
                for (AdListener l : listeners) {
                    l.onAdFailed(error);
                }
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
                for (AdListener l : listeners) {
                    l.onAdShown();
                }
            }


            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                for (AdListener l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                for (AdListener l : listeners) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onAdCompleted() {

            }
            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                for (AdListener l : listeners) {
                    l.onAdClosed();
                }
            }
        };

        // The core receives the relay, not the caller's listener, which is how a single core can
        // feed both the primary listener and every added listener.
        adCore = new AdLoadController2(context, adPos, configuration, adListener);
    }

    public void start() {
        running = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The queue receives this controller itself. Its callback runs the core's follow-up on the
        // main thread only when the result is false.
        AdRequestQueue.getInstance().loadAd(this, new ResultCallback<Boolean>() {

            @Override
            public void onResult(Boolean result) {
                if(result){
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                else{
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Posted rather than called directly, so the core runs this on the main thread
                    // whichever thread delivered the queue result.
                    MainThreadPoster.post(adCore::applyFlags128);
                }
            }
        });
    }

    public AdLoader getAdLoader(){
        return adCore.getCurrentLoader();
    }

    public void show(Activity activity, ViewState configuration){
        adCore.showAd(activity,configuration);
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        adCore.closeAd();
    }

    /**
     *    Assigns a custom listener to observe advertisement events.
     *    @param customListener The listener instance to use
     */
    public void setListener(TaskEventHandler customListener) {
        // Replaces the primary listener, and passing null stops primary delivery. The added
        // listeners are unaffected.
        this.listener = customListener;
    }

    public void resume() {
        adCore.scheduleInit();
    }

    public void destroy() {
        adCore.scheduleInit();
    }

    /**
     *    Adds a supplementary listener for tracking advertisement events.
     *    @param additionalListener The additional listener to register
     */
    public void addListener(TaskEventHandler additionalListener) {
        // The list has no null check.
        this.listeners.add(additionalListener);
    }

    public void stop() {
        running = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Follows the same path as start, but clears the running flag, and its false branch posts
        // scheduleInit instead of applyFlags128.
        AdRequestQueue.getInstance().loadAd(this, new ResultCallback<Boolean>() {

            @Override
            public void onResult(Boolean result) {
                if(result){
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
                else{
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String pos = adCore.getPositionKey() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    MainThreadPoster.post(adCore::scheduleInit);
                }
            }
        });
    }

    public void reload() {
        adCore.bindListener();
    }

    public AdConfig5 getAdConfig() {
        return adCore.getAdCallback();
    }

    public void attachActivity(Activity activity) {
        adCore.show(activity);
    }

    public String getAdId() {
        return adCore.getPositionKey();
    }

    public void showOnActivity(Activity activity) {
        adCore.showAd2(activity, -1);
    }

    public AdSourceConfig getAdMaterial() {
        return adCore.getLoaderResult();
    }

    public void clear() {
        adCore.handleCurrentLoader();
    }
}
