/*
 * Keeps the set of version strings the user chose to ignore, in private SharedPreferences whose
 * file name and key come from StringDecoder.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class IgnoreVersionStore {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    private static String key() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Set<String> getIgnoredVersions() {
        // Copied into a new HashSet because the set that SharedPreferences returns must not be
        // changed; a missing key gives an empty set.
        return new HashSet<>(prefs().getStringSet(key(), new HashSet<>()));
    }

    public static void addIgnoredVersion(Object version) {
        Set<String> versions = getIgnoredVersions();
        // A version already in the set leaves it unchanged, and apply writes to disk in the
        // background.
        versions.add(String.valueOf(version));
        prefs().edit().putStringSet(key(), versions).apply();
    }
}
