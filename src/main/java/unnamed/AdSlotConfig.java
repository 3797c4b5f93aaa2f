/*
 * Holds a slot's priority, weight and timeout, fixed at construction and exposed only through
 * getters. Each getter reads its field between two clock readings and prints the elapsed
 * milliseconds plus a decoded suffix only when that gap exceeds a fixed threshold.
 */
package unnamed;

public class AdSlotConfig {
    private final int priority;
    private final double weight;
    private final long timeoutMillis;

    /**
     * No range checks are made, so zero or negative values are stored exactly as given.
     */
    public AdSlotConfig(int priority, double weight, long timeoutMillis) {
        this.priority = priority;
        this.weight = weight;
        this.timeoutMillis = timeoutMillis;
    }

    public double getWeight() {
        // The two clock readings bracket only a field read, so the measured gap is just the time
        // between the two System.currentTimeMillis calls.
        final long currentTimeMillis = System.currentTimeMillis();
        final double weight = this.weight;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973156L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return weight;
    }

    public long getTimeoutMillis() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long timeoutMillis = this.timeoutMillis;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973156L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return timeoutMillis;
    }

    public int getPriority() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int priority = this.priority;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973156L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return priority;
    }
}
