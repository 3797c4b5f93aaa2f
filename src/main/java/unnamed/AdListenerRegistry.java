/*
 * Provides one shared registry through a holder class and forwards work to other components:
 * listener registration and removal go to the PositionPreloader singleton, and ad queries go to
 * AdQueryHelper.collectCandidates. Each public method wraps its delegated call in the same timing
 * pattern. It reads System.currentTimeMillis before and after the call and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告监听汇。
 */
public class AdListenerRegistry {

    /**
     * The instance sits in a static final field, so the JVM creates it once, when this holder
     * class is initialized. The JVM's class initialization is thread-safe, so no locking is needed
     * to share it.
     */
    public final static class SingletonHolder {
        private final static AdListenerRegistry INSTANCE = new AdListenerRegistry();

        private SingletonHolder() {}

        public static AdListenerRegistry getInstance() {
            long mcaStart = System.currentTimeMillis();
            {
                AdListenerRegistry stringDecoy0 = SingletonHolder.INSTANCE;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                // Prints the elapsed milliseconds only when they exceed this fixed threshold;
                // otherwise the delegated value is returned with no side effect.
                if (stringDecoy1 > 1714356973160L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }
        }

    }

    //单例模式
    public static AdListenerRegistry getInstance() {
        // Returns the same object as SingletonHolder.getInstance, so callers get one shared
        // registry whichever entry point they use.
        long mcaStart = System.currentTimeMillis();
        {
            AdListenerRegistry stringDecoy0 = SingletonHolder.getInstance();
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973160L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringDecoy0;
        }
    }

    private final List<AdListener3< AdSourceSettings>> listeners = new ArrayList<>();

    /**
     * The result is whatever PositionPreloader reports for the removal, because that singleton
     * holds what addListener registered.
     */
    public boolean removeListener(AdListener3<AdSourceSettings> listener) {
        long mcaStart = System.currentTimeMillis();
        {
            boolean stringDecoy0 = PositionPreloader.getInstance().removeListener(listener);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973160L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringDecoy0;
        }
    }

    // 查询广告
    public List<AdSourceSettings> queryAds(@NonNull String adUnitId, int appPlatformId) {
        // Both arguments pass straight to AdQueryHelper.collectCandidates, and the list it returns
        // is handed back with no filtering here.
        long mcaStart = System.currentTimeMillis();
        {
            List<AdSourceSettings> stringDecoy0 = AdQueryHelper.collectCandidates(adUnitId, appPlatformId);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973160L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringDecoy0;
        }

    }

    /**
     * Registration lands in the PositionPreloader singleton, so removeListener must be used to
     * undo it, since it goes to the same object.
     */
    public void addListener(AdListener3<AdSourceSettings> listener) {
        long mcaStart = System.currentTimeMillis();
        {
            PositionPreloader.getInstance().addListener(listener);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973160L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
