/*
 * Shows one custom toast at a time. showToast posts to the main thread, cancels the previous toast
 * and builds a new one around an inflated layout holding the message. It stores the toast in a
 * static field, which cancelToast and later calls use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.drama.R;

public class ToastUtils2 {
    /**
     * Most recent toast; each show replaces it, so cancelToast only affects the latest.
     */
    private static Toast currentToast;

    /**
     * Inflates the toast layout and puts the text into its text view.
     */
    private static View createToastView(Context context, CharSequence text) {
        View view = LayoutInflater.from(context).inflate(R.layout.gz_drama_common_toast_image_view, null);

        TextView tvToast = view.findViewById(R.id.text);

        tvToast.setText(text);

        return view;
    }

    public static Toast setCurrentToast(Toast currentToast1) {
        currentToast = currentToast1;

        return currentToast;
    }

    public static void showToast(final Context context, final String message, final boolean isLongDuration) {
        // Null or empty messages are ignored without posting anything.
        if (!TextUtils.isEmpty(message)) {
            MainThreadPoster.post(new Runnable() {
                // makeText gets empty text because setView below swaps in a view carrying the
                // message.
                @Override public void run() {
                    // 先取消当前的吐司
                    cancelToast();

                    // 创建新的吐司
                    setCurrentToast(Toast.makeText(context.getApplicationContext(), "", isLongDuration
                            ? Toast.LENGTH_LONG
                            : Toast.LENGTH_SHORT));

                    // The handler hook through ToastHook runs only on API level 25.
                    if (Build.VERSION.SDK_INT == 25) {
                        ToastHook.hookToastHandler(getCurrentToast());
                    }

                    // 设置吐司位置（居中，纵向偏移 gz_dp_166）
                    getCurrentToast().setGravity(Gravity.CENTER, 0,
                            DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_166));

                    // 设置吐司视图
                    getCurrentToast().setView(getToastView(context, message));

                    // 显示吐司
                    getCurrentToast().show();
                }
            }, false);
        }
    }

    /**
     * Does nothing until a toast has been shown.
     */
    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    public static View getToastView(Context context, CharSequence text) { return createToastView(context, text); }

    public static Toast getCurrentToast() { return currentToast; }
}
