package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    private ViewState adCallback;

    private TextHolder2 adConfig;

    private AdListener adCallback2;

    private Context appContext;

    private final String adPosId;

    private String logTag;

    private final String sourcePosId;

    private final Handler mainHandler;

    private List<AdStateListener> loadListeners = new CopyOnWriteArrayList<>();

    private String label;

    private long timestamp;

    public String positionId;

    public volatile boolean stopped;

    private static final int FLAG_BIT_1 = 1;

    private static final int FLAG_BIT_2 = 1 << 1;

    private static final int FLAG_BIT_4 = 1 << 2;

    private static final int FLAG_BIT_8 = 1 << 3;

    private static final int FLAG_BIT_32 = 1 << 5;

    private static final int FLAG_BIT_256 = 1 << 8;

    @Deprecated
    public final static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AtomicBoolean canLoad;

    private final CompositeAdListener adCallback3;

    private int loadCount;

    public String getLoadCountText() {
        final long s = System.currentTimeMillis();
        var result = String.valueOf(loadCount);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionName() {
        final long s = System.currentTimeMillis();
        var result = positionId;
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isShowing() {
        final long s = System.currentTimeMillis();
        var result = hasFlag(FLAG_BIT_2);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private StringBuilder logBuffer;

    public String appendLog(String log) {
        final long s = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            var result = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973143L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log);
        logBuffer.append("\n");
        var result = logBuffer.toString();
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isClosed() {
        final long s = System.currentTimeMillis();
        var result = hasFlag(FLAG_BIT_32);
        final long e = System.currentTimeMillis();
        final long d = e - s;
        if (d > 1714356973143L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadController2(Context context, @NonNull TextHolder2 config, ViewState viewState) {
        this(context, config, viewState, null);
    }

    public AdLoadController2(Context context, @NonNull TextHolder2 config, ViewState viewState, AdStateListener listener) {
        appContext = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A registered id keeps its original value and loads under the id it resolves to
        if (PositionIdRegistry.getInstance().isRegistered(config.getAdPositionId())) {
            String id = sourcePosId = config.getAdPositionId();
            adPosId = PositionIdRegistry.getInstance().resolve(id);
        } else {
            sourcePosId = null;
            adPosId = config.getAdPositionId();
        }
        adCallback = viewState;
        addLoadListener(listener);
        adConfig = config;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId;
        canLoad = new AtomicBoolean(false);
        adCallback3 = new CompositeAdListener(adPosId);
        stopped = false;
    }

    public static final class AdStatsReporter {

        private final AdLoadController2 owner;

        public AdStatsReporter(AdLoadController2 owner) {
            this.owner = owner;
        }

        public void updateStats(double some1, String some2, String some3) {
            final long s = System.currentTimeMillis();
            Settings4 some2c = owner.getOrCreateState(some3).getConfig();
            if (some2c != null) {
                some2c.setWeight3(some1);
                some2c.setRatio2(some1);
                some2c.setAuthor(some2);
                some2c.setHost(some2);
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(PlaceLookup.Place listener) {
            final long s = System.currentTimeMillis();
            getAdDispatcher(owner).addPlace(listener);
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void pauseLoading() {
            final long s = System.currentTimeMillis();
            getAdDispatcher(owner).markWithoutAds();
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resumeLoading() {
            final long s = System.currentTimeMillis();
            getAdDispatcher(owner).markWithAds();
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            final long s = System.currentTimeMillis();
            var result = isRequestPending(owner);
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973141L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static class AdLogListener implements ConfigCallback2 {

        private final String posName;

        private final AdLoadController2 owner;

        public AdLogListener(AdLoadController2 owner, String someHint) {
            posName = someHint;
            this.owner = owner;
        }

        private void notifyBeanFailure(PositionConfigBean authD) {
            final long s = System.currentTimeMillis();
            owner.appendLog(authD.getAdPosName());
            if (getEventListener(owner) != null) {
                getEventListener(owner).onAdFailed(authD.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void notifyFailure(String message) {
            final long s = System.currentTimeMillis();
            owner.appendLog(message);
            if (getEventListener(owner) != null) {
                getEventListener(owner).onAdFailed(message);
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void failLoad() {
            final long s = System.currentTimeMillis();
            if (owner.isFlag4Set()) {
                DebugLog.info(getPositionKey(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(posName);
            }
            if (getEventListener(owner) != null) {
                getEventListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long e = System.currentTimeMillis();
            final long d = e - s;
            if (d > 1714356973142L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
