/*
 * The dialog is returned unshown, so the caller must show and dismiss it. Only outside touches are
 * disabled, so the back key can still cancel it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.talratra.guang.R;

/**
 * 创建加载中的对话框：一个转动的进度圈，点外部不关闭
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog createDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.SSdkCustomDialog);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
