/*
 * isEmptyText is true only for null or length 0. isBlank is also true for text made only of
 * whitespace, such as "  ".
 */
package unnamed;

import android.text.TextUtils;

public final class StringChecks {

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }
}
