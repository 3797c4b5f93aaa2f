/*
 * Operations for installing and downloading an update, on top of ApplicationProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface UpdateDialogHandler extends ApplicationProvider {

    void installApk(Context context, String apkPath);

    void downloadApk(Activity activity, String alipayInfo, String authInfo, PayCallback callback);

    default void startSign(Context context, String signUrl) {
        // By default the URL goes to installApk unchanged; implementers may override startSign.
        installApk(context, signUrl);
    }
}
