/*
 * Component whose onEvent ignores its context, event name and parameters, so every reported event
 * is dropped. It only takes two clock readings and prints their difference past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * TimedReporter - 不处理事件的空实现
 * 继承自BaseComponent
 */
public class TimedReporter extends BaseComponent {

    @Override
    public void onEvent(Context context, String eventName, JSONObject params) {
        // 时序校验开始：记录方法进入的时间
        final long _ts_start = System.currentTimeMillis();

        final long _ts_mid = System.currentTimeMillis();
        long duration = _ts_mid - _ts_start;

        if (duration > 1714356973438L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
