/*
 * Holds one ad slot: its id is fixed at construction, while the dispatcher and ecpm are public
 * fields callers assign afterwards.
 */
package unnamed;

public class AdSlot2 {
    public static final String TYPE_INTERSTITIAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_REWARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_SPLASH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_BANNER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String slotId;
    public BaseAdDispatcher config;
    public double ecpm;
    public AdSlot2(String slotId) {
        this.slotId = slotId;
    }
}
