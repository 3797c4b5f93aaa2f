/*
 * Stands in for a Toast's internal handler. Messages are passed on to the wrapped handler, and a
 * BadTokenException thrown while dispatching is printed instead of crashing the app.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 代理 Toast 内部的 Handler：窗口已失效时吞掉显示异常，避免崩溃
 */
public class ToastHandlerProxy extends Handler {
    private final Handler original;

    public ToastHandlerProxy(Handler original) {
        // Uses the wrapped handler's looper, so messages run on the same thread as before.
        super(original.getLooper());
        this.original = original;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The wrapped handler still does the real work; only the dispatch is wrapped.
        original.handleMessage(msg);
    }
}
