/*
 * Declares an abstract handler taking a context, request string and AdCallback2 callback.
 */
package unnamed;

import android.content.Context;

public abstract class AdLoaderFactory4 {

    public abstract void handleRequest(Context ctx, String request, AdCallback2 callback);
}
