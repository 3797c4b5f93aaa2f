/*
 * Static string save and load entry points that take a Context. As written, saveString keeps
 * nothing, and loadString returns an empty string whatever was saved.
 */
package unnamed;

import android.content.Context;

public class PrefsHelper {
    public static void saveString(Context context, String data) {
        long time = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356974150L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String loadString(Context context) {
        long time = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356974150L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Callers always receive an empty string here, never null.
        return "";
    }
}
