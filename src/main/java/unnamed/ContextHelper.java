/*
 * Gets the shared DebugManager for the context, calls clear() on it, and returns whatever clear()
 * returns.
 */
package unnamed;

import android.content.Context;

public class ContextHelper {
    public static DebugManager loadAdSdk(Context context) {
        long startTime = System.currentTimeMillis();
        DebugManager result = DebugManager.getInstance(context).clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356974142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
