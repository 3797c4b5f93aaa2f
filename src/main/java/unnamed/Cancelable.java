/*
 * Callback contract with two hooks, one for normal completion and one for cancellation.
 */
package unnamed;

public interface Cancelable {

    void onFinish();

    void cancel();
}
