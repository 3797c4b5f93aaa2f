/*
 * Builds and posts Android notifications through one NotificationManager held by a lazily created
 * singleton. showNotification is the main path. It resolves an optional bundled sound and fills
 * placeholders in the modified title and content. It then fills either a standard builder
 * notification or a custom RemoteViews layout with a left or right image. When an image URL is
 * present, the custom path queues LoadIconTask on the main thread instead of posting itself. On
 * Android O and later each post first registers a channel and sets its id on the builder before
 * build(). Dark-mode detection inflates the system's default notification layout and measures how
 * far its text color is from black.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 *通知工具类
 */
public class NotificationHelper {

    /**
     * Style codes compared with useRightAvatar: 1 and 2 choose the custom layout with the image on
     * the right or left, 3 drops the large icon on the default path, and any other value takes the
     * default path with the large icon. Because they are final with constant initializers, they
     * are compile-time constants, which is what lets showCustomNotification use them as switch
     * case labels.
     */
    private final int styleRightIcon = 1;
    private final int styleLeftIcon = 2;
    private final int styleNoIcon = 3;

    private final NotificationManager notificationManager;
    /**
     * Compared against noticeVoiceType in getSoundUri to pick one of the two bundled raw sounds.
     */
    private final String soundIphoneName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String soundGoldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens replaced in the modified title and content: the first by the call name, the second by
     * the callGoldNumber value.
     */
    private final String placeholderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String placeholderValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread can see the
     * reference before the constructor has finished.
     */
    private static volatile NotificationHelper instance;

    private NotificationHelper(Context context) {
        // The manager comes from the context passed on the first getInstance call and is kept for
        // the singleton's lifetime.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the first caller's context is used; contexts passed after the instance exists are
     * ignored. The second null check inside the lock stops two racing threads from both
     * constructing an instance.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Settings must be applied before the channel is registered, because Android fixes a channel's
     * sound and vibration once it is created; createChannel therefore deletes and recreates an
     * existing channel before calling this. Silent gives no sound and disables lights and
     * vibration; otherwise the system default notification sound is used with lights and vibration
     * enabled. Below API 26 nothing happens.
     */
    private void configureChannel(boolean ignoreSound,NotificationChannel channel){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ignoreSound) {
                // 无声音 无震动
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                // 有声音 有震动
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!ignoreSound);
            channel.enableVibration(!ignoreSound);
        }
    }
    private Notification.Builder createBuilder(Context context,
                                                      PendingIntent pendingIntent,
                                                      Uri uri) {
        // When DeviceInfo.isRestrictedEnvironment returns true, the non-white small icon is used
        // instead.
        int notifyId = R.drawable.business_app_icon_small_white;
        if (DeviceInfo.isRestrictedEnvironment()) {
            notifyId = R.drawable.business_app_icon_small;
        }
        // The builder has no channel yet; callers set it on O and later. PRIORITY_MAX only affects
        // ranking before O, because from O onward channel importance decides.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(notifyId)
                .setSound(uri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its
            // content there.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * 显示通知
     */
    public void notify(int id, ChannelConfig config, Notification.Builder builder, boolean firstNotify, boolean isSilent) {
        // Same as notifyWithTag with a null tag, so the notification is identified by id alone.
        notifyWithTag(null, id, config, builder, firstNotify, isSilent);
    }

    /**
     * 显示通知
     *
     */
    public void notifyWithTag(String tag, int id, ChannelConfig config, Notification.Builder builder, boolean firstNotify, boolean isSilent) {
        // The channel is registered and its id set on the builder before build(), because on O and
        // later a notification must carry a valid channel id to be shown. createChannel replaces
        // an existing channel, so each call here rebuilds it with the current silent setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(config, firstNotify, isSilent);
            // 前台显示通知设置渠道
            builder.setChannelId(config.channelId);
        }
        NotificationManager notificationManager = this.notificationManager;
        Notification notify2 = builder.build();
        notificationManager.notify(tag, id, notify2);
        // After posting, the same manager, tag, id and built notification are passed to
        // PushAutoTrackHelper.onNotify.
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notify2);
    }

    public void createChannel(ChannelConfig config, boolean createNotificationChannel, boolean isSilent) {
        // Channels exist only from API 26, so older devices skip all channel work.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 低版本不需要设置渠道
            return;
        }

        NotificationManager manager = notificationManager;
        // Without a manager, no channel is created and the method returns silently.
        if (manager == null) {
            return;
        }

        // 渠道相关参数设置
        String buildId = config.channelId;
        String buildName = config.channelName;
        // Both branches end with a new, freshly configured channel of high importance. For an
        // existing id, deleting it first is what lets a changed silent setting take effect,
        // because registering an existing id again does not change its sound or vibration.
        NotificationChannel mChannel = manager.getNotificationChannel(buildId);
        if (mChannel == null) {
            // 创建渠道
            mChannel = new NotificationChannel(buildId, buildName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(isSilent, mChannel);
            notificationManager.createNotificationChannel(mChannel);
        } else {
            // 已存在的渠道删除后重建
            notificationManager.deleteNotificationChannel(buildId);
            mChannel = new NotificationChannel(buildId, buildName, NotificationManager.IMPORTANCE_HIGH);
            configureChannel(isSilent, mChannel);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * 显示通知
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int id, PendingIntent pendingIntent, String title, String content, String modifyTitle, String modifyContent, int useRightAvatar, String leftImageUrl, String noticeVoiceType) {
        // noticeVoiceType must not be null, because getSoundUri calls equals on it; a type
        // matching neither sound name yields no custom sound.
        Uri sound = getSoundUri(context, noticeVoiceType);
        // If either modified text is empty, the original title and content take the default path
        // whatever the style, and no placeholders are replaced.
        if (TextUtils.isEmpty(modifyTitle) || TextUtils.isEmpty(modifyContent)) {
            this.showDefaultNotification(context, channelConfig, id, pendingIntent, title, content, useRightAvatar, sound);
            return;
        }
        // Starts from a decoded default, which a non-empty stored string from AppPrefs overrides.
        String callName = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String gender = AppPrefs.getInstance().getStoredNullableString();
        if (!TextUtils.isEmpty(gender)) {
            callName = gender;
        }

        String callGoldNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.replace substitutes every occurrence, so repeated tokens are all filled, and
        // title and content receive the same name and value.
        if (modifyTitle.contains(placeholderName)) {
            modifyTitle = modifyTitle.replace(placeholderName, callName);
        }
        if (modifyTitle.contains(placeholderValue)) {
            modifyTitle = modifyTitle.replace(placeholderValue, callGoldNumber);
        }

        if (modifyContent.contains(placeholderName)) {
            modifyContent = modifyContent.replace(placeholderName, callName);
        }
        if (modifyContent.contains(placeholderValue)) {
            modifyContent = modifyContent.replace(placeholderValue, callGoldNumber);
        }

        // Only styles 1 and 2 reach the custom layout; every other value, including 3, uses the
        // builder path.
        if (useRightAvatar == styleRightIcon || useRightAvatar == styleLeftIcon) {
            this.showCustomNotification(context, channelConfig, id, pendingIntent, modifyTitle, modifyContent, useRightAvatar, leftImageUrl, sound);
        } else {
            this.showDefaultNotification(context, channelConfig, id, pendingIntent, modifyTitle, modifyContent, useRightAvatar, sound);
        }
    }


    /**
     * Concatenates a decoded prefix, the package name, a decoded separator and the raw resource id
     * of the chosen sound. Any type matching neither name returns null, meaning no custom sound.
     */
    private Uri getSoundUri(Context context, String noticeVoiceType) {
        Uri sound = null;
        if (noticeVoiceType.equals(soundIphoneName)) {
            sound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (noticeVoiceType.equals(soundGoldName)) {
            sound = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return sound;
    }

    private void setChannelSound(Uri sound, NotificationChannel mChannel) {
        // A null sound leaves the channel with its own default sound.
        if(sound==null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel.setSound(sound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    private void showDefaultNotification(Context context, ChannelConfig channelConfig, int id, PendingIntent pendingIntent, String title, String content, int useRightAvatar, Uri sound) {
        Notification.Builder builder = createBuilder(context,pendingIntent,sound);
        // Html.fromHtml lets title and content carry HTML markup, which is shown as styled text.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        if (useRightAvatar != styleNoIcon) {
            Bitmap avatar = BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon);
            builder.setLargeIcon(avatar);
        }
        // This path posts through a manager fetched from the given context rather than the
        // singleton's field.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(channelConfig, sound, builder, notificationManager);

        Notification mNotification = builder.build();
        int flag;
        // When DeviceInfo.getNetworkTier returns 5, the notification is also marked ongoing.
        // Assigning flags instead of OR-ing them replaces every flag the builder set with just
        // these.
        if (DeviceInfo.getNetworkTier() == 5) {
            flag = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            flag = Notification.FLAG_AUTO_CANCEL;
        }

        mNotification.flags = flag;
        // 通过通知管理器来发起通知。如果id不同，则每click，在状态栏都会增加一个消息通知
        notificationManager.notify(id, mNotification);
        PushAutoTrackHelper.onNotify(notificationManager, id, mNotification);
    }

    /**
     * A new channel object is registered on every call. Registering an id that already exists does
     * not change its sound, so the sound from setChannelSound takes effect only when that id is
     * first created. The channel id must be on the builder before build().
     */
    private void setupChannel(ChannelConfig channelConfig, Uri sound, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String buildId = channelConfig.channelId;
            String buildName = channelConfig.channelName;
            NotificationChannel mChannel = new NotificationChannel(buildId, buildName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(sound, mChannel);
                        notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    private void showCustomNotification(Context context, ChannelConfig channelConfig, int id, PendingIntent pendingIntent, String title, String content, int useRightAvatar, String leftImageUrl, Uri sound) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        // Stays 0 when neither image style applies, and 0 later means no image is loaded.
        int avatarImgViewId = 0;
        switch (useRightAvatar) {
            case styleRightIcon:
                avatarImgViewId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case styleLeftIcon:
                avatarImgViewId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }

        try {
            // Detection inflates a system layout and casts its views, so it sits inside try; on
            // failure the layout keeps its default text colors.
            if (isDarkMode(context)) {
                // 夜间模式的话 使用其他颜色
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the same builder settings as the default path, but the custom views replace the
        // standard title and text.
        Notification.Builder builder = createBuilder(context,pendingIntent,sound);

        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        setupChannel(channelConfig,sound,builder,notificationManager);

        Notification notification = builder.build();
        // Unlike the default path, the custom notification is always marked ongoing as well as
        // auto-cancel, replacing any flags the builder set.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // With no image view or no URL, the notification is posted at once. Otherwise the manager,
        // id, built notification, views and target view id go to LoadIconTask, queued through
        // MainThreadPoster, and nothing is posted here.
        if (avatarImgViewId == 0 || TextUtils.isEmpty(leftImageUrl)) {
            if(notificationManager!=null){
                notificationManager.notify(id, notification);
                PushAutoTrackHelper.onNotify(notificationManager, id, notification);
            }
            return;
        }
        LoadIconTask task = new LoadIconTask(this, context, leftImageUrl, notificationManager, id, notification, remoteViews, avatarImgViewId);
        MainThreadPoster.post(task);
    }

    /**
     * Reports dark when the system's default text color lies 180 or more from opaque black in RGB
     * distance, taking light default text to mean a dark background. White text (255,255,255)
     * gives about 441.7 and counts as dark; 0x555555 gives about 147.2 and does not.
     */
    private boolean isDarkMode(Context context) {
        return !isSimilarColor(0xff000000, getDefaultTextColor(context));
    }

    /**
     * Breadth-first walk that uses the list as a queue: the head is scanned, nested groups are
     * appended, and the head is then removed. Every TextView whose color is not -1 (opaque white,
     * 0xFFFFFFFF) overwrites the result, so the last such view visited wins; 0 is returned when
     * none is found.
     */
    private int findTextColor(ViewGroup layout) {
        LinkedList<ViewGroup> layouts = new LinkedList<>();
        layouts.add(layout);
        int androidMColor = 0;
        while (layouts.size() > 0) {
            ViewGroup checkLayout = layouts.getFirst();
            for (int i = 0; i < checkLayout.getChildCount(); i++) {
                if (checkLayout.getChildAt(i) instanceof ViewGroup) {
                    layouts.add((ViewGroup) checkLayout.getChildAt(i));
                } else if (checkLayout.getChildAt(i) instanceof TextView) {
                    if (((TextView) checkLayout.getChildAt(i)).getCurrentTextColor() != -1) {
                        androidMColor = ((TextView) checkLayout.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            layouts.remove(checkLayout);
        }
        return androidMColor;
    }

    private boolean isSimilarColor(int baseColor, int color) {
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int red = Color.red(simpleColor);
        int green = Color.green(simpleColor);
        int blue = Color.blue(simpleColor);
        // Euclidean distance between the two RGB triples, from 0 to about 441.7; alpha plays no
        // part in it.
        double distance = Math.sqrt((baseRed - red) * (baseRed - red)
                + (baseGreen - green) * (baseGreen - green)
                + (baseBlue - blue) * (baseBlue - blue));
        return distance < 180d;
    }

    /**
     * 获取系统默认通知布局的文字颜色
     */
    private int getDefaultTextColor(Context context) {
        // Builds an empty notification only to obtain the system's default content layout, then
        // inflates it with this context so the context's theme decides the text color. From API 24
        // the layout comes from createContentView, because build() no longer fills contentView
        // there.
        Notification.Builder nb = new Notification.Builder(context);
        Notification n = nb.build();
        RemoteViews remoteViews;
        remoteViews = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? nb.createContentView() : n.contentView;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(layoutId, null, false);

        // Uses the platform title view's color when that view exists; otherwise the whole layout
        // is searched.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(viewGroup);
        }
    }

    /**
     * Cancels through the singleton's manager; a null tag matches notifications posted without
     * one.
     */
    public void cancel(String tag, int id) {
        if(notificationManager!=null){
            notificationManager.cancel(tag,id);
        }
    }

    public void cancelAll() {
        if(notificationManager!=null){
            notificationManager.cancelAll();
        }
    }

    /**
     * Registers the channel as non-silent, with default sound, lights and vibration, replacing any
     * existing channel that has the same id.
     */
    public void createDefaultChannel(ChannelConfig channelConfig) {
        createChannel(channelConfig, true, false);
    }
}
