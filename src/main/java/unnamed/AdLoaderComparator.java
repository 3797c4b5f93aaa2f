/*
 * Wraps an AdLoader so that loaders can be ordered by eCPM through Comparable, with higher eCPM
 * placed first in natural ascending order. It also builds a one-line text summary of the loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderComparator implements Comparable {
    /**
     * compareEcpm compares this reference by identity, not with equals.
     */
    public final AdLoader loader;
    public AdLoaderComparator(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        // Throws ClassCastException if o is not an AdLoaderComparator.
        int result = compareEcpm((AdLoaderComparator) o);
        if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // higher eCPM sorts first; equal eCPM of different loaders still returns 1
    public int compareEcpm(AdLoaderComparator adDispatcher) {
        long startTime = System.currentTimeMillis();
        // Two wrappers of the same loader instance tie; wrappers of distinct loaders never return
        // 0.
        if (adDispatcher.loader == loader) {
            if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        double currentEcpm = loader.getEcpm();
        double nextEcpm = adDispatcher.loader.getEcpm();

        // For example, eCPM 3.0 against 1.5 returns -1, so the 3.0 loader sorts ahead of the 1.5
        // one.
        if (currentEcpm > nextEcpm) {
            if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }

        if (currentEcpm < nextEcpm) {
            if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }

        if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Reads the position id, source name, ad id, measurement count and status; if
        // getMeasurement() returns null, the getCount call throws NullPointerException.
        var result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMeasurement().getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + "}";
        if ((System.currentTimeMillis() - startTime) > 1714356973112L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
