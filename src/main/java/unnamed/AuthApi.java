/*
 * Extends UpdateDialogHandler with a showUpdateDialog that reports its outcome to an AuthCallback.
 */
package unnamed;

import android.app.Activity;

public interface AuthApi extends UpdateDialogHandler {

    void showUpdateDialog(Activity activity, boolean updateVersion, AuthCallback callback);
}
