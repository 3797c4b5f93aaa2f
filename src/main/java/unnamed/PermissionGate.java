/*
 * A contract to hand a Context to a permission checker, which reports its result through a Boolean
 * callback.
 */
package unnamed;

import android.content.Context;

public abstract interface PermissionGate
{
   public abstract void initialize(Context paramContext);

   public abstract void checkPermission(Callback2<Boolean> paramCallback2);
}
