/*
 * Callback that reports whether an operation succeeded, together with a string.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(boolean success, String content);
}
