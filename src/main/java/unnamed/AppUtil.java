/*
 * Review mode holds when the app info provider from ComponentManager reports a review tag that is
 * neither null nor empty, since TextUtils.isEmpty treats both as empty. The context argument is
 * not used.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;

public final class AppUtil {
    private AppUtil() {
    }

    /**
     * 是否处于审核模式
     */
    public static boolean isReviewMode(Context context) {
        return !TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppInfoProvider().getReviewTag());
    }
}
