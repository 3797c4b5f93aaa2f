package unnamed;

import android.content.Context;

/** The last handler of a dispatched action: one that no other handler took is logged and refused. */
public final class AdLoaderFilterChain {
    private AdLoaderFilterChain() {
    }

    public static boolean isAllowed(Context context, String response) {
        DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        return false;
    }
}
