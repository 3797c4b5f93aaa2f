/*
 * Fetches imageUrl as a Bitmap through Glide with the application context, so the load is not tied
 * to any Activity's lifecycle. When the bitmap is ready, the CustomTarget puts it into remoteViews
 * at imageViewId and then posts notification under id. A failed load posts the notification
 * unchanged, and clearing does nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 加载通知左侧头像，设入通知布局后再发出通知；加载失败时不带头像发出
 */
public class LoadIconTask implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int id;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public LoadIconTask(NotificationHelper helper, Context context, String imageUrl,
            NotificationManager notificationManager, int id, Notification notification,
            RemoteViews remoteViews, int imageViewId) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.id = id;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is set first and notification follows; notifying earlier would post
                // before the image is in remoteViews.
                remoteViews.setImageViewBitmap(imageViewId, resource);
                notifyNow();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                notifyNow();
            }

            // No cleanup happens here, because the task keeps no reference to the bitmap itself.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * With a null manager, nothing is posted or tracked. Posting under an id that is already shown
     * replaces that notification. The PushAutoTrackHelper call then reports the same post to the
     * analytics SDK.
     */
    private void notifyNow() {
        if (notificationManager != null) {
            notificationManager.notify(id, notification);
            PushAutoTrackHelper.onNotify(notificationManager, id, notification);
        }
    }
}
