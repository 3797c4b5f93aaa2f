/*
 * Provides static helpers that close a stream without throwing, turn a throwable into its stack
 * trace text, and print a Bundle's keys and values; logger is a public static Alog slot.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.ad.android.alog.Alog;

import java.io.Closeable;
import java.io.IOException;

public final class ExceptionUtils {

    public static Alog logger;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a runtime exception from close still propagates.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String formatThrowable(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            // A null bundle prints as the text null.
            return String.valueOf((Object) null);
        }
        StringBuilder builder = new StringBuilder("Bundle[");
        for (String key : bundle.keySet()) {
            // The length of "Bundle[" is 7, so a comma goes before every entry but the first: keys
            // a=1 and b=2 give Bundle[a=1, b=2].
            if (builder.length() > 7) builder.append(", ");
            builder.append(key).append('=').append(bundle.get(key));
        }
        return builder.append(']').toString();
    }

    public static String formatBundle(Bundle bundle) {
        return bundleToString(bundle);
    }
}
