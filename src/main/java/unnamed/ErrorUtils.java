/*
 * Static error helpers for network content loading; the private constructor throws, so the class
 * cannot be instantiated. toVolleyError turns a raw exception into a YGServerError with a fixed
 * negative code per exception kind, or null for cancellation. normalizeError replaces a null,
 * no-connection or network error with a VolleyError carrying a localized message from the content
 * base resources and leaves other errors as they are. getNetworkTip and getNetworkHint choose text
 * from the timeout registered in AppInfoProvider.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ErrorUtils {

    private ErrorUtils() {
        super();
        // Throws even when reached through reflection, so no instance can exist.
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The result is null only for a CancellationException. Every other input, null included, maps
     * to a non-null error.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        VolleyError error;
        // A YGServerError passes through unchanged, keeping its own code and message. Any other
        // exception is wrapped in a new YGServerError.
        if (exception instanceof YGServerError) {
            error = (VolleyError) exception;
        } else if (exception instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            // JSONException maps to -11110002. The codes follow the branch order: connect
            // -11110003, timeout -11110004, unknown host, unknown service or other socket errors
            // -11110005, and anything else -11110001.
            serverError.setErrorCode(-11110002);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof CancellationException) {
            // A cancelled request produces no error, so callers must handle null.
            error = null;
        } else if (exception instanceof UnknownHostException || exception instanceof UnknownServiceException || exception instanceof SocketException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(message);
            error = serverError;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(message);
            error = serverError;
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978634L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    // Returns one of two fixed strings depending on whether the configured value is zero.
    public static String getNetworkTip() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        String tip;
        // Looks up the registered AppInfoProvider on every call, so the text follows the current
        // value.
        if (ModuleRegistry.get(AppInfoProvider.class).getTimeoutMillis() == 0) {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978634L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tip;
    }

    // Returns one of two fixed strings depending on whether the configured value is zero.
    public static String getNetworkHint() {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        String hint;
        // Makes the same timeout-zero check as getNetworkTip, so the two methods always pick
        // matching branches.
        if (ModuleRegistry.get(AppInfoProvider.class).getTimeoutMillis() == 0) {
            hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978634L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hint;
    }

    /**
     * 标准化错误
     *
     * @param error 错误
     * @return 新的错误
     */
    @NonNull
    public static VolleyError normalizeError(VolleyError error) {
        long startTimestampMs = System.currentTimeMillis();
        // <editor-fold defaultstate="collapsed" desc="BODY">
        Context applicationContext = SceneModuleRegistry.getModule(LoaderFactory.class).getApplicationContent();
        VolleyError normalizeError;
        // A null input gets the generic content error message, which is why the result is always
        // non-null.
        if (error == null) {
            normalizeError = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            normalizeError = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            normalizeError = new VolleyError(applicationContext.getString(R.string.content_sdk_error_message_network_error));
        } else {
            // Server and other errors are returned as the same instance, so their codes and
            // messages reach the caller untouched.
            normalizeError = error;
        }
        error = normalizeError;
        // </editor-fold>
        long endTimestampMs = System.currentTimeMillis();
        if (endTimestampMs - startTimestampMs > 1714356978634L) {
            System.out.println((endTimestampMs - startTimestampMs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }
}
