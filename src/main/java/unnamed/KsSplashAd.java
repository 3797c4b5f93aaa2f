/*
 * Wraps a Kuaishou (KsAdSDK) splash-screen ad in the BaseAdLoader lifecycle: onLoadFinished starts
 * an asynchronous load once the SDK is ready, and showAd later builds the ad view into the view
 * state's container. The load callback decides the outcome. An error or a null ad both call
 * loadNext and then reportLoadFailure. A real ad is stored in splashScreenAd, its media extra info
 * is applied, and the listener hears onAdLoaded. Once shown, the SDK's click, show-start, show-end
 * and skip events are forwarded to the same AdListener. The static accessors at the bottom let the
 * anonymous SDK callbacks reach this instance's fields and base methods through an explicit
 * KsSplashAd argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * The listener, logTag and viewState fields used below are not declared in this class, so they are
 * inherited from BaseAdLoader. This class adds only the loaded SDK ad.
 */
public class KsSplashAd extends BaseAdLoader {

    /**
     * Stays null until onSplashScreenAdLoad receives a non-null ad. A null or failed load never
     * overwrites an earlier value. showAd checks it for null, but getAdInfo dereferences it
     * directly, so getAdInfo requires a successful load first.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * Passes every argument straight to BaseAdLoader and does no loading itself. Loading starts
     * only when onLoadFinished runs.
     */
    public KsSplashAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String logTag) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, logTag);
    }

    @Override
    public void onLoadFinished() {
        long jStartTime = System.currentTimeMillis();
        runWhenSdkReady(() -> loadSplashAd());
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long jStartTime = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, so it is read through reflection
        Field mAdTemplateField = splashScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so without setAccessible(true) the get call below throws
        // IllegalAccessException.
        mAdTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplateField.get(splashScreenAd);
        AdInfo adInfo = null;
        // Only the template is null-checked. The adInfoList reference inside it is assumed to be
        // non-null whenever the template exists.
        if (adTemplate != null) {
            // For example, a template whose list holds three entries yields entry 0, and an empty
            // list leaves adInfo as null, so callers must handle a null result even after a
            // successful load.
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean checkBidAvailable() {
        long jStartTime = System.currentTimeMillis();
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activityRef) {
        long jStartTime = System.currentTimeMillis();
        if (splashScreenAd != null && viewState != null) {
            if (viewState.getContainer() != null) {
                attachSplashView(activityRef, viewState.getContainer());
            }
        }
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds the scene from the base class's buildSceneBuilder and registers one listener for this
     * request. Exactly one of onError or onSplashScreenAdLoad decides the outcome, and both
     * failure paths advance the loader with loadNext before reporting.
     */
    private void loadSplashAd() {
        long jStartTime = System.currentTimeMillis();
        KsScene ksScene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(ksScene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long jStartTime = System.currentTimeMillis();
                DebugLog.error(getErrorLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                finishLoadingOnError(KsSplashAd.this);
                reportLoadFailure(KsSplashAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long jStartTime = System.currentTimeMillis();
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getLoadLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                if (ksSplashScreenAd == null) {
                    finishLoadingOnNoAd(KsSplashAd.this);
                    reportNoAdFailure(KsSplashAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long jEndTime = System.currentTimeMillis();
                    if (jEndTime - jStartTime > 1714356973593L) {
                        System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad must be stored before applyExtraData, because the getter on the next line
                // reads it back from the field. It must also be stored before onAdLoaded, so a
                // listener that calls showAd from that callback finds a non-null splashScreenAd.
                setSplashScreenAd(KsSplashAd.this, ksSplashScreenAd);
                applyExtraData(getSplashScreenAd(KsSplashAd.this).getMediaExtraInfo());
                // The null check and the call use two different accessors, but both return the
                // same listener field, so the check does guard the call.
                if (getLoadedListenerB(KsSplashAd.this) != null) {
                    getLoadedListener(KsSplashAd.this).onAdLoaded();
                }
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Asks the SDK for the splash view and wires its interaction callbacks to the shared
     * AdListener. The view is added to the container only if the SDK returned one. Existing
     * children of the container are not removed, so the splash view is appended after them.
     */
    private void attachSplashView(Activity activityRef, ViewGroup containerRef) {
        long jStartTime = System.currentTimeMillis();
        View ksSplashView = splashScreenAd.getView(activityRef, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getClickLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(KsSplashAd.this) != null) {
                    getClickListenerB(KsSplashAd.this).onAdClicked();
                }
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getShowEndLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(KsSplashAd.this) != null) {
                    getCloseListenerB(KsSplashAd.this).onAdClosed();
                }
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getShowErrorLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getShowStartLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowStartListenerB(KsSplashAd.this) != null) {
                    getShowStartListener(KsSplashAd.this).onAdRequested();
                }
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long jStartTime = System.currentTimeMillis();
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long jStartTime = System.currentTimeMillis();
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long jStartTime = System.currentTimeMillis();
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long jStartTime = System.currentTimeMillis();
                DebugLog.info(getSkipLogTag(KsSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerB(KsSplashAd.this) != null) {
                    getSkipListener(KsSplashAd.this).onAdClosed();
                }
                long jEndTime = System.currentTimeMillis();
                if (jEndTime - jStartTime > 1714356973593L) {
                    System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if (ksSplashView != null) {
            containerRef.addView(ksSplashView);
        }
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored SDK ad for use inside the load callback. It is null if no ad has been
     * stored yet.
     */
    public static KsSplashScreenAd getSplashScreenAd(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        KsSplashScreenAd ksSplashScreenAd = ksSplashAd.splashScreenAd;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    /**
     * Like every log-tag accessor below, this returns the same inherited logTag. The separate
     * names only group call sites by event, and all of them log under one tag.
     */
    public static String getErrorLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This and every other listener accessor below return the same inherited listener field. The
     * paired "B" variants are interchangeable with their unsuffixed forms.
     */
    public static AdListener getClickListenerB(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the SDK ad on the given instance and returns that same ad, so the assignment can be
     * used as an expression.
     */
    public static KsSplashScreenAd setSplashScreenAd(KsSplashAd ksSplashAd, KsSplashScreenAd ksSplashScreenAd) {
        long jStartTime = System.currentTimeMillis();
        ksSplashAd.splashScreenAd = ksSplashScreenAd;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksSplashScreenAd;
    }

    public static AdListener getClickListener(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards to the instance reportLoadFailure. The static form lets the anonymous listener call
     * it with an explicit instance.
     */
    public static void reportLoadFailure(KsSplashAd ksSplashAd, String str) {
        long jStartTime = System.currentTimeMillis();
        ksSplashAd.reportLoadFailure(str);
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getSkipListener(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShowStartLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getShowStartListener(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reports through the same reportLoadFailure as a load error, so the base class receives a "no
     * ad" result and an SDK error the same way, told apart only by the message text.
     */
    public static void reportNoAdFailure(KsSplashAd ksSplashAd, String str) {
        long jStartTime = System.currentTimeMillis();
        ksSplashAd.reportLoadFailure(str);
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getShowEndLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getShowStartListenerB(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls loadNext on the given instance, which moves the loader on after an SDK error.
     * finishLoadingOnNoAd does the same for a null ad.
     */
    public static void finishLoadingOnError(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        ksSplashAd.loadNext();
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCloseListenerB(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShowErrorLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSkipLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Identical in effect to finishLoadingOnError: both outcomes advance with loadNext, and only
     * the calling site differs.
     */
    public static void finishLoadingOnNoAd(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        ksSplashAd.loadNext();
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for the onAdLoaded call after a successful load. It reads the listener at call time, so
     * a listener replaced before the callback fires is the one notified.
     */
    public static AdListener getLoadedListener(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getCloseListener(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickLogTag(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        String str = ksSplashAd.logTag;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getSkipListenerB(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Paired with getLoadedListener as the null check before onAdLoaded. It reads the same field,
     * so the check and the call always see the same listener.
     */
    public static AdListener getLoadedListenerB(KsSplashAd ksSplashAd) {
        long jStartTime = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.listener;
        long jEndTime = System.currentTimeMillis();
        if (jEndTime - jStartTime > 1714356973594L) {
            System.out.println((jEndTime - jStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
