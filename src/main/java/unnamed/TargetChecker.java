/*
 * Wraps one AdConfigResponse2 and reports whether its adReqFreqConfigDto has
 * highPriceUnshowRecycleStatus equal to 1, returning false when either object is null.
 */
package unnamed;

public class TargetChecker {
    private final AdConfigResponse2 target;
    public TargetChecker(AdConfigResponse2 target) {
        this.target = target;
    }
    public boolean isTargetReady() {
        long enter = System.currentTimeMillis();
        // Short-circuit order matters: each null check runs before the dereference after it, so a
        // missing response or config gives false instead of an exception.
        boolean result = getTarget() != null && (
                getTarget().adReqFreqConfigDto != null && getTarget().adReqFreqConfigDto.highPriceUnshowRecycleStatus == 1);
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973159L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
    public AdConfigResponse2 getTarget() {
        long enter = System.currentTimeMillis();
        AdConfigResponse2 result = target;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973159L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
