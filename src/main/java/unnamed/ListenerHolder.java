/*
 * Keeps one process-wide ConnectionListener in a static field. Setting a listener replaces the
 * previous one, clearListener drops it, and hasListener reports whether one is set.
 * setListener(null) has the same effect as clearListener.
 */
package unnamed;

public class ListenerHolder {
  private static ConnectionListener listener;

  public static boolean hasListener() {
    return getListener() != null;
  }

  public static void setListener(ConnectionListener listener) {
    ListenerHolder.listener = listener;
  }

  public static void clearListener() {
    listener = null;
  }

  public static ConnectionListener getListener() {
    return listener;
  }

  public interface ConnectionListener {

    void onConnected(DownloadTask connection);

    void onMessage(DownloadTask connection);

    void onClosed(DownloadTask connection);

    void onFailed(DownloadTask connection);

    void onEvent(int event, boolean bytes, TaskListener connection);
  }
}
