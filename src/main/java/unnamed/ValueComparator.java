/*
 * Orders AdSourceSettings by their rate field and hands the numeric comparison to the inherited
 * compareDouble. The compare method is the raw Comparator entry point and casts both arguments, so
 * any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        long startTime = System.currentTimeMillis();
        int compareResult = compareValues((AdSourceSettings) paramObject1, (AdSourceSettings) paramObject2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972912L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareResult;
    }

    public int compareValues(AdSourceSettings paramAdSource1, AdSourceSettings paramAdSource2) {
        long startTime2 = System.currentTimeMillis();
        double d1 = paramAdSource1.rate;
        double d2 = paramAdSource2.rate;
        // The same instance returns 0 without calling compareDouble. Because both rates are read
        // first, a null argument throws NullPointerException even when both arguments are the same
        // null.
        if (paramAdSource1 == paramAdSource2) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1714356972912L) {
                System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compareResult2 = compareDouble(d1, d2);
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime2 > 1714356972912L) {
            System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareResult2;
    }
}
