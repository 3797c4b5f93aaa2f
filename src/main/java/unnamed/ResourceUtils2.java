/*
 * Two resource helpers: one conditionally appends a suffix to a resource name, and one loads a
 * drawable with its bounds already set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {
    public static String appendSuffix(String resName) {
        // The suffix is appended only when the name contains the first decoded marker and neither
        // of the other two; otherwise the name is returned unchanged. A null name throws
        // NullPointerException.
        if (resName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !resName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !resName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            resName += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return resName;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds are set to the intrinsic size so the drawable can be drawn without a later
        // setBounds call.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
