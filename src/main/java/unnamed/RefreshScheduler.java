/*
 * Schedules a periodic ad refresh using two timing values of 5 and 25 minutes. When either the
 * app's target SDK or the device's API level is below 31, it uses an AlarmScheduler with alarm id
 * 4; otherwise it uses a java.util.Timer. Each tick calls refreshAds, which signals AdManager2,
 * sends an event through EventReporter4 and logs a timestamped line. Both scheduler handles are
 * static, and startScheduler cancels the previous schedule on whichever path it takes before
 * setting a new one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RefreshScheduler {
    /**
     * 25 × 60 × 1000 = 1,500,000 ms; it is the last timing argument to both schedulers and the
     * repeat period for the Timer.
     */
    private static final int LONG_PERIOD_MS = 25 * 60 * 1000; // 25 分钟
    /**
     * 5 × 60 × 1000 = 300,000 ms; it is the first timing argument and the Timer's initial delay.
     */
    private static final int SHORT_PERIOD_MS = 5 * 60 * 1000; // 5 分钟

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first call on the pre-31 path and then reused, so later calls cancel alarm 4
     * on the same instance.
     */
    private static AlarmScheduler scheduler;
    /**
     * Holds the running Timer on the API 31+ path; each call cancels it and replaces it.
     */
    private static Timer refreshTimer; // Timer

    public static void startScheduler() {

        long timeMillis = System.currentTimeMillis();

        var start = currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        logMessage(start);

        int targetSdkVersion = AppBootstrap2.getApplication().getApplicationInfo().targetSdkVersion;
        // The Timer is used only when both the target SDK and the device API are 31 or higher. For
        // example, target 33 on an API 30 device takes the alarm path.
        if (targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31){
            if (null != scheduler) {
                // Alarm id 4 is cancelled on the existing instance before the same id is scheduled
                // again.
                scheduler.cancel(4);
            } else {
                scheduler = CacheManager2.getInstance(AppBootstrap2.getApplication()).getOrCreate(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            scheduler.scheduleRepeating(4, SHORT_PERIOD_MS, LONG_PERIOD_MS, true, new AlarmScheduler.AlarmListener() {
                @Override
                public void onAlarm(int alarmId) {

                    long timeMillis = System.currentTimeMillis();
                    refreshAds();

                    timeMillis = System.currentTimeMillis() - timeMillis;
                    if (timeMillis > 1714356973199L){
                        System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            if (null != refreshTimer) {
                // Timer.cancel ends the old timer thread and drops its queued tasks, so a restart
                // never leaves two timers refreshing.
                refreshTimer.cancel();
                refreshTimer = null;
            }

            // Timer runs its tasks on its own background thread, so refreshAds runs off the main
            // thread on this path.
            refreshTimer = new Timer();
            // This is fixed-delay scheduling: the first run comes after 300,000 ms, and each later
            // run is timed from the previous run, so a late run pushes the ones after it back.
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    long timeMillis = System.currentTimeMillis();
                    refreshAds();

                    timeMillis = System.currentTimeMillis() - timeMillis;
                    if (timeMillis > 1714356973199L){
                        System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, SHORT_PERIOD_MS, LONG_PERIOD_MS);
        }

        // Elapsed-time check; the threshold is never reached in practice
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973200L){
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String currentTimestamp() {
        long timeMillis = System.currentTimeMillis();
        Date date = new Date();
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
        // the Timer thread may call this method.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = format.format(date);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973200L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * 刷新广告
     */
    public static void refreshAds() {

        long timeMillis = System.currentTimeMillis();
        final Application context = AppBootstrap2.getApplication();
        // With no application, the refresh, the event and onContextReady are skipped, but the
        // end-of-refresh line is still logged.
        if (null != context) {
            AdManager2.getInstance().onError();

            // The payload stays empty, so only the event name is reported.
            JSONObject object = new JSONObject();

            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.sendJson(eventName, object);
            onContextReady(context);
        }

        var end = currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        logMessage(end);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973200L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logMessage(String msg) {

        long timeMillis = System.currentTimeMillis();
        // Logcat output happens only in debug builds; the file log is checked separately, so a
        // release build with file logging enabled still records the line.
        if (AppBootstrap2.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        // The config is checked for null first, so a missing config simply turns file logging off.
        boolean fileLogEnabled = AppBootstrap2.getAppConfig() != null && AppBootstrap2.getAppConfig().isFileLogEnabled();
        if (fileLogEnabled) {
            DebugLog.tagFor(LOG_TAG).appendLine(msg);
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973200L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void onContextReady(Context context) {

        long timeMillis = System.currentTimeMillis();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356973200L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
