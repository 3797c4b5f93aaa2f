/*
 * Compares two doubles for a descending order but never returns 0: o1 greater than o2 gives -1,
 * and every other case, including equality and NaN on either side, gives 1. For example,
 * compareDouble(2.0, 1.0) is -1 and compareDouble(1.0, 1.0) is 1.
 */
package unnamed;

public class DoubleComparator {
    public int compareDouble(double o1, double o2) {
        long startTime = System.currentTimeMillis();
        int result = 1;
        if (o1 == o2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972911L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (o1 > o2) {
            result = -1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972911L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
