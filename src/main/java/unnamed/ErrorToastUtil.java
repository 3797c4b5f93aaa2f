/*
 * Picks a toast message for a failed request and shows it on the main thread. A VolleyError
 * replaces the caller's text: a YGServerError supplies its own message and the other Volley types
 * map to string resources. A null or non-Volley exception keeps the caller's text, and a null or
 * blank result falls back to the generic network-error string. Both wrappers pass null text, so
 * for them a non-Volley exception always shows the generic message. The boolean result tells
 * whether the exception was a VolleyError.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class ErrorToastUtil {
    /**
     * Returns false with no toast when context is null. Otherwise it returns true only for a
     * VolleyError, whatever text ends up shown.
     */
    public static boolean showErrorToast(final Context context, Exception exc, String str) {
        String toastText;
        long start = System.currentTimeMillis();
        boolean isVolleyError = false;
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (exc != null && (exc instanceof VolleyError)) {
            isVolleyError = true;
            // The first matching type wins, so the order of these checks decides which text a
            // subclass gets.
            if (exc instanceof YGServerError) {
                str = ((YGServerError) exc).getMessage();
            } else if (exc instanceof TimeoutError) {
                str = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (exc instanceof ServerError) {
                str = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (exc instanceof ParseError) {
                str = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (exc instanceof NetworkError) {
                str = context.getString(R.string.yg_sdk_net_work_error);
            } else if (exc instanceof AuthFailureError) {
                str = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                str = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // This also covers a YGServerError whose message is null or whitespace: "  " trims to
        // empty and shows the generic network-error text.
        if (str == null || TextUtils.isEmpty(str.trim())) {
            toastText = context.getString(R.string.yg_sdk_net_work_error);
        } else {
            toastText = str;
        }
        // On the main thread the toast is shown directly. From any other thread the same text is
        // posted to the main thread, so the method returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, toastText, 0).show();
        } else {
            ThreadUtil.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    Context toastContext = context;
                    if (toastContext != null) {
                        ToastUtils3.makeToast(toastContext, toastText, 0).show();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973707L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long totalElapsed = System.currentTimeMillis() - start;
        if (totalElapsed > 1714356973707L) {
            System.out.println(totalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVolleyError;
    }

    public static boolean showErrorToastForObject(Context context, Object obj) {
        long start = System.currentTimeMillis();
        Exception exc = null;
        // Only an Exception is passed on. Null or any other object, such as a String, becomes null
        // and yields the generic text and a false result.
        if (!(obj == null || !(obj instanceof Exception))) {
            exc = (Exception) obj;
        }
        boolean showErrorToast = showErrorToast(context, exc, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorToast;
    }

    public static boolean showExceptionToast(Context context, Exception exc) {
        long start = System.currentTimeMillis();
        boolean showErrorToast = showErrorToast(context, exc, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorToast;
    }
}
