package unnamed;

import android.util.Log;

public class DebugLog {
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static void logIf(String msg, boolean debug) {
    if (debug) {
      d(msg);
    }

  }

  public static void d(String message) {
    Log.d(TAG, message);
  }
}
