/*
 * Contract for reporting a load failure as a single string message.
 */
package unnamed;

public interface ErrorListener {
    void onLoadedError(String str);
}
