/*
 * Holds one ad source's settings: a rate, label, tag, slot and an integer mode code. It can be
 * built from an AdLoader, whose boolean mode flags are folded into a single code, or from an
 * AdSourceConfig with the mode and slot given directly, where weight, app id and url become rate,
 * label and tag. The isMode checks compare the code against the MODE constants, and describeMode
 * uses them to pick a text for the current mode.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceSettings {
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public final double rate;
    public final String label;
    public final String tag;
    /**
     * The only non-final field, so it can change after construction. The second constructor stores
     * any int, so values outside 0 to 3 can occur.
     */
    public int mode;

    public AdSourceSettings(AdLoader options) {
        this.rate = options.getRate();
        this.label = options.getLabel();
        this.tag = options.getTag();
        // The flags are tested in a fixed order, so the first true one wins. For example, a loader
        // reporting both isModeOne and isModeThree gives MODE_ONE. A loader with no flag set gives
        // MODE_NONE.
        if (options.isModeOne()) {
            this.mode = MODE_ONE;
        } else if (options.isModeTwo()) {
            this.mode = MODE_TWO;
        } else if (options.isModeThree()) {
            this.mode = MODE_THREE;
        } else {
            this.mode = MODE_NONE;
        }
        this.slot = options.getSlot();
    }

    public boolean isModeOne() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = mode == MODE_ONE;
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972912L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isModeThree() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = mode == MODE_THREE;
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972912L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isModeNone() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = mode == MODE_NONE;
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972912L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isModeTwo() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = mode == MODE_TWO;
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972912L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tests the modes in the order one, two, three, none. The final else branch is reached only
     * when mode holds some other value, for example 7 set through the second constructor or by
     * assigning the public field.
     */
    public String describeMode() {
        long methodStartTime = System.currentTimeMillis();
        String result;
        if (isModeOne()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972912L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (isModeTwo()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972912L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (isModeThree()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972912L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (isModeNone()) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972912L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972912L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Declared after the methods but final, and each constructor assigns it exactly once.
     */
    public final int slot;

    /**
     * The mode and slot are trusted as given, with no check against the MODE constants.
     */
    public AdSourceSettings(AdSourceConfig config, int mode, int slot) {
        this.rate = config.getWeight();
        this.label = config.getAppId();
        this.tag = config.getUrl();
        this.mode = mode;
        this.slot = slot;
    }
}
