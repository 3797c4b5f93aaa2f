/*
 * Fans each ad event out to an optional delegate and then to every non-null entry of a listener
 * list, in list order, so several AdListener objects can follow one ad through a single
 * TaskEventHandler. The delegate can be swapped with setDelegate at any time, while the list is
 * fixed at construction. Progress, failure and range-update events reach only targets that also
 * implement TaskEventHandler. Completion is not forwarded directly but routed through
 * onRangeUpdate, which pairs every range update with an onAdCompleted call.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements TaskEventHandler {
    /**
     * Receives each event before the list does, and null means only the list is notified. It is
     * not final, so setDelegate can replace it between events.
     */
    private AdListener delegate;
    /**
     * May be null, in which case only the delegate is notified. Null entries are skipped, and a
     * listener listed twice, or also set as delegate, is called twice.
     */
    private final List<AdListener> listeners;

    /**
     * Starts with no delegate, so events go only to the list until setDelegate is called.
     */
    public CompositeAdListener(List<AdListener> list) {
        this(null, list);
    }

    /**
     * Replaces the delegate for all later events, and the previous one gets nothing further. A
     * call made from inside an onRangeUpdate callback also changes who receives the onAdCompleted
     * that follows it.
     */
    public void setDelegate(AdListener adListener) {
        long startTime = System.currentTimeMillis();
        this.delegate = adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain AdListener events like this one go to the delegate and then to each non-null entry,
     * with no type filter.
     */
    @Override // TaskEventHandler
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        // Reading the field once into a local means the null check and the call use the same
        // object even if setDelegate runs in between.
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdShown();
        }
        // The delegate is always notified before any list entry. Nothing is caught, so an
        // exception from one target stops delivery to every target after it.
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdCompleted() {
        // Listeners are not told directly. A StatusMessage with status -500 and an empty message
        // goes through onRangeUpdate, which delivers the range update to TaskEventHandler targets
        // and then onAdCompleted to every target. For example, with a TaskEventHandler delegate
        // and a list of two plain AdListeners, that gives one onRangeUpdate call and three
        // onAdCompleted calls.
        long startTime = System.currentTimeMillis();
        StatusMessage statusMessage = new StatusMessage();
        statusMessage.setStatus(-500);
        statusMessage.setMessage("");
        onRangeUpdate(statusMessage);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onProgress(AdRewardInfo adRewardInfo) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        // Progress goes only to a delegate that also implements TaskEventHandler, so a plain
        // AdListener delegate gets nothing here.
        if (adListener != null && (adListener instanceof TaskEventHandler)) {
            ((TaskEventHandler) adListener).onProgress(adRewardInfo);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                // The same filter applies to each list entry, so plain AdListener entries miss
                // progress events.
                if (listener != null && (listener instanceof TaskEventHandler)) {
                    ((TaskEventHandler) listener).onProgress(adRewardInfo);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdExpired() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdExpired();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdExpired();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failures with a StatusMessage reach only TaskEventHandler targets. Plain listeners hear of
     * failure only through onAdFailed, which this method does not trigger.
     */
    @Override // TaskEventHandler
    public void onFailure(StatusMessage statusMessage) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null && (adListener instanceof TaskEventHandler)) {
            ((TaskEventHandler) adListener).onFailure(statusMessage);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null && (listener instanceof TaskEventHandler)) {
                    ((TaskEventHandler) listener).onFailure(statusMessage);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdPreloaded() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdPreloaded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdPreloaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every range update also counts as completion. Each target gets onRangeUpdate if it
     * implements TaskEventHandler and then onAdCompleted whatever its type, so the two always
     * arrive together, range update first.
     */
    @Override // TaskEventHandler
    public void onRangeUpdate(StatusMessage statusMessage) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            if (adListener instanceof TaskEventHandler) {
                ((TaskEventHandler) adListener).onRangeUpdate(statusMessage);
            }
            // The field is read again rather than reusing adListener. If the first callback called
            // setDelegate, the new delegate receives onAdCompleted instead of the old one, and if
            // it set null, the re-check skips the call.
            AdListener currentDelegate = this.delegate;
            if (currentDelegate != null) {
                currentDelegate.onAdCompleted();
            }
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    if (listener instanceof TaskEventHandler) {
                        ((TaskEventHandler) listener).onRangeUpdate(statusMessage);
                    }
                    // Called for every non-null entry, including plain AdListeners that were
                    // skipped for the range update.
                    listener.onAdCompleted();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdRequested() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdRequested();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdRequested();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdClicked();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure text is passed on unchanged, null included, to each target.
     */
    @Override // TaskEventHandler
    public void onAdFailed(String str) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdFailed(str);
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdFailed(str);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // TaskEventHandler
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        List<AdListener> list = this.listeners;
        if (list != null) {
            for (AdListener listener : list) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973055L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both arguments may be null. The list reference is stored without copying, so changes the
     * caller later makes to it change who is notified.
     */
    public CompositeAdListener(AdListener adListener, List<AdListener> list) {
        this.delegate = adListener;
        this.listeners = list;
    }
}
