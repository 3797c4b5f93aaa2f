/*
 * Callback that reports an int, a double and a long together.
 */
package unnamed;

public interface ValueListener {

    void report(int i, double v, long l);
}
