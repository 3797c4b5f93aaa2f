/*
 * Holds one bottom ad pool config item, fixed at construction, and hands it back unchanged on each
 * read.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdItemWrapper {

    /**
     * Final, so the wrapped item cannot be swapped later; a null passed to the constructor is
     * stored and returned as null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public BottomAdItemWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem result = this.item;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
