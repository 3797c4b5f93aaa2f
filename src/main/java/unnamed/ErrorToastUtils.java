/*
 * Turns an exception, or a message from the caller, into a short toast and reports whether the
 * exception was a Volley error. showErrorObject and showError narrow their input and pass no
 * message, so the text comes either from the error mapping or from the default. The toast is shown
 * at once on the main thread and is posted there from any other thread.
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
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 显示异常（通过Toast）
 */

public class ErrorToastUtils {

    public static boolean showErrorToast(final Context context, Exception e, String m) {
        // Without a context nothing is shown and false is returned, even for a Volley error.
        if (context == null) {
            return false;
        }
        boolean handled = false;
        String msg = m;
        // Only Volley errors replace m. The server-error subclass keeps its own message, and each
        // other subtype gets a fixed decoded text. The first matching instanceof wins, so the
        // order of the branches matters.
        if (e != null && e instanceof VolleyError) {
            if (e instanceof StarbabaServerError) {
                StarbabaServerError jse = (StarbabaServerError) e;
                msg = jse.getMessage();
            } else if (e instanceof TimeoutError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // handled is true for every Volley error, whichever branch chose the text.
            handled = true;
        }
        // A null or whitespace-only message falls back to a default text. This includes a null
        // server message and a null m.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Toasts are shown from the main looper, so other threads post a Runnable that holds a
        // final copy of msg.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, msg, 0).show();
        } else {
            final String finalMsg = msg;
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, finalMsg, 0).show();
                    }
                }
            });
        }
        return handled;
    }

    /**
     * 显示错误（该错误可能为Exception），如果无法解析，将显示系统错误
     *
     * @param context 该错误的上下文环境
     * @param error   错误。
     * @return 是否是网络错误。
     */
    public static boolean showErrorObject(Context context, Object error) {
        // Any non-Exception object, including null, becomes a null exception. Only m (null here)
        // or the default text is then shown, and false is returned.
        return showErrorToast(context, error != null && error instanceof Exception ? (Exception) error : null, null);
    }

    /**
     * 显示错误，如果无法解析，将显示系统错误
     */
    public static boolean showError(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }
}
