/*
 * A callback with a no-argument success signal and an error that carries a message string.
 */
package unnamed;

public interface ResultCallback4 {
    void onSuccess();

    void onError(String str);
}
