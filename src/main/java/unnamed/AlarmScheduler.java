/*
 * Schedules one-shot and repeating wall-clock alarms through AlarmManager and routes each firing
 * back to a listener chosen by request code. Every alarm is a broadcast PendingIntent for the
 * action given to the constructor, with the request code stored as an extra. The same instance
 * registers an inner receiver for that action, so broadcasts can arrive as soon as construction
 * finishes. The alarms SparseArray, keyed by request code, is shared by the scheduling, cancel and
 * query methods and by the receiver. On each firing the receiver looks up the entry, drops
 * one-shot entries, re-arms repeating ones on API 23+, then calls the listener.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Same value the receiver falls back to when an intent lacks the request-code extra, so an
     * alarm scheduled under -1 would also match such intents.
     */
    public static final int NO_REQUEST_CODE = -1;
    /**
     * Intent extra key under which each alarm's request code is stored; assigned once in the
     * static initializer.
     */
    private static final String EXTRA_ID;
    private Context context;
    private AlarmManager alarmManager;
    private AlarmReceiver receiver;
    /**
     * Live alarms by request code; putting a code again replaces its entry, and an entry stays
     * until cancel or until a one-shot alarm fires.
     */
    private SparseArray<AlarmEntry> alarms;
    private String action;

    /**
     * Registration happens inside the constructor, so each instance holds its own receiver
     * registration on the given context from this point on.
     */
    public AlarmScheduler(Context context, String action) {
        this.alarmManager = null;
        this.receiver = null;
        this.alarms = new SparseArray<>();
        this.context = context;
        // The looked-up system service is cast to AlarmManager; every scheduling and cancel call
        // goes through this reference.
        this.alarmManager = (AlarmManager)context.getSystemService(StringFog.decrypt(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        this.registerReceiver();
    }

    /**
     * Static accessors let the inner receiver reach private state through the outer instance; each
     * returns the live field itself, so the receiver's removals change the scheduler's own map.
     */
    public static SparseArray getAlarms(AlarmScheduler alarmScheduler) {
        long l = System.currentTimeMillis();
        SparseArray<AlarmEntry> result = alarmScheduler.alarms;
        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long l = System.currentTimeMillis();
        AlarmManager result = alarmScheduler.alarmManager;
        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getAction(AlarmScheduler alarmScheduler) {
        long l = System.currentTimeMillis();
        String result = alarmScheduler.action;
        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Filters only this instance's action; on API 33+ the not-exported flag limits delivery to
     * broadcasts sent from this app.
     */
    private void registerReceiver() {
        long l = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        if (Build.VERSION.SDK_INT >= 33) {
            // 4 == Context.RECEIVER_NOT_EXPORTED
            this.context.registerReceiver(this.receiver, filter, 4);
        } else {
            this.context.registerReceiver(this.receiver, filter);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Arms the first firing at now + delay, both in milliseconds of wall-clock time. On API 23+ a
     * single exact alarm is set and the receiver re-arms it interval ms after each firing; on API
     * 19–22 setWindow and below that setRepeating are used, each given interval as the third
     * argument. Example: delay 5000 and interval 60000 fire about 5 s after the call, then about
     * once a minute.
     */
    public void scheduleRepeating(int requestCode, long delay, long interval, boolean wracker, AlarmListener listener) {
        long l = System.currentTimeMillis();
        // A null listener is rejected before anything is armed, because the receiver calls the
        // listener on every firing.
        if (listener == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1714356973199L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            throw e;
        } else {
            try {
                Intent msg = new Intent(this.action);
                msg.putExtra(EXTRA_ID, requestCode);
                // The analytics hooks are called with the same context, code, intent and flags as
                // the real getBroadcast, one before and one after it, so all three calls must
                // change together.
                PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, msg, 134217728);
                // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT: an existing PendingIntent for
                // the same code and action is reused with its extras replaced, so scheduling a
                // code again replaces its alarm instead of adding a second one.
                PendingIntent pi = PendingIntent.getBroadcast(this.context, requestCode, msg, 134217728);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, this.context, requestCode, msg, 134217728);
                long trigger = System.currentTimeMillis() + delay;
                // 0 is RTC_WAKEUP when wracker is true, 1 is RTC otherwise; in this method the
                // value is recorded in the entry.
                int type = wracker ? 0 : 1;
                if (Build.VERSION.SDK_INT >= 23) {
                    this.alarmManager.setExactAndAllowWhileIdle(0, trigger, pi);
                } else {
                    if (Build.VERSION.SDK_INT >= 19) {
                        this.alarmManager.setWindow(0, trigger, interval, pi);
                    } else {
                        this.alarmManager.setRepeating(0, trigger, interval, pi);
                    }
                }

                // The entry is stored only after arming succeeds and is marked repeating with its
                // interval so the receiver can re-arm it; if arming throws, this put is skipped
                // and isScheduled reports false.
                this.alarms.put(requestCode, new AlarmEntry(pi, listener, true, type, interval));
            } catch (Exception e) {
                // Failures are printed and swallowed, so the caller gets no exception for anything
                // after the listener check.
                e.printStackTrace();
            }

            l = System.currentTimeMillis() - l;
            if (l > 1714356973199L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Unknown codes are ignored; removing the entry also makes the receiver skip a broadcast for
     * this code that is already on its way.
     */
    public void cancel(int requestCode) {
        long l = System.currentTimeMillis();
        AlarmScheduler.AlarmEntry ae = this.alarms.get(requestCode);
        if (ae != null) {
            this.alarmManager.cancel(ae.pendingIntent);
            this.alarms.remove(requestCode);
        }

        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets one alarm at now + delay with the wakeup type chosen by wracker; the entry is
     * non-repeating with a zero interval, so the receiver removes it on the first firing.
     */
    public void scheduleOnce(int requestCode, long delay, boolean wracker, AlarmListener listener) {
        long l = System.currentTimeMillis();
        if (listener == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringFog.decrypt(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1714356973199L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            throw e;
        } else {
            try {
                Intent msg = new Intent(this.action);
                msg.putExtra(EXTRA_ID, requestCode);
                PushAutoTrackHelper.hookIntentGetBroadcast(this.context, requestCode, msg, 134217728);
                PendingIntent pi = PendingIntent.getBroadcast(this.context, requestCode, msg, 134217728);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, this.context, requestCode, msg, 134217728);
                long trigger = System.currentTimeMillis() + delay;
                int type = wracker ? 0 : 1;
                this.alarmManager.set(type, trigger, pi);
                this.alarms.put(requestCode, new AlarmEntry(pi, listener, false, 0, 0L));
            } catch (Exception e) {
                e.printStackTrace();
            }

            l = System.currentTimeMillis() - l;
            if (l > 1714356973199L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * True from a successful schedule call until cancel or, for a one-shot alarm, until it fires.
     */
    public boolean isScheduled(int requestCode) {
        long l = System.currentTimeMillis();
        boolean scheduled = this.alarms.get(requestCode) != null;
        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

        return scheduled;
    }

    /**
     * Cancels the PendingIntent of every entry in the map, walking it in index order.
     */
    public void cancelAll() {
        long l = System.currentTimeMillis();

        for(int i = 0; i < this.alarms.size(); ++i) {
            AlarmScheduler.AlarmEntry ae = this.alarms.valueAt(i);
            this.alarmManager.cancel(ae.pendingIntent);
        }

        l = System.currentTimeMillis() - l;
        if (l > 1714356973199L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    static {
        EXTRA_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Called on the receiver's thread, the main thread for a receiver registered without a
     * handler, with the request code that fired.
     */
    public interface AlarmListener {
        void onAlarm(int requestCode);
    }

    /**
     * Per-code record holding the PendingIntent to cancel or re-arm, the listener to call, and,
     * for repeating alarms, the interval in ms that the receiver adds to the current time.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmScheduler.AlarmListener listener;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent pi, AlarmListener listener, boolean repeating, int type, long interval) {
            this.pendingIntent = pi;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long l = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts for any other action are ignored.
            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                // A missing extra yields -1, which finds no entry unless an alarm was scheduled
                // under -1.
                int requestCode = intent.getIntExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), -1);
                AlarmScheduler.AlarmEntry ae = (AlarmScheduler.AlarmEntry)AlarmScheduler.getAlarms(AlarmScheduler.this).get(requestCode);
                if (ae != null) {
                    // One-shot entries are removed before the listener runs, so a listener can
                    // schedule the same code again without its new entry being deleted afterwards.
                    if (!ae.repeating) {
                        AlarmScheduler.getAlarms(AlarmScheduler.this).remove(requestCode);
                    } else {
                        try {
                            // Re-arming happens only on API 23+, matching the single exact alarm
                            // set there; the next firing is now + interval, so any delivery delay
                            // carries into later firings.
                            if (Build.VERSION.SDK_INT >= 23) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + ae.interval, ae.pendingIntent);
                            }
                        } catch (Throwable e) {
                            // rescheduling failure is ignored; the listener is still notified
                        }
                    }

                    // Runs after the map update or re-arm on both paths, so the listener sees the
                    // scheduler's state for the next firing.
                    ae.listener.onAlarm(requestCode);
                }
            }

            l = System.currentTimeMillis() - l;
            if (l > 1714356973198L) {
                System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

        }
    }
}
