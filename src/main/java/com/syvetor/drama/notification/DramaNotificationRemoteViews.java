/*
 * Builds the custom notification view that shows one drama: a shortened link as the title, a
 * subtitle, a rounded cover image, and a close button wired to a broadcast PendingIntent.
 * loadDramaContent picks the current drama, then the fallback drama, and otherwise asks DataCenter
 * for the drama list through a NotificationListUpdater built with this view and the callback;
 * bindDramaList binds the first item of a list. updateViews fills the views and stores link,
 * subTitle and trackData on the inherited fields. The notification click handler later reads those
 * fields.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AppHelper;
import unnamed.DimenUtils;
import unnamed.DramaItem;
import unnamed.NotificationListUpdater;
import unnamed.ResultCallback;
import unnamed.StringDecoder;
import kotlin.Unit;
import unnamed.RoundedCornersTransformation;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {
    public static final String closeAction = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final Context context;
    /**
     * Boxed so that null means not checked yet; RomUtils is asked once and the result is reused by
     * later updateViews calls.
     */
    private Boolean xiaomiRom;

    /**
     * These three pixel sizes are resolved once in the constructor and used for the cover's corner
     * rounding and its requested bitmap size.
     */
    private final int cornerRadius;
    private final int coverWidth;
    private final int coverHeight;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The two hook calls receive the same context, request code 0, intent and flag as the real
        // getBroadcast call. FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // updates its extras.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, broadcast);
        cornerRadius = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_5);
        coverWidth = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_55);
        coverHeight = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_72);
    }

    @Override
    public void loadDramaContent(final ResultCallback<Boolean> callback) {
        // Order of choice: current drama, shown as a new user; else fallback drama; else an
        // asynchronous list request.
        DataCenter.Companion companion = DataCenter.companion;
        DramaItem currentDrama = companion.getInstance().getCurrentDrama();
        if (currentDrama == null) {
            DramaItem currentDrama2 = companion.getInstance().getFallbackDrama();
            if (currentDrama2 != null) {
                updateViews(currentDrama2, false, callback);
            } else {
                companion.getInstance().requestDramaList(new NotificationListUpdater(this, callback));
            }
        } else {
            updateViews(currentDrama, true, callback);
        }
    }

    private void updateViews(DramaItem dramaItem, final boolean isNewUser, final ResultCallback<Boolean> callback) {
        // With an empty link the method returns before any view is touched, and the callback is
        // not invoked.
        if (TextUtils.isEmpty(dramaItem.getDramaLink())) return;

        if (xiaomiRom == null) {
            xiaomiRom = RomUtils.isXiaomi();
        }

        // On a Xiaomi ROM both padding views get View.GONE through setInt; other ROMs keep the
        // layout's padding.
        if (xiaomiRom) {
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), View.GONE);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{},
                    new byte[]{}), View.GONE);
        }

        this.link = dramaItem.getDramaLink();
        String showText = link;
        // A 12-character link shows its first 8 characters plus a suffix; links of 8 characters or
        // fewer are shown whole.
        if (showText.length() > 8) {
            showText = showText.substring(0, 8) + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        setTextViewText(R.id.title, showText);

        // isNewUser is true only on the current-drama path and gives a fixed subtitle; otherwise
        // the subtitle is built around the current episode number.
        if (isNewUser) {
            subTitle = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        } else {
            subTitle = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + dramaItem.getCurrentEpisodeNo() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, subTitle);
        }
        // link, subTitle and trackData stay on this object so that the click handler can report
        // them later.
        trackData = dramaItem.cachedKey;
        // The callback fires here before the cover loads, so the text can be shown at once. It
        // fires again after a cover bitmap is set, so it can run twice; if the image fails to
        // load, it runs once.
        callback.onResult(true);
        final String imageUrl = dramaItem.getCoverUrl();
        try {
            // Clears the previous cover so the last drama's image is not shown while the new one
            // loads; view errors are swallowed.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception ignored) {
        }
        // Uses the application context so the request is not tied to an activity. submit loads
        // into a future sized coverWidth by coverHeight, and the listener applies the bitmap. Both
        // listener methods return false, so Glide's own handling continues.
        Glide.with(AppHelper.getApplication()).asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception ignored) {
                        }
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .load(imageUrl)
                .submit(coverWidth, coverHeight);
        // The push event is tracked right after the image request is submitted, without waiting
        // for the cover.
        ActivityTracker.trackPushEvent(link, subTitle, trackData);
    }

    /**
     * Always returns null as its Unit result and only delegates to bindFirstDrama.
     */
    public Unit bindDramaList(ResultCallback callback, List dramaList) {
        bindFirstDrama(callback, dramaList);
        return null;
    }

    private Unit bindFirstDrama(ResultCallback<Boolean> callback, List dramaList) {
        // A null or empty list, or a null first element, reports false. Otherwise the first item
        // is bound as a returning user.
        if (dramaList != null && (!dramaList.isEmpty())) {
            DramaItem item = (DramaItem) dramaList.get(0);
            if (item != null) {
                updateViews(item, false, callback);
                return null;
            }
        }
        callback.onResult(false);
        return null;
    }
}
