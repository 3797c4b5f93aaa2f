/*
 * Puts the device into a group from 0 to 15 by the last hex digit of its device id, and checks a
 * digits-only rule text against that group. It also holds small string helpers for counting
 * distinct characters and trimming.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class RuleMatcher {

    public static int toCode(char c) {
        // Character.digit takes either case, so 'a' and 'A' both give 10, while a non-hex char
        // such as 'g' gives -1.
        return Character.digit(c, 16);
    }

    /**
     * Counts distinct characters: "aab" gives 2, and an empty id gives 0.
     */
    public static int matchCount(String deviceId) {
        Set<Character> seen = new HashSet<>();
        for (int i = 0; i < deviceId.length(); i++) {
            seen.add(deviceId.charAt(i));
        }
        return seen.size();
    }

    public static int getUserGroup() {
        String deviceId = DeviceInfo3.getDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return -1;
        }
        // An id ending in 'F' gives 15. An empty id, or one ending in a non-hex char, gives -1,
        // which no digits-only rule can equal.
        return toCode(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1)));
    }

    public static boolean isValidGroup(String group) {
        return !TextUtils.isEmpty(group) && TextUtils.isDigitsOnly(group.trim());
    }

    public static boolean matches(String rule) {
        // The rule " 7 " matches an id ending in 7. A digit string too large for an int makes
        // parseInt throw.
        return isValidGroup(rule) && Integer.parseInt(rule.trim()) == getUserGroup();
    }

    public static String format(String deviceNumber) {
        return deviceNumber == null ? "" : deviceNumber.trim();
    }

    public static String parse(String input) {
        return format(input);
    }
}
