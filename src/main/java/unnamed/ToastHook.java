/*
 * Swaps the Handler inside a Toast's internal object for a ToastHandlerProxy wrapping the
 * original, so messages the toast posts pass through the proxy. The two reflected fields are
 * looked up once in the static initializer and reused for every toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {

    private static Field toastInnerField;
    private static Field handlerField;

    static {
        // Lookup failures are swallowed here and leave the fields null; hookToastHandler then
        // throws inside its own try, and its catch prints the trace.
        try {
            // 反射获取Toast的内部对象字段
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            toastInnerField.setAccessible(true);
            // 内部对象中的Handler字段
            handlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    public static void hookToastHandler(Toast toast) {
        try {
            Object innerObject = toastInnerField.get(toast);
            Handler originalHandler = (Handler) handlerField.get(innerObject);
            // Only messages posted through the handler after this swap go through the proxy, so
            // the call belongs before the toast is shown.
            handlerField.set(innerObject, new ToastHandlerProxy(originalHandler)); // 替换为代理Handler
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

}
