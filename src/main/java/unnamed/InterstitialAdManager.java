/*
 * Runs an interstitial ad load as a race between a primary ad and an optional backup ad, and
 * reports the combined outcome to a ManagerCallback. load creates both ads through the component
 * provider. Their event listeners set shared atomic flags and forward into one internal
 * AdListener, which turns them into at most one onAdLoaded, an onAdRejected when every requested
 * ad has failed, or an onAdExpired from the hard timer. scheduleTimeouts arms two main-thread
 * timers: a delay after which a loaded backup may be reported, and a hard timeout; a primary
 * result is reported at once. showAd then picks which loaded ad to show and arms a separate show
 * timer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InterstitialAdManager {

// Loads a primary and an optional backup ad; the one that loaded is shown,
// the higher-priced one when both loaded.

    private AdComponent
            primaryLoader,

            backupLoader,
    selectedLoader;

    public final String
            logTag = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Splash timeout in seconds, read lazily by getCachedTimeout; -1 means it has not been read
     * yet.
     */
    private int cachedTimeout = -1;

    /**
     * Receiver of the combined outcome. Every call site checks for null, so events that arrive
     * before setExternalCallback are dropped, not queued.
     */
    private ManagerCallback
            externalCallback;

    /**
     * Whole seconds of the timer that last fired (the delay or the hard timeout), and -1 before
     * either fires. The backup listener compares it with computeTimeout to decide whether its load
     * may be reported yet.
     */
    private final AtomicInteger
            elapsedSeconds = new AtomicInteger(-1);

    /**
     * loaded and ready mark the primary and backup loads, and primaryFailed and backupFailed mark
     * their failures. cancelled is set once onAdLoaded has been delivered and timeoutReached once
     * onTimeout has reported expiry; each one blocks the other outcome.
     */
    private final AtomicBoolean
            cancelled = new AtomicBoolean(false),
            loaded = new AtomicBoolean(false),
            ready = new AtomicBoolean(false),
            primaryFailed = new AtomicBoolean(false),
            backupFailed = new AtomicBoolean(false),
            timeoutReached = new AtomicBoolean(false);

    /**
     * Held by both onTimeout and the internal onAdLoaded, so the check-then-set of cancelled and
     * timeoutReached cannot interleave; whichever enters first decides the outcome.
     */
    private final Object lock = new Object();
    /**
     * Set by load when a backup id is given; onAdFailed uses it to decide whether a single failure
     * is final.
     */
    private final AtomicBoolean hasBackup = new AtomicBoolean(false);

    private AdListener adListener;
    /**
     * Carries the load-phase timers posted by scheduleTimeouts and removed by clearHandler.
     * timeoutHandler carries only the show timer, so clearing one leaves the other in place.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the primary ad with auto-load and starts it. Its events go to listener, and its
     * onAdLoaded is forwarded with no wait, unlike the backup's.
     */
    private void loadPrimary(Context context, String adId, ViewGroup container, @NonNull AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdId(adId);
        request.setContainer(container);
        request.setAutoLoad(true);
        request.setTag(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));

        primaryLoader = ComponentManager.Companion
                .getInstance()
                .getAdProvider().createAd(request, new AdEventListener2() {
                    // True only while the loader still exists (destroy nulls it), has ad info, and
                    // the provider reports that ad's source as enabled. This value is passed along
                    // with the close, finish and skip events.
                    private boolean isReady() {
                        return primaryLoader != null
                                && primaryLoader.getAdInfo() != null
                                && ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(primaryLoader.getAdInfo().getSourceId());
                    }

                    @Override
                    public void onAdClosed() {
                        // Cancels the show timer posted by showAd, since the ad has ended before
                        // that timer fired.
                        timeoutHandler.removeCallbacksAndMessages(null);
                        listener.onAdReady(isReady());
                    }

                    @Override
                    public void onAdLoaded() {
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        // Recorded before forwarding, so that showAd and a later failure of the
                        // backup can see that the primary is available.
                        loaded.set(true);
                        listener.onAdLoaded();
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        listener.onAdShownNotice();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        final String logMessage = StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + errorMessage;
                        timeoutHandler.removeCallbacksAndMessages(null);
                        // Set before forwarding, because the shared onAdFailed reads both failure
                        // flags to tell whether every ad has now failed.
                        primaryFailed.set(true);
                        listener.onAdFailed(errorMessage);
                    }

                    @Override
                    public void onAdFinished() {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        listener.onAdExpired(isReady());
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShowFailed(CodeMessage codeMessage) {
                        super.onAdShowFailed(codeMessage);
                        timeoutHandler.removeCallbacksAndMessages(null);
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        final String logMessage = StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + codeMessage.getMessage() + StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        // A show failure is reported as a dismissal rather than a load failure, so
                        // the failure flags stay unchanged.
                        listener.onAdDismissed();
                    }

                    @Override
                    public void onAdSkipped() {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        listener.onAdStateChanged(isReady());
                    }
                });
        final String logMessage = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + adId + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        loadAd(primaryLoader);
    }

    /**
     * Same setup as loadPrimary, applied to the backup id. Its load is reported only once the
     * delay from scheduleTimeouts has run.
     */
    private void loadBackup(Context context, String adId, ViewGroup container, AdListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setAdId(adId);
        request.setContainer(container);
        request.setAutoLoad(true);
        request.setTag(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));

        backupLoader = ComponentManager.Companion
                .getInstance()
                .getAdProvider().createAd(request, new AdEventListener2() {
                    private boolean isReady() {
                        return backupLoader != null && backupLoader.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isSourceEnabled(backupLoader.getAdInfo().getSourceId());
                    }


                    @Override
                    public void onAdLoaded() {
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });

                        // Marks the backup as loaded even when the report is held back;
                        // onDelayElapsed reads this flag to report it later.
                        ready.set(true);

                        // elapsedSeconds stays -1 until onDelayElapsed runs, so a backup that
                        // loads early is not reported here. Example: a 3 s splash timeout with
                        // maxTimeout 5000 gives computeTimeout 3000; once the 2990 ms timer sets
                        // elapsedSeconds to 3, 3*1000 >= 3000 holds and a backup that loads then
                        // is reported at once.
                        if (elapsedSeconds.get() * 1000 >= computeTimeout()) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });

                        listener.onAdShownNotice();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        final String logMessage = StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + errorMessage;
                        backupFailed.set(true);
                        listener.onAdFailed(errorMessage);
                    }

                    @Override
                    public void onAdFinished() {
                        listener.onAdExpired(isReady());
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdReady(isReady());
                    }

                    @Override
                    public void onAdSkipped() {
                        listener.onAdStateChanged(isReady());
                    }
                });
        final String logMessage = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + adId;
        loadAd(backupLoader);
    }

    /**
     * Runs when the report delay passes and stores it in whole seconds (integer division, so 3000
     * ms becomes 3). It reports a backup that loaded during the wait; a backup that loads after
     * this point is reported by its own onAdLoaded check.
     */
    private void onDelayElapsed(int delayMs) {
        final String logMessage = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + delayMs + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        elapsedSeconds.set(delayMs / 1000);
        if (ready.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Both loaders go through here right after creation: init, then load.
     */
    private void loadAd(AdComponent ad) {
        ad.init();
        ad.load();
    }

    /**
     * Report delay in milliseconds: the cached splash timeout in seconds times 1000, capped at
     * maxTimeout. Example: 3 s with maxTimeout 5000 gives 3000, and 8 s gives 5000.
     */
    private int computeTimeout() {
        int delay = getCachedTimeout() * 1000;
        int maxTimeout = AdConfig.getInstance().getMaxTimeout();
        return delay >= maxTimeout ? maxTimeout : delay;
    }

    /**
     * Posted by showAd showDelay seconds after showing; it tells whichever ad was selected that
     * its show time has run out. Close, finish, skip and show-failure events on the primary remove
     * this timer first.
     */
    private void onBackupTimeout(int backupTimeout) {
        final String logMessage = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + backupTimeout + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        if (selectedLoader != null) {
            selectedLoader.onShowTimeout();
        }
    }

    /**
     * Hard timeout from scheduleTimeouts. Under lock, it reports expiry only if no load has been
     * delivered (cancelled is false), and it sets timeoutReached so that onAdLoaded ignores a load
     * arriving afterwards.
     */
    private void onTimeout(int timeoutMs) {
        elapsedSeconds.set(timeoutMs / 1000);
        final String logMessage = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        synchronized (lock) {
            if (!cancelled.get()) {
                timeoutReached.set(true);
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                if (externalCallback != null) {
                    externalCallback.onAdExpired();
                }
            }
        }
    }

    /**
     * Drops both pending load timers. It is called when a load is delivered or every ad has
     * failed, so neither the delay nor the expiry fires later.
     */
    public void clearHandler(){
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Loads the primary ad and, if a backup id is given, the backup ad.
     */
    public void load(@NonNull Context context, @NonNull String primaryAdId, @Nullable String backupAdId, @NonNull ViewGroup container) {
        // Single sink for both ads' events. It merges them into ManagerCallback calls by reading
        // the shared flags.
        adListener = new AdListener() {

            public boolean clicked = false;

            // Close, finish, skip and state events all collapse into onAdToggled, carrying the
            // source ad's isReady value.
            private void dispatchToggle(boolean reason) {
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                if (externalCallback != null) {
                    externalCallback.onAdToggled(reason);
                }
            }

            @Override
            public void onAdStateChanged(boolean ready) {
                dispatchToggle(ready);
            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                if (externalCallback != null) {
                    externalCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdReady(boolean ready) {
                dispatchToggle(ready);
            }

            @Override
            public void onAdExpired(boolean ready) {
                dispatchToggle(ready);
            }

            @Override
            public void onAdShownNotice() {
                if (externalCallback != null) {
                    externalCallback.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String error) {
                // With a backup, one failure is final only when the other ad has also failed. If
                // the other ad already loaded, delivery is retried through onAdLoaded. Example:
                // the primary fails after the backup loaded, so ready is true and the backup is
                // reported without waiting for the delay.
                if (hasBackup.get()) {
                    if (primaryFailed.get() && backupFailed.get()) {
                        StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        });
                        final String logMessage = StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + error;
                        clearHandler();
                        if (externalCallback != null) {
                            externalCallback.onAdRejected();
                        }
                    } else if (loaded.get() || ready.get()) {
                        onAdLoaded();
                    }
                } else if (primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    final String logMessage = StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + error;
                    clearHandler();
                    if (externalCallback != null) {
                        externalCallback.onAdRejected();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Delivers the load at most once. It is blocked after onTimeout has reported
                // expiry, and setting cancelled afterwards stops later calls and turns onTimeout
                // into a no-op. If no callback is set, nothing is recorded, so a later call can
                // still deliver.
                synchronized (lock) {
                    if (!timeoutReached.get()) {
                        // Cancels the pending delay and hard timeout, so an expiry never follows a
                        // delivered load.
                        clearHandler();
                        if (externalCallback != null && !cancelled.get()) {
                            StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            });
                            StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            });
                            externalCallback.onAdLoaded();
                            cancelled.set(true);
                        }
                    }
                }
            }
        };

        // TextUtils.isEmpty treats a null or empty backup id alike; either one means primary only.
        if (!TextUtils.isEmpty(backupAdId)) {
            hasBackup.set(true);
        }

        // The primary is created first. The shared listener already exists, so events from either
        // ad can be handled as soon as its load starts.
        loadPrimary(context, primaryAdId, container, adListener);

        if (hasBackup.get()) {
            loadBackup(context, backupAdId, container, adListener);
        }
    }

    /**
     * Shows the selected ad: picks the higher price between primary/backup.
     */
    public void showAd(Activity activity) {
        // Cleared first, so a call with nothing loaded leaves no stale choice for
        // getSelectedLoader or onBackupTimeout.
        selectedLoader = null;
        if (loaded.get()) {
            selectedLoader = primaryLoader;
        }

        // ready means the backup loaded; it wins outright when the primary did not load.
        if (ready.get()) {
            if (selectedLoader == null) {
                selectedLoader = backupLoader;
                final String logMessage = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + computeTimeout() + StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
            } else {
                double primaryPrice = selectedLoader.getAdInfo().getPrice();
                double backupPrice = backupLoader.getAdInfo().getPrice();
                final String logMessage = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + primaryPrice + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + backupPrice;
                // The comparison is strictly greater, so an equal price keeps the primary.
                // Example: a primary at 1.2 and a backup at 1.5 picks the backup.
                if (backupPrice > primaryPrice) {
                    selectedLoader = backupLoader;
                    StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                }
            }
        }
        
        if (selectedLoader != null) {
            selectedLoader.prepareShow();
            selectedLoader.show(activity);
            final String sourceInfo = selectedLoader.getSource() != null ? selectedLoader.getSource().getName() : "";
            final String logMessage = StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) + sourceInfo;


            // showDelay is in seconds, and -1 disables the show timer. The 1000L multiply runs in
            // long arithmetic, matching postDelayed.
            int showDelay = AdConfig.getInstance().getShowDelay();
            if (showDelay != -1) {
                // An earlier show timer is removed so that only the latest show is timed.
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> onBackupTimeout(showDelay), showDelay * 1000L);
            } else {
                StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
            }
        } else {
            // With nothing to show, any earlier show timer is cancelled.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        }
    }

    /**
     * Releases both ads and nulls them, which also makes each listener's isReady report false
     * afterwards.
     */
    public void destroy() {
        if (primaryLoader != null) {
            primaryLoader.destroy();
            primaryLoader = null;
        }
        if (backupLoader != null) {
            backupLoader.destroy();
            backupLoader = null;
        }
    }

    /**
     * Sets the callback that receives the ad events.
     */
    public void setExternalCallback(ManagerCallback callback) {
        externalCallback = callback;
    }

    /**
     * Arms the load timers on the main looper, replacing any pending ones. The delay callback is
     * posted 10 ms early, so that when the delay is capped at maxTimeout it still runs before
     * onTimeout. Example: an 8 s timeout with maxTimeout 5000 runs onDelayElapsed at 4990 and
     * onTimeout at 5000. A delay of 0 or less posts no delay callback.
     */
    public void scheduleTimeouts() {
        clearHandler();
        StringDecoder.decode(new byte[]{
        }, new byte[]{
        });

        int maxTimeout = AdConfig.getInstance().getMaxTimeout();
        int delay = computeTimeout();

        if (delay > 0) {
            handler.postDelayed(() -> onDelayElapsed(delay), delay - 10);
        }
        handler.postDelayed(() -> onTimeout(maxTimeout), maxTimeout);
    }

    /**
     * Reads the splash timeout once and keeps it; a config value of -1 is read again on every
     * call.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * Ad chosen by the latest showAd call, or null when nothing was shown.
     */
    public AdComponent getSelectedLoader() {
        return selectedLoader;
    }

    /**
     * JSON-mapped strategy settings; the annotations bind the fields to the keys timeout and
     * userGroup.
     */
    public static class AdStrategyConfig {

        @JSONField(name = "timeout")
        public int timeoutSeconds;

        @JSONField(name = "userGroup")
        public String userGroup;


        /**
         * Splits userGroup by a fixed separator, which String.split treats as a regular
         * expression. It returns null, not an empty array, when no group is set.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return null;
        }

    }

    /**
     * onAdLoaded comes from the internal listener, onAdExpired from the hard timeout, and
     * onAdRejected from every ad failing. onAdToggled, onAdDismissed and onAdShown come from
     * show-time events.
     */
    public interface ManagerCallback {
        void onAdLoaded();

        void onAdToggled(boolean reason);

        void onAdDismissed();

        void onAdExpired();

        void onAdRejected();

        void onAdShown();
    }

    /**
     * Bridge between the two ad event listeners and the merged logic in load; the boolean
     * arguments carry the source ad's isReady value.
     */
    public interface AdListener {
        void onAdStateChanged(boolean ready);

        void onAdDismissed();

        void onAdReady(boolean isReady);

        void onAdExpired(boolean ready);

        void onAdShownNotice();

        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();
    }

}
