/*
 * Single-method callback that receives two boolean values.
 */
package unnamed;

public interface FlagCallback {
    void onStateChanged(boolean state, boolean reason);
}
