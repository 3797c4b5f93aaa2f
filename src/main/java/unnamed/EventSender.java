/*
 * Sends analytics events through EventRouter and issues plain GET requests through the request
 * builder inherited from BaseHttpApi. send logs an event on the calling thread. sendAsync hands
 * the same work to TaskExecutor.post, going through sendInternal. getFunName overrides the base
 * class hook and returns a fixed name produced by StringDecoder.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class EventSender extends BaseHttpApi {

    public EventSender(Context context) {
        super(context);
    }

    private void sendInternal(String action, JSONObject params) {
        long methodStartTime = System.currentTimeMillis();
        send(action, params);
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356973426L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long methodStartTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356973426L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void sendAsync(String eventName, JSONObject params) {
        long methodStartTime = System.currentTimeMillis();
        // The lambda captures the params reference, not a copy. If the caller changes that
        // JSONObject before the posted task runs, the logged event carries those changes.
        TaskExecutor.post(() -> sendInternal(eventName, params));
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356973426L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void send(String eventName, JSONObject params) {
        long methodStartTime = System.currentTimeMillis();
        // EventRouter is looked up on each call using the context held by BaseHttpApi.
        EventRouter.getInstance(mContext).logEvent(eventName, params);
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356973426L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 以GET方式请求url，成功时只打印日志
    public void fetchData(String url) {
        long methodStartTime = System.currentTimeMillis();
        // Sends a GET with a null json body. Only a success handler is attached, and it just
        // writes a log line. No response or error reaches the caller.
        requestBuilder()
                .url(url)
                .method(Request.Method.GET)
                .json(null)
                .success(response -> {
                    long methodStartTime1 = System.currentTimeMillis();
                    DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long methodTimeConsumed1 = System.currentTimeMillis() - methodStartTime1;
                    if (methodTimeConsumed1 > 1714356973426L) {
                        System.out.println(methodTimeConsumed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .request();
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356973426L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
