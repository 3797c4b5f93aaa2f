/*
 * A callback with no arguments, run when some work is done.
 */
package unnamed;

public interface AdCallback3 {
    void onDone();
}
