/*
 * Loads one Kuaishou native ad through KsAdSDK, wraps the first returned ad in a KuaishouNativeAd
 * presenter and stores that presenter as the loader's ad object. onLoadFinished hands
 * loadNativeAd2 to runWhenSdkReady. On an SDK error or an empty result, the callbacks call
 * loadNext and then reportLoadFailure. On success they set nativeAd, apply its media extra info,
 * set adObject and notify the listener. getAdInfo reads an AdInfo out of the loaded KsNativeAd, so
 * it depends on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends BaseAdLoader {

    /**
     * Set only in onNativeAdLoad or setNativeAd, and never cleared here. Until a load succeeds it
     * is null, and getAdInfo would then throw a NullPointerException.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewState viewState, String positionKey) {
        super(context, controller, item, listener, viewState, positionKey); // 调用父类构造器
    }

    /**
     * Looks up a declared field of the concrete KsNativeAd class by name and casts its value to
     * AdInfo. It throws NoSuchFieldException if that class lacks the field, and ClassCastException
     * if the value is not an AdInfo.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取 SDK 内部的广告信息
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField also returns private fields, and reading one without
        // setAccessible(true) throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdInfo info = (AdInfo) declaredField.get(nativeAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Does not request an ad itself; when loadNativeAd2 actually runs is left to the inherited
     * runWhenSdkReady.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> loadNativeAd2());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, so this loader never refuses a bid; the timing code around the
     * return does not affect the result.
     */
    @Override
    public boolean checkBidAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the request from the inherited buildSceneBuilder. The outcome arrives through the
     * listener callbacks below rather than being returned from this method.
     */
    private void loadNativeAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs under this loader's position key before falling back.
                DebugLog.info(getPositionKey(KsNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // loadNext is called before the failure is reported. The reported text starts with
                // the SDK error code, so code 40003 gives a message beginning "40003", followed by
                // the SDK message s.
                releaseOnError(KsNativeAdLoader.this);
                reportError(KsNativeAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973590L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Null, empty and a null first element take the same failure path, so list.get(0)
                // is never stored as null. Any ads after the first are ignored.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    releaseOnEmpty(KsNativeAdLoader.this);
                    reportFailure(KsNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // nativeAd must be assigned before the presenter is built, because getNativeAd
                    // reads it back on the next lines.
                    nativeAd = list.get(0);
                    // The media extra info of the chosen ad is applied before the presenter exists
                    // or any listener is told of the load.
                    applyExtraData(nativeAd.getMediaExtraInfo());

                    // The presenter gets the same listener object the loader holds.
                    BaseAdPresenter ksNativeAd = new KuaishouNativeAd(getNativeAd(KsNativeAdLoader.this), getListenerForAd(KsNativeAdLoader.this));
                    setAdData(KsNativeAdLoader.this, ksNativeAd);

                    // The check goes through getAdListener and the call through getLoadListener,
                    // but both return the same listener field, so the check covers the call.
                    if (getAdListener(KsNativeAdLoader.this) != null) {
                        getLoadListener(KsNativeAdLoader.this).onAdLoaded();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973590L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callbacks above reach positionKey, listener, nativeAd and adObject through these static
     * helpers, and also the inherited loadNext and reportLoadFailure. Each helper takes the loader
     * explicitly and adds nothing but timing code.
     */
    public static String getPositionKey(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = ksNativeAdLoader.positionKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same effect as reportError: both only forward the message to reportLoadFailure.
     */
    public static void reportFailure(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.reportLoadFailure(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getLoadListener(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as releaseOnError: both only call loadNext.
     */
    public static void releaseOnEmpty(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(KsNativeAdLoader ksNativeAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.reportLoadFailure(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getListenerForAd(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void releaseOnError(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsNativeAd getNativeAd(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd nativeAd = ksNativeAdLoader.nativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Overwrites any earlier adObject and returns its argument unchanged.
     */
    public static BaseAdPresenter setAdData(KsNativeAdLoader ksNativeAdLoader, BaseAdPresenter ksNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.adObject = ksNativeAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Replaces nativeAd directly and skips the media extra info and presenter creation that
     * onNativeAdLoad performs.
     */
    public static KsNativeAd setNativeAd(KsNativeAdLoader ksNativeAdLoader, KsNativeAd nav) {
        long currentTimeMillis = System.currentTimeMillis();
        ksNativeAdLoader.nativeAd = nav;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nav;
    }

    public static AdListener getAdListener(KsNativeAdLoader ksNativeAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ksNativeAdLoader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only delegates to the superclass; nativeAd and adObject keep their values here.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityDestroyed(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973591L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
