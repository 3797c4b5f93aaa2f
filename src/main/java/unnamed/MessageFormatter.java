/*
 * A null format yields "", and no args return the format unformatted, so "%d" stays literal.
 * Locale.US fixes number formatting. toKey maps null to "".
 */
package unnamed;

import java.util.Locale;

public final class MessageFormatter {

    public static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static String formatName(String name) {
        return name + "-";
    }

    public static String toKey(String text) {
        return text == null ? "" : text;
    }
}
