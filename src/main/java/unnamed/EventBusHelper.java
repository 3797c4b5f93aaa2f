/*
 * Thin static wrappers around the default EventBus instance: integer events are wrapped in
 * IntEvent before posting, and objects are registered or unregistered as subscribers.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Hỗ trợ sự kiện EventBus.
 */
public class EventBusHelper {


    /**
     * Subscribers receive an IntEvent carrying this value, not the raw int.
     */
    public static void postEvent(int event) {
        final long timeStart = System.currentTimeMillis();
        EventBus.getDefault().post(new IntEvent(event));

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973695L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void unregister2(Object object) {
        final long timeStart = System.currentTimeMillis();
        EventBus.getDefault().unregister(object);

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973695L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void register2(Object object) {
        final long timeStart = System.currentTimeMillis();
        EventBus.getDefault().register(object);

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973695L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
