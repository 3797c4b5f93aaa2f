/*
 * Process-wide singleton that sends report requests through a ReportRequestSender and posts the
 * state of each request on the default EventBus. requestWithEvents posts PriorityLevel 1 before
 * sending, then 2 from the success callback or 3 from the error callback. sendData passes an event
 * name and a JSON payload straight to reportEvent and posts nothing. Each method times itself and
 * prints only past a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager2 {
    // 上下文引用
    private Context appContext;
    // API客户端
    private ReportRequestSender apiClient;

    // 使用单例模式（DCL线程安全）
    private static volatile SessionManager2 instance;

    /**
     * Tag passed to DebugLog when building the request body fails.
     */
    public static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static SessionManager2 getInstance(Context context) {

        long enter = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager2.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls pass a context that is
                    // ignored.
                    instance = new SessionManager2(context);
                }
            }
        }
        SessionManager2 ret = instance;
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972934L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private SessionManager2(Context context) {
        // The application context is kept, so the singleton does not hold on to the context the
        // first caller passed.
        this.appContext = context.getApplicationContext();
        // The sender is built from the context as passed, not from the application context.
        this.apiClient = new ReportRequestSender(context);
    }

    public void requestWithEvents(String requestData) {
        long enter = System.currentTimeMillis();
        // 通知请求开始
        EventBus.getDefault().post(new PriorityLevel(1));
        // Event 1 is posted before this block, so if the body cannot be built, listeners see a
        // start with no 2 or 3 after it.
        try {
            // 创建请求体
            JSONObject requestBody = new JSONObject();
            // The body has one key, whose value is the raw requestData string.
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}
            ), requestData);

            // 发送请求
            apiClient.sendRequest(requestBody,
                    // 成功回调
                    new RequestCallbacks.SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            long enter = System.currentTimeMillis();
                            // 通知请求成功
                            EventBus.getDefault().post(new PriorityLevel(2));
                            long exit = System.currentTimeMillis();
                            long exec = exit - enter;
                            if (exec > 1714356972933L) {
                                System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    // 失败回调
                    new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long enter = System.currentTimeMillis();
                            // 通知请求失败
                            EventBus.getDefault().post(new PriorityLevel(3));
                            long exit = System.currentTimeMillis();
                            long exec = exit - enter;
                            if (exec > 1714356972934L) {
                                System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        } catch (JSONException e) {
            // On this path the request is never sent and no end event is posted; the error is only
            // logged and printed.
            DebugLog.logException(logTag, e);
            e.printStackTrace();
        }
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972934L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送访问数据
     */
    public void sendData(String event, JSONObject jsonObject) {
        long enter = System.currentTimeMillis();
        // No EventBus events are posted here, and any failure is left to the sender.
        apiClient.reportEvent(event, jsonObject);
        long exit = System.currentTimeMillis();
        long exec = exit - enter;
        if (exec > 1714356972934L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
