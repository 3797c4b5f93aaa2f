/*
 * Wraps a Baidu CpuAdView content feed in a FrameLayout and relays its events to the host.
 * createView builds the container and calls loadAd, which builds the CpuAdView from the
 * CpuAdRequestBuilder's source id, channel id and request parameters, starts a data request and
 * adds the view to the container. The status listener turns SDK events into LoadingStateListener
 * changes, reports them through StatsReporter and ClickTracker with the builder's content config,
 * and then passes each one to the AdContentListener from getSlotConfig. The needsRefresh flag adds
 * one extra report per load. The lifecycle methods act only after createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * 百度信息流封装
 */
public final class BaiduCpuAdWrapper implements LoadingView {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 百度信息流控件 */
    private CpuAdView cpuAdView;
    /** 信息流请求参数 */
    private final CpuAdRequestBuilder adParams;
    /** 百度信息流容器 */
    private FrameLayout container;
    /** 加载Listener */
    private LoadingStateListener loadingListener;
    /** 是否需要刷新一下 */
    private boolean needsRefresh;

    /**
     * The builder must be non-null. loadAd reads its source id, channel id and request parameters,
     * and every listener callback reads its content and slot config, so a null builder fails as
     * soon as createView runs.
     */
    public BaiduCpuAdWrapper(CpuAdRequestBuilder adParams) {
        this.adParams = adParams;
    }

    /**
     * Static accessor that the anonymous listener uses to reach the builder. It reads the field on
     * every call, so each callback sees the same builder that was given to the constructor.
     */
    public static CpuAdRequestBuilder getAdParams(BaiduCpuAdWrapper wrapper) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        CpuAdRequestBuilder params = wrapper.adParams;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Creates a new CpuAdView on each call and overwrites the field, so pause, resume, reloadAd
     * and destroy act only on the most recent view. needsRefresh is set before the request starts,
     * so the first content impression of this load sends one extra report.
     */
    private void loadAd(Context context) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        needsRefresh = true;
        // Each callback reads the loading listener and the slot listener at the time it fires, not
        // when this object is built. setLoading and the builder's slot config can therefore be set
        // after createView and still take effect for later events.
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String msg) {
                long startTimestampMs = System.currentTimeMillis();
                // <editor-fold defaultstate="collapsed" desc="BODY">
                LogUtil2.errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A load failure moves the host's loading state to error with code 0 before the
                // slot listener is told. If no loading listener is set, only the slot listener
                // hears of it.
                if (getLoadingListener(BaiduCpuAdWrapper.this) != null) {
                    getLoadingListener(BaiduCpuAdWrapper.this).changeError(0);
                }
                // Null-checked in every callback, because a builder without a slot config is
                // allowed and the SDK events are then only logged and reported.
                AdContentListener contentListener = getAdParams(BaiduCpuAdWrapper.this).getSlotConfig();
                if (contentListener != null) {
                    contentListener.loadDataError(msg);
                }
                // </editor-fold>
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTimestampMs = System.currentTimeMillis();
                // <editor-fold defaultstate="collapsed" desc="BODY">
                LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An ad click is tracked with the content config but sends no StatsReporter event,
                // unlike a content click.
                ClickTracker.track(getAdParams(BaiduCpuAdWrapper.this).getContentConfig());
                AdContentListener contentListener = getAdParams(BaiduCpuAdWrapper.this).getSlotConfig();
                if (contentListener != null) {
                    contentListener.onAdClick();
                }
                // </editor-fold>
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String msg) {
                long startTimestampMs = System.currentTimeMillis();
                // <editor-fold defaultstate="collapsed" desc="BODY">
                if (getLoadingListener(BaiduCpuAdWrapper.this) != null) {
                    // An ad impression sets the same loading state as a content impression, so the
                    // host leaves its loading view on whichever kind of item shows first.
                    getLoadingListener(BaiduCpuAdWrapper.this).changeLoading(4);
                }
                LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                AdContentListener contentListener = getAdParams(BaiduCpuAdWrapper.this).getSlotConfig();
                if (contentListener != null) {
                    contentListener.onAdImpression(msg);
                }
                // </editor-fold>
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long startTimestampMs = System.currentTimeMillis();
                // <editor-fold defaultstate="collapsed" desc="BODY">
                LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends one StatsReporter event and one ClickTracker entry, both
                // built from the content config, and then informs the slot listener.
                StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).report(getAdParams(BaiduCpuAdWrapper.this).getContentConfig()).send();
                ClickTracker.track(getAdParams(BaiduCpuAdWrapper.this).getContentConfig());
                AdContentListener contentListener = getAdParams(BaiduCpuAdWrapper.this).getSlotConfig();
                if (contentListener != null) {
                    contentListener.onContentClick();
                }
                // </editor-fold>
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String msg) {
                long startTimestampMs = System.currentTimeMillis();
                // <editor-fold defaultstate="collapsed" desc="BODY">
                if (getLoadingListener(BaiduCpuAdWrapper.this) != null) {
                    // Moves the host out of its loading state when content is shown. This happens
                    // before the message is parsed, so it occurs even when the count is malformed.
                    getLoadingListener(BaiduCpuAdWrapper.this).changeLoading(4);
                }
                LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The SDK's message is read as the number of items shown. If it is null or not
                // numeric, parseInt throws, the exception is swallowed, and the count stays at 1.
                // A value of 0 or a negative number makes the loop below send nothing.
                int realCount = 1;
                try {
                    realCount = Integer.parseInt(msg);
                } catch (Exception e) {
                }
                // Only the first content impression after loadAd passes here, because the flag is
                // cleared right after the report. For example, a first message of "3" sends 1 + 3
                // = 4 reports, and a later message of "2" sends only 2.
                if (isNeedsRefresh(BaiduCpuAdWrapper.this)) {
                    StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).report(getAdParams(BaiduCpuAdWrapper.this).getContentConfig()).send();
                    setNeedsRefresh(BaiduCpuAdWrapper.this, false);
                }
                // Sends one report per item shown, using the same content config each time.
                for (int i = 0; i < realCount; i++) {
                    StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).report(getAdParams(BaiduCpuAdWrapper.this).getContentConfig()).send();
                }
                AdContentListener contentListener = getAdParams(BaiduCpuAdWrapper.this).getSlotConfig();
                if (contentListener != null) {
                    contentListener.onContentImpression(msg);
                }
                // </editor-fold>
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                // Leaving the landing page is not passed to either listener. Only the timing check
                // runs.
                long startTimestampMs = System.currentTimeMillis();
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // The landing-page content status map is ignored and is not forwarded to the slot
                // listener.
                long startTimestampMs = System.currentTimeMillis();
                long endTimestampMs = System.currentTimeMillis();
                if (endTimestampMs - startTimestampMs > 1714356978660L) {
                    System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The request parameters are built from the builder at this point, so changes made to the
        // builder after createView affect only a new createView, not reloadAd.
        cpuAdView = new CpuAdView(context, adParams.getSourceId(), adParams.getChannelId(), adParams.buildWebAdRequestParam(), listener);
        cpuAdView.requestData();
        // Data is requested before the view is attached, and results arrive through the listener
        // above. createView always assigns the container first, so on that path the view is always
        // added.
        if (container != null) {
            container.addView(cpuAdView);
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value passed in, not the value that was there before. Called from the
     * content-impression callback to clear the flag.
     */
    public static boolean setNeedsRefresh(BaiduCpuAdWrapper wrapper, boolean needsRefresh) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        wrapper.needsRefresh = needsRefresh;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needsRefresh;
    }

    /**
     * Lets the listener read the private flag. It is true from loadAd until the first content
     * impression.
     */
    public static boolean isNeedsRefresh(BaiduCpuAdWrapper wrapper) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        boolean refresh = wrapper.needsRefresh;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refresh;
    }

    /**
     * May return null until setLoading is called, so every caller null-checks the result.
     */
    public static LoadingStateListener getLoadingListener(BaiduCpuAdWrapper wrapper) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        LoadingStateListener listener = wrapper.loadingListener;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Does nothing until createView has created the view. Otherwise it passes the host's pause to
     * the SDK view.
     */
    public void pause() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the host's resume to the SDK view; has no effect before createView.
     */
    public void resume() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before createView. After another createView it returns the newest view.
     */
    public CpuAdView getCpuAdView() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        CpuAdView view = cpuAdView;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Requests data again on the existing view without resetting needsRefresh, so a reload does
     * not send the extra first-impression report.
     */
    public void reloadAd() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no view exists. Otherwise it returns the SDK's answer, so the host should
     * handle back itself only when this is false.
     */
    public boolean onBackKeyDown(int keyCode, KeyEvent event) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        boolean canGoBack = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canGoBack;
    }

    /**
     * Destroys only the current view and leaves the fields set, so getCpuAdView still returns it
     * afterwards.
     */
    public void destroy() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The one entry point that builds the view: a new container each call, filled by loadAd. The
     * returned container is what the host adds to its layout.
     */
    public View createView(Context context) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        container = new FrameLayout(context);
        loadAd(context);
        FrameLayout createdContainer = container;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdContainer;
    }

    /**
     * Only stores the listener. Callbacks read it when they fire, so calling this before or after
     * createView makes no difference to later events.
     */
    @Override
    public void setLoading(LoadingStateListener loadingListener) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        this.loadingListener = loadingListener;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978660L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
