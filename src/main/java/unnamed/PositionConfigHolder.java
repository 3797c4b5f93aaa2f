/*
 * Holds an enabled flag and one PositionConfigBean. Every non-null bean returned by
 * getPositionConfig has had setUsePresetCache(true) called on it just before, while
 * setPositionConfig stores its argument unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    /**
     * Public field, read and written directly with no accessor.
     */
    public boolean enabled;
    private PositionConfigBean positionConfig;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long startTime = System.currentTimeMillis();
        if (this.positionConfig != null) {
            // The stored reference is changed in place on each read, so whoever passed the bean to
            // setPositionConfig sees the flag change too.
            this.positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean it = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972935L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
