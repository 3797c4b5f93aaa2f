/*
 * Builds and sends analytics events. begin creates an EventBuilder, whose constructor first adds
 * device info through ReportHelper. Callers then chain addParam, withContentConfig or
 * withSceneConfig to fill its JSON params, and finish with send or reportNow. The two finishing
 * paths use different reporters: send hands the event to the EventReporter6 instance for the
 * application, while reportNow goes through report and dispatch to a shared EventReporter8 that is
 * created lazily. Both log the event name and params first when LogUtil2 is enabled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计分析报告工具类
 */
public final class StatsReporter {

    /**
     * Shared EventReporter8, created on the first dispatch and reused for every later event.
     */
    private static EventReporter8 reporter;

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static EventBuilder begin(String event) {
        long start = System.currentTimeMillis();
        EventBuilder builder = new EventBuilder(event);
        long end = System.currentTimeMillis();
        if (end - start > 1714356978635L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }

    /**
     * 分发事件
     */
    private static void dispatch(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        // Double-checked creation: the unlocked check skips the lock once the reporter exists. The
        // second check inside the lock stops two threads that both saw null from creating it
        // twice.
        if (reporter == null) {
            try {
                synchronized (StatsReporter.class) {
                    if (reporter == null) {
                        reporter = EventReporter8.getInstance();
                    }
                }
            } catch (Throwable e) {
                long end = System.currentTimeMillis();
                if (end - start > 1714356978635L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // A failure while obtaining the reporter is rethrown to the caller. The reporter
                // stays null, so the event is not sent and the next dispatch tries again.
                throw e;
            }
        }
        reporter.trackEventWithData(event, params);
        long end = System.currentTimeMillis();
        if (end - start > 1714356978635L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public entry used by reportNow; it adds nothing beyond dispatch.
     */
    public static void report(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        dispatch(event, params);
        long end = System.currentTimeMillis();
        if (end - start > 1714356978635L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 统计事件参数
     */
    public static class EventBuilder {

        private final String eventName;
        /**
         * One object per builder, filled first by the constructor and then by the add and with
         * methods.
         */
        private final JSONObject params;

        public EventBuilder(String event) {
            this.eventName = event;
            this.params = new JSONObject();
            // Device info goes in before any caller parameter, so a later addParam with the same
            // key replaces it, because JSONObject.put overwrites existing keys.
            ReportHelper.reportDeviceInfo(this);
        }

        public EventBuilder addParam(@NonNull String key, @Nullable Object value) {
            long start = System.currentTimeMillis();
            // Empty or null keys and null values are dropped silently; for example,
            // addParam("count", null) leaves params unchanged. The builder is returned either way,
            // so chains continue.
            if (!TextUtils.isEmpty(key) && value != null) {
                try {
                    params.put(key, value);
                } catch (JSONException e) {
                    // A JSONException from put, such as for a NaN or infinite number, is logged
                    // and that parameter is skipped rather than breaking the chain.
                    LogUtil2.logThrowable(e);
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1714356978635L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public EventBuilder withContentConfig(@Nullable ContentConfig contentConfig) {
            long start = System.currentTimeMillis();
            // A null config adds nothing, and the builder comes back unchanged.
            if (contentConfig == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1714356978635L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return this;
            }
            ReportHelper.reportContentConfig(this, contentConfig);
            long end = System.currentTimeMillis();
            if (end - start > 1714356978635L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public EventBuilder withConfig(@Nullable ContentConfig contentConfig) { return withContentConfig(contentConfig); }

        /**
         * Despite its name, this only adds the content config and sends nothing; the event is sent
         * only by the no-argument report, reportNow or send.
         */
        public EventBuilder report(@Nullable ContentConfig contentConfig) { return withContentConfig(contentConfig); }

        /**
         * Alias for reportNow.
         */
        public void report() { reportNow(); }

        public EventBuilder withSceneConfig(@Nullable SceneConfig sceneConfig) {
            long start = System.currentTimeMillis();
            // A null scene config is ignored, just like a null content config.
            if (sceneConfig == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1714356978635L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return this;
            }
            ReportHelper.reportSceneConfig(this, sceneConfig);
            long end = System.currentTimeMillis();
            if (end - start > 1714356978635L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public void send() {
            long start = System.currentTimeMillis();
            if (LogUtil2.isEnabled()) {
                // The log text is built only when logging is on, so params.toString() is not
                // called otherwise.
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil2.debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(logInfo));
            }
            // Sends through EventReporter6 for the application, not the EventReporter8 that
            // reportNow uses.
            EventReporter6.getInstance(AppBootstrap2.getApplication()).dispatchEvent(eventName, params);
            long end = System.currentTimeMillis();
            if (end - start > 1714356978635L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        public void reportNow() {
            long start = System.currentTimeMillis();
            if (LogUtil2.isEnabled()) {
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil2.debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(logInfo));
            }
            // Routes through report and dispatch, so the event reaches the shared, lazily created
            // EventReporter8.
            StatsReporter.report(eventName, params);
            long end = System.currentTimeMillis();
            if (end - start > 1714356978635L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
