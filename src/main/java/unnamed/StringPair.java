/*
 * Mutable holder of two strings with plain getters and setters; nothing checks or changes the
 * values passed in.
 */
package unnamed;

public class StringPair {

    /**
     * The constructor overwrites both initializers, so a pair built with null arguments holds
     * null.
     */
    private String first = "";

    private String second = "";

    public StringPair(String t1, String t2) {
        this.first = t1;
        this.second = t2;
    }

    public String getFirst() {
        // Each accessor times itself and prints only when the elapsed milliseconds exceed the
        // fixed constant; otherwise it is a plain read or write.
        long baselineMs = System.currentTimeMillis();
        String result = first;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973180L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFirst(String first) {
        long baselineMs = System.currentTimeMillis();
        this.first = first;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973180L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecond(String second) {
        long baselineMs = System.currentTimeMillis();
        this.second = second;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973180L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSecond() {
        long baselineMs = System.currentTimeMillis();
        String result = second;
        long costMs = System.currentTimeMillis() - baselineMs;
        if (costMs > 1714356973180L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
