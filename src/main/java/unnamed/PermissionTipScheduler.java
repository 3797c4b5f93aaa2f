/*
 * Keeps at most one delayed toast waiting on the main looper. Each schedule first removes the
 * pending tip, and cancelTip removes it without a replacement.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 权限申请弹出后稍等片刻再提示用途；申请有了结果就取消未出的提示
 */
public class PermissionTipScheduler {
    private static final long TIP_DELAY_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingTip;

    public void scheduleTip(final String tipText) {
        // An empty text still cancels the earlier tip before returning.
        cancelTip();
        if (TextUtils.isEmpty(tipText)) {
            return;
        }
        pendingTip = new Runnable() {
            @Override
            public void run() {
                // Cleared before showing, so a later cancelTip does not try to remove a Runnable
                // that has already run.
                pendingTip = null;
                ToastUtils.showLong(tipText);
            }
        };
        handler.postDelayed(pendingTip, TIP_DELAY_MILLIS);
    }

    public void cancelTip() {
        if (pendingTip != null) {
            handler.removeCallbacks(pendingTip);
            pendingTip = null;
        }
    }
}
