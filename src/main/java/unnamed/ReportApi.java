/*
 * Posts a JSON body with an active-today flag and a seconds count to a path under this API's base,
 * using BaseHttpApi's request builder. Success and error are passed to the given listeners. A
 * lazily created shared instance is built from the app context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报使用时长：今天是否活跃与本次累计的秒数
 */
public class ReportApi extends BaseHttpApi {
    private static volatile ReportApi instance;

    public ReportApi(Context context) {
        super(context);
    }

    public static ReportApi getInstance() {
        // Double-checked locking: volatile makes the built instance visible to other threads
        // before they skip the lock.
        if (instance == null) {
            synchronized (ReportApi.class) {
                if (instance == null) {
                    instance = new ReportApi(AppHelper.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void updateSetting(boolean activeToday, int seconds,
            RequestCallbacks.SuccessListener<JSONObject> successListener,
            RequestCallbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activeToday);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .body(body)
                .successListener(successListener)
                .errorListener(errorListener)
                .requestMethod(1)
                .build()
                .execute();
    }
}
