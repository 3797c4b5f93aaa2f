/*
 * Gives greenrobot EventBus a prebuilt subscriber index, so it can find handler methods for seven
 * UI classes without scanning them by reflection. A static block builds one SimpleSubscriberInfo
 * per class. Each lists its handler methods by decoded name, the event type each takes, and a MAIN
 * thread mode, so all these handlers run on the main thread. getSubscriberInfo answers EventBus
 * lookups by exact class and returns null for any other class, leaving EventBus to find its
 * methods by its other means. Each decoded name must match a method declared on that class taking
 * the listed event type, or EventBus cannot build the subscription.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex2 implements SubscriberInfoIndex {
    /**
     * Filled only during class initialization and read afterwards. The JVM finishes that
     * initialization before other threads can call lookups, so the plain HashMap needs no lock.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_MAP;

    static {
        SUBSCRIBER_INFO_MAP = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to look up superclasses as well. The three play
        // fragments each subscribe to StatusHolder.
        putIndex(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StatusHolder.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), BalanceEventHandler.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StatusHolder.class, ThreadMode.MAIN),
        }));

        // The activity has three handlers, one per event type: start, pause and stop.
        putIndex(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), PlayActivityStartHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), PlayActivityPauseHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), PlayActivityStopHandler.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), MainTabHandler.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), MainPageHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), MainExitHandler.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), StatusHolder.class, ThreadMode.MAIN),
        }));

        // Shares BalanceEventHandler with DramaBalanceView, so both receive each posted balance
        // event.
        putIndex(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), BalanceEventHandler.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class; registering the same class twice would keep only the second
        // info.
        SUBSCRIBER_INFO_MAP.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class match only. A subclass of a listed class gets null here and is resolved by
        // EventBus's own superclass walk.
        SubscriberInfo info = SUBSCRIBER_INFO_MAP.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
