/*
 * Handles a notification click with an activity that shows no screen. For the matching action it
 * reports a click with the link, subtitle and track data held by the managed notification views.
 * It then opens the drama play page, either at once or after the launch component calls back. On
 * every path it collapses the status bar and finishes right away. jumpToDramaPagePlay asks
 * DataCenter for the newest episode id and routes with ARouter. It falls back to the current or
 * fallback drama's id, and opens the app by its package name when no drama exists.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityOrientationFixer;
import unnamed.ActivityTracker;
import unnamed.AppHelper;
import unnamed.AppLauncher;
import unnamed.DramaItem;
import unnamed.MainThreadPoster;
import unnamed.ResultCallback;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.OneArgFunction;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // Any other action skips tracking and navigation and goes straight to collapsing the
        // status bar and finishing.
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(action)) {
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // When no notification views exist, tracking is skipped but navigation still happens.
            if (remoteViews != null) {
                ActivityTracker.trackPushElementClick(remoteViews.link, remoteViews.subTitle, StringDecoder.decode(new byte[]{},
                        new byte[]{}), remoteViews.trackData);
            }

            ComponentManager.Companion components = ComponentManager.Companion;
            // While the launch component is still launching, navigation waits for its callback
            // rather than running now.
            if (!components.getInstance().getLaunchComponent().isLaunching()) {
                jumpToDramaPagePlay();
            } else {
                components.getInstance().getLaunchComponent().addLaunchCallback(new ResultCallback<Boolean>() {
                    private void jumpAfterComponentReady() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean value) {
                        // The jump happens only when the result is false, posted 100 ms later. A
                        // true result causes no jump. The callback removes itself in both cases,
                        // so each registration acts once.
                        if (!value) {
                            MainThreadPoster.postDelayed(() -> jumpAfterComponentReady(), 100);
                        }
                        ComponentManager.Companion.getInstance().getLaunchComponent().removeLaunchCallback(this);
                    }
                });
            }
        }
        // This runs right after the jump is started or scheduled, so finish does not wait for
        // navigation. The later routing uses ARouter and the application, not this activity.
        StatusBarHelper.collapseStatusBar(AppHelper.getApplication());
        finish();
    }


    private void jumpToDramaPagePlay() {
        // The episode id arrives through the function callback. Navigation is posted to the main
        // thread with MainThreadPoster.
        DataCenter.companion.getInstance().requestNewestEpisodeId(new OneArgFunction<String, Unit>() {
            @Override
            public Unit invoke(final String dramaId) {
                if (dramaId != null) {
                    Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), dramaId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The extra string and int are added only when DramaPlayActivity is not
                    // already in the activity stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    MainThreadPoster.post(postcard::navigation);
                } else {
                    // A null id falls back to the current drama, then the fallback drama. Either
                    // uses the same route and extras, with the id passed through String.valueOf.
                    DataCenter.Companion companion = DataCenter.companion;
                    DramaItem currentDrama = companion.getInstance().getCurrentDrama();
                    if (currentDrama == null) {
                        currentDrama = companion.getInstance().getFallbackDrama();
                    }
                    if (currentDrama != null) {
                        Postcard postcard = ARouter.getInstance().build(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), String.valueOf(currentDrama.getIdString()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadPoster.post(postcard::navigation);
                    } else {
                        // With no id and no drama at all, the app is launched by its own package
                        // name instead of routing.
                        AppLauncher.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // Null stands in for the Unit return the function type requires.
                return null;
            }
        });
    }
}
