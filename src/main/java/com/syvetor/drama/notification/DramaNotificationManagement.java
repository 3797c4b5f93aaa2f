/*
 * Manages one app-wide notification, identified by a fixed tag and id, by reposting it with or
 * without sound or cancelling it. The four request methods each hand an action object to
 * DataCenter.fetchDramaSourceType, and the Integer-code handlers skip a code of 2 or a device that
 * isDeviceIdInGroup reports, otherwise showing or cancelling. Showing first runs initNotification
 * once to register a broadcast receiver, build the shared Notification.Builder and create two
 * channels, then waits for the remote views to report ready before updating the builder and
 * posting. The builder, remote views and refresh count live on the singleton from getInstance.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.ActivityTracker;
import unnamed.AppHelper;
import unnamed.AppPrefs;
import unnamed.AppStrings;
import unnamed.ChannelConfig;
import unnamed.CloseNotificationAction;
import unnamed.MainThreadPoster;
import unnamed.NotificationCancelAction;
import unnamed.NotificationHelper;
import unnamed.NotificationIdCallback;
import unnamed.ResultCallback;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.VibrateTestAction;

/**
 * 控制通知栏弹框的打开、关闭
 */
public class DramaNotificationManagement {

    public static final String NOTIFICATION_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_LEGACY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = AppStrings.NOTIFICATION_ID_TEXT;
    /**
     * The tag must parse as a decimal int, or class initialization throws NumberFormatException; a
     * tag of 7 would give id 100007. Tag and id together are used to post, cancel and find the
     * notification.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    private static volatile DramaNotificationManagement instance;

    /**
     * Checked with a strict greater-than: after 11 successful posts the count is 11, and the next
     * show call resets it to 0 and binds fresh remote views.
     */
    private static final int REFRESH_LIMIT = 10;

    /**
     * Null until initNotification runs; while null, dispatchTest drops its callback and nothing is
     * posted.
     */
    private IDramaNotificationRemoteViews remoteViews;
    /**
     * Built once in initNotification and reused; each show callback rewrites sound, vibration and
     * timestamp on it before posting. Null before initNotification, which getBuilder then returns.
     */
    private Notification.Builder builder;

    /**
     * Counts successful posts since the remote views were last bound.
     */
    private int refreshCount;

    private final ChannelConfig soundConfig;
    private final ChannelConfig vibrateConfig;

    /**
     * Makes initNotification do its work once per instance; the flag is set before the work, so
     * later calls return at once.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
        soundConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrateConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Needs builder to be non-null, so it is only called from initNotification or after it has
     * run; setContent replaces the builder's content view, and private lock-screen visibility
     * applies from API 21.
     */
    private void bindRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    /**
     * A code of 2 ends here with nothing done; otherwise a sound post is tried unless the device
     * is in the group.
     */
    private Unit onSoundTestResult(Integer code) {
        if (code == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getLazyInstance().isDeviceIdInGroup()) {
            showSoundNotification();
        }

        return null;
    }

    /**
     * Like the method above, but only reposts through the vibrate path when the notification is
     * already showing, so it refreshes an existing one rather than creating it.
     */
    private Unit onSoundTestResultWithActiveCheck(Integer code) {
        if (code == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getLazyInstance().isDeviceIdInGroup() && hasActiveNotification()) {
            showVibrateNotification();
        }

        return null;
    }

    /**
     * Matches an active notification on both the shared tag and id; from API 26 its channel must
     * also equal CHANNEL_ID or CHANNEL_ID_LEGACY, while older versions skip the channel test.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] statusBarNotifications = manager.getActiveNotifications();
        for (StatusBarNotification statusBarNotification : statusBarNotifications) {
            boolean isAppNotification = TextUtils.equals(statusBarNotification.getTag(), NOTIFICATION_TAG);
            boolean isIdMatch = statusBarNotification.getId() == NOTIFICATION_ID;
            boolean isChannelMatch = true;

            if (Build.VERSION.SDK_INT >= 26) {
                isChannelMatch = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID);
                if (!isChannelMatch) {
                    isChannelMatch = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), CHANNEL_ID_LEGACY);
                }
            }

            if (isAppNotification && isIdMatch && isChannelMatch) {
                return true;
            }
        }
        return false;
    }

    public static ChannelConfig getSoundConfig(DramaNotificationManagement DramaNotificationManagement) {
        return DramaNotificationManagement.soundConfig;
    }

    /**
     * The callback runs only when the remote views report ready; with no remote views it is
     * dropped and no post follows.
     */
    private void dispatchTest(ResultCallback<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.notifyWhenReady(callback);
        }
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement DramaNotificationManagement) {
        return DramaNotificationManagement.builder;
    }

    public static ChannelConfig getVibrateConfig(DramaNotificationManagement DramaNotificationManagement) {
        return DramaNotificationManagement.vibrateConfig;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    private Unit onVibrateTestResult(Integer code) {
        if (code == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getLazyInstance().isDeviceIdInGroup()) {
            showVibrateNotification();
        }

        return null;
    }

    /**
     * Returns early unless AppPrefs reports active and not blocked. The limit check runs before
     * dispatch, while the count only rises later in the callback after a true result.
     */
    private void showSoundNotification() {
        if (!AppPrefs.getInstance().isActiveAndNotBlocked()) {
            return;
        }

        initNotification();

        if (refreshCount > REFRESH_LIMIT) {
            remoteViews = null;
            refreshCount = 0;
            bindRemoteViews();
        }

        dispatchTest(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // Runs on the main thread, whereas the vibrate path changes the builder on
                // whichever thread the callback arrives on.
                MainThreadPoster.post(() -> {
                    if (!aBoolean) {
                        return;
                    }

                    // Counts this post toward REFRESH_LIMIT, sets the default notification sound
                    // and an empty vibration pattern, stamps the current time, then posts under
                    // the shared tag and id, replacing any earlier notification.
                    refreshCount++;
                    getBuilder(DramaNotificationManagement.this).setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    getBuilder(DramaNotificationManagement.this).setVibrate(new long[]{});
                    getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                    getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                    NotificationHelper.getInstance(AppHelper.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getVibrateConfig(DramaNotificationManagement.this), getBuilder(DramaNotificationManagement.this), true, false);

                });
            }
        });
    }

    /**
     * Same flow as showSoundNotification, but clears the sound, uses the other channel config and
     * passes the opposite pair of boolean flags.
     */
    private void showVibrateNotification() {
        if (!AppPrefs.getInstance().isActiveAndNotBlocked()) {
            return;
        }

        initNotification();

        if (refreshCount > REFRESH_LIMIT) {
            remoteViews = null;
            refreshCount = 0;
            bindRemoteViews();
        }

        dispatchTest(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (!aBoolean) {
                    return;
                }

                refreshCount++;
                getBuilder(DramaNotificationManagement.this).setVibrate(new long[]{});
                getBuilder(DramaNotificationManagement.this).setSound(null);
                getBuilder(DramaNotificationManagement.this).setWhen(System.currentTimeMillis());
                getBuilder(DramaNotificationManagement.this).setShowWhen(true);
                NotificationHelper.getInstance(AppHelper.getApplication()).notifyWithTag(getNotificationTag(), getNotificationId(), getSoundConfig(DramaNotificationManagement.this), getBuilder(DramaNotificationManagement.this), false, true);
            }
        });
    }

    /**
     * The result arrives later through the action object, not from this method.
     */
    public void requestSoundTest() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new NotificationCancelAction(this));
    }

    public void requestCloseNotification() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(CloseNotificationAction.INSTANCE);
    }

    public void requestVibrateTest() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new VibrateTestAction(this));
    }

    public void requestSoundRefresh() {
        DataCenter.Companion.getInstance().fetchDramaSourceType(new NotificationIdCallback(this));
    }

    /**
     * Post-increment: a count of 3 returns 3 and leaves 4.
     */
    public static int incrementRefreshCount(DramaNotificationManagement DramaNotificationManagement) {
        return DramaNotificationManagement.refreshCount++;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing the instance
     * before its constructor finishes.
     */
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }

        return instance;
    }

    /**
     * Static, so it needs no instance; cancels by the shared tag and id unless the code is 2 or
     * the device is in the group.
     */
    public static Unit onTestResultCancel(Integer code) {
        if (code == 2) {
            return null;
        }

        if (!UserGroupTestManager.Companion.getLazyInstance().isDeviceIdInGroup()) {
            NotificationHelper.getInstance(AppHelper.getApplication()).cancel(NOTIFICATION_TAG, NOTIFICATION_ID);
        }

        return null;
    }

    public void initNotification() {
        if (receiverRegistered) {
            return;
        }

        receiverRegistered = true;
        RouterBroadcastReceiver routerBroadcastReceiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFICATION_ACTION);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppHelper.getApplication().registerReceiver(routerBroadcastReceiver, filter);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras;
        // the analytics helper calls wrap PendingIntent.getActivity.
        Intent intent = new Intent(NOTIFICATION_ACTION);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        final Application app = AppHelper.getApplication();
        PushAutoTrackHelper.hookIntentGetActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent contentIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // High priority and not ongoing, so the user can swipe it away; bindRemoteViews then
        // attaches the custom content.
        builder = new Notification.Builder(AppHelper.getApplication()).setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis()).setShowWhen(false).setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{})).setOngoing(false)
                .setDefaults(16).setContentIntent(contentIntent);
        bindRemoteViews();
        NotificationHelper.getInstance(AppHelper.getApplication()).createChannel(soundConfig, true, true);
        NotificationHelper.getInstance(AppHelper.getApplication()).createChannel(vibrateConfig, true, false);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public Unit onSoundActiveCallback(Integer code) {
        onSoundTestResultWithActiveCheck(code);
        return null;
    }

    public Unit onSoundCallback(Integer code) {
        onSoundTestResult(code);
        return null;
    }

    /**
     * Takes no code and only starts requestSoundRefresh.
     */
    public void onSoundTestResult() {
        requestSoundRefresh();
    }

    /**
     * Runs the sound path through onSoundCallback.
     */
    public Unit handleNotificationId(Integer code) {
        return onSoundCallback(code);
    }

    public Unit onVibrateCallback(Integer code) {
        onVibrateTestResult(code);
        return null;
    }

    /**
     * Registered on the application context in initNotification for two actions; only the action
     * matched below is handled, beyond the analytics hook that runs for every broadcast.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    // Tracking is skipped if no remote views were bound, but the close request and
                    // status bar collapse still run.
                    IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();

                    if (remoteViews != null) {
                        ActivityTracker.trackPushElementClick(remoteViews.link,
                                remoteViews.subTitle,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                remoteViews.trackData);
                    }
                    DramaNotificationManagement.getInstance().requestCloseNotification();
                    StatusBarHelper.collapseStatusBar(AppHelper.getApplication());
                }
            }
        }
    }

}
