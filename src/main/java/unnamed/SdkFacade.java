/*
 * Static entry points for the ad layer that forward their arguments unchanged to the shared
 * AdStrategyManager instance. Each method times the call in wall-clock milliseconds and prints
 * that duration with a decoded suffix only when it passes a fixed threshold. Only resolveStatus
 * hands back a value, the int from tryAdapters; the other three methods are dispatches whose
 * outcome stays inside the manager. No state is kept here, so the calls can come in any order.
 */
package unnamed;

import java.util.List;

public class SdkFacade {

    /**
     * Both boolean flags go straight to tryAdapters, which decides what they mean, and its result
     * is returned whether or not the timing print fires.
     */
    public static int resolveStatus(String positionId, String adId, String sourceName, boolean includeSource, boolean includeOnly) {
        long startTime = System.currentTimeMillis();

        int tryAdapters = AdStrategyManager.getInstance().tryAdapters(positionId, adId, sourceName, includeSource, includeOnly);

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356973051L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tryAdapters;
    }

    public static void reportEvent(String positionId, String adId, String selectId) {
        long c = System.currentTimeMillis();

        AdStrategyManager.getInstance().dispatchRequest(positionId, adId, selectId);

        long elapsed = System.currentTimeMillis();
        elapsed -= c;
        if (elapsed > 1714356973051L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void submitBatch(int state, int platform, int channel, List<String> adIds) {
        long c = System.currentTimeMillis();

        AdStrategyManager.getInstance().dispatchLoad(state, platform, channel, adIds);

        long elapsed = System.currentTimeMillis();
        elapsed -= c;
        if (elapsed > 1714356973051L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void trackEvent(String adPlusJSId, String componentModelId, String sdkTag, int reportFrom, String todo) {
        long c = System.currentTimeMillis();

        AdStrategyManager.getInstance().dispatchReport(adPlusJSId, componentModelId, sdkTag, reportFrom, todo);

        long elapsed = System.currentTimeMillis();
        elapsed -= c;
        if (elapsed > 1714356973051L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
