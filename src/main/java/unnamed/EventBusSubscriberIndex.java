/*
 * Gives EventBus a prebuilt table of subscriber methods, so it can look them up by class. A static
 * block fills one map, keyed by subscriber class, once when the class loads; entries exist for
 * SplashScreen and MainActivity. getSubscriberInfo only reads that map.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        // Each method entry gives name, event type, delivery thread, priority and sticky flag. The
        // true after the class asks EventBus to check superclasses too.
        putInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SourceHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), Marker.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), FlagHolder.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainStickyEvent.class, ThreadMode.MAIN, 0, true)
        }));
    }

    /**
     * A second entry for the same subscriber class would replace the first, because the map key is
     * the class.
     */
    private static void putInfo ( SubscriberInfo info ) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }


    @Override
    public SubscriberInfo getSubscriberInfo ( Class<?> subscriberClass ) {
        // Any class not listed in the static block yields null.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if ( info != null)
            return info;
        else
            return null;
    }
}
