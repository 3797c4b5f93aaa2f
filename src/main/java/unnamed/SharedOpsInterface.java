/*
 * Set-up with a context, plus a permission check answered through a Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface SharedOpsInterface extends ApplicationProvider {

    void initialize(Context context);

    void checkPermission(Callback2<Boolean> callback);
}
