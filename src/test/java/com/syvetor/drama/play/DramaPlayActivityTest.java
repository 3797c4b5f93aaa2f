package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import unnamed.AppBootstrap;
import unnamed.DramaItem;
import unnamed.MovieTicketListener;

/**
 * The drama player's route: the app opens the player through ARouter, which must start the declared
 * DramaPlayActivity with the drama id. (The Activity's own start stops where it builds its play fragment on a
 * hidden route path; see README "Hidden strings".)
 */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    @Test
    public void routeStartsThePlayerWithTheDramaId() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/Drama/DramaPlayActivity")
                .withString(DramaPlayActivity.DRAMA_ID, "1001")
                .navigation(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        assertEquals("1001", started.getStringExtra(DramaPlayActivity.DRAMA_ID));
    }

    /** Unlocking an episode by a reward ad, as an ordinary user (not type 11): the presenter loads the ad, shows it
     * once loaded and reports its close. An ad that can't be had (here the position's config request fails) is
     * reported to the caller as false, with no unlock; a failed red-envelope ad as no reward. */
    @Test
    public void rewardAdsTellTheirCallerWhenTheAdFails() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        AppBootstrap.getInstance().start();
        ComponentManager.Companion.getInstance().getLaunchProvider().preload();

        List<Object> heard = new ArrayList<>();
        // the player's view as the presenter asks it: for its Activity
        MovieTicketListener player = (MovieTicketListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MovieTicketListener.class}, (proxy, method, args) -> activity);
        DramaPlayPresenter presenter = new DramaPlayPresenter(player);
        presenter.unlockByWatchVideo(new DramaItem(), 1, new DramaItem.Episode(),
                unlocked -> { heard.add(unlocked); return Unit.INSTANCE; });
        // the red-envelope reward ad likewise: its caller hears no reward (null) and closes its loading hint
        presenter.loadRewardVideo("1", -2, () -> Unit.INSTANCE,
                result -> { heard.add(String.valueOf(result)); return Unit.INSTANCE; });
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(Set.of(false, "null"), new HashSet<>(heard));
    }
}
