/*
 * Shows an Android status-bar notification while an ad-driven download runs. buildView creates a
 * DownloadNotification, whose constructor posts the notification at once under a random id. The
 * download callbacks then repost the same builder: on start, and on progress only when the whole
 * percent rises. Success or failure cancels it, and success also hands the top activity to the
 * factory config's download handler. Every post is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 下载中弹通知
 */
public class DownloadNotificationFactory extends AbstractAdShower {

    /**
     * Channel id and name are fixed once at class load and shared by every instance through
     * createChannelInfo.
     */
    public static final String channelId = StringEncryptor.getString(new byte[]{}, new byte[]{});
    public static final String channelName = StringEncryptor.getString(new byte[]{}, new byte[]{});

    public static ChannelConfig createChannelInfo() {
        return new ChannelConfig(channelId, channelName);
    }

    /**
     * Static accessor the inner notification class uses to reach the factory's config field.
     */
    public static AdData3 getNotifier(DownloadNotificationFactory factory) {
        return factory.config;
    }

    /**
     * The callback is not used; the notification is posted as soon as the view is built.
     */
    @Override
    public AdView4 buildView(AdCallback2 callback, Activity activity) {
        return new DownloadNotification(activity);
    }


    /**
     * Holds one notification's manager, builder, id and last shown percent, all reused across the
     * download callbacks.
     */
    public class DownloadNotification implements AdView4 {
        public DownloadNotification(Activity activity) {
            manager = (NotificationManager) activity.getSystemService(StringEncryptor.getString(new byte[]{}, new byte[]{}));
            int icon;
            // A different small icon is chosen when DeviceInfo reports a restricted environment.
            if (DeviceInfo.isRestrictedEnvironment()) {
                icon = R.drawable.business_app_icon_small;
            } else {
                icon = R.drawable.business_app_icon_small_white;
            }
            builder = new Notification.Builder(activity)
                    .setDefaults(8)  //设置通知打扰方式
                    .setContentTitle(AppHelper2.getAppName(activity, activity.getPackageName()))   //设置通知的标题
                    .setContentText(StringEncryptor.getString(new byte[]{}, new byte[]{}))     //设置通知内容
                    .setSmallIcon(icon)  //设置小图标
                    .setWhen(System.currentTimeMillis())        //设置时间
                    .setShowWhen(true) //设置显示通知时间
                    .setVibrate(new long[]{0})//震动，需要权限
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);//点击后不自动取消Notification
            // From Android O a channel must exist before posting, so one is created with sound and
            // vibration cleared and attached to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringEncryptor.getString(new byte[]{}, new byte[]{}), StringEncryptor.getString(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
                manager.createNotificationChannel(channel);
                builder.setChannelId(StringEncryptor.getString(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            // Only on network tier 5 is the notification also flagged ongoing; otherwise it only
            // auto-cancels.
            if (DeviceInfo.getNetworkTier() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id lets several downloads show separate notifications, and later calls
            // reuse it to update or cancel this one.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        /**
         * Reposts the builder's current state under the same id.
         */
        @Override
        public void onDownloadStart() {
            Notification notification = builder.build();
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            // The percent is truncated, e.g. current 250 of total 1000 gives 25.
            int curProgress = (int) ((current * 1.0F) / total * 100);
            // Progress starts at 0 and only rises, so the notification is rebuilt at most once per
            // whole percent.
            if (progress < curProgress) {
                progress = curProgress;
                builder.setProgress(100, curProgress, false);
                Notification notification = builder.build();
                manager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(manager, notificationId, notification);
            }
        }

        @Override
        public void onDownloadSuccess(File file) {
            // The notification is removed before the completion handler runs with the top
            // activity.
            manager.cancel(notificationId);
            getNotifier(DownloadNotificationFactory.this).getDownloadHandler().handleDownloadComplete(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadFailed(Throwable e) {
            // Failure only removes the notification; nothing is passed on.
            manager.cancel(notificationId);
        }

        public int progress;
        public NotificationManager manager;
        public Notification.Builder builder;
        public int notificationId;
    }
}
