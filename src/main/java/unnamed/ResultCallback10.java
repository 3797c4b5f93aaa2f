/*
 * Single-method callback that is handed a ContentRecord through onResult.
 */
package unnamed;

public interface ResultCallback10 {
    void onResult(ContentRecord bridge);
}
