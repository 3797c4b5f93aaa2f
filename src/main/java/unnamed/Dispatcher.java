/*
 * Runs a dispatch for the given options and reports a boolean outcome through Callback2.onResult.
 */
package unnamed;

public interface Dispatcher {

  void dispatch(Options options, Callback2 callback2);

  interface Callback2 {

    void onResult(boolean result);
  }
}
