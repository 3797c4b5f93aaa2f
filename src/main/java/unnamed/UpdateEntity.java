/*
 * Keeps one lazily created Volley request queue for the process and adds requests to it.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class UpdateEntity {

    private static RequestQueue queue;

    public static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // Application context, so the queue, which lives as long as the process, holds no
            // activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        // Utils.getApp supplies the context, so callers need none.
        return getQueue(Utils.getApp()).add(request);
    }
}
