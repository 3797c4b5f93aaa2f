/*
 * Lifecycle callbacks for an ad task, plus an expiry check and a runnable factory.
 */
package unnamed;

public interface AdTaskCallbacks {
  void onLoad();

  void onError();

  void onShow();

  void onClose();

  boolean isExpired();

  Runnable createRunnable();
}
