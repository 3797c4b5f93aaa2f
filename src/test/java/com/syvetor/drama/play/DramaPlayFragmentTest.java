package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.RequestDramaDetailListCallback;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.UserProfileData;

/** The player's play page, created as DramaPlayActivity.initDrama creates it for a drama of the drama source: its
 * route with the drama id (initDrama itself names the route by a hidden path). The page lays out its player and asks
 * DataCenter for its drama, which answers only after the app's server config (fetchIndexConfig, address hidden); the
 * config's error ends in IndexConfigCallback.onError, which hands nothing on, so here no drama or episode is shown. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayFragmentTest {

    @Test
    public void playPageFromItsRouteTakesTheDramaIdAndShowsItsPlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);

        Object page = ARouter.getInstance().build("/Drama/CSJDramaPlayFragment")
                .withString(DramaPlayActivity.DRAMA_ID, "1001").navigation(activity);
        assertTrue(page instanceof CSJDramaPlayFragment);
        CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) page;
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("1001", fragment.dramaId);
        assertEquals(Lifecycle.State.RESUMED, fragment.getLifecycle().getCurrentState());
        assertTrue(fragment.requireView().findViewById(R.id.fl_container).isShown());
        assertNotNull(fragment.requireView().findViewById(R.id.select_episode));

        // the in-house player's page (initDrama's choice for a drama id of that source): its resume starts its video
        // view, which has no episode yet
        InnerDramaPlayFragment inner = (InnerDramaPlayFragment) ARouter.getInstance().build("/Drama/InnerDramaPlayFragment")
                .withString(DramaPlayActivity.DRAMA_ID, "1001").navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), inner).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(Lifecycle.State.RESUMED, inner.getLifecycle().getCurrentState());
        assertTrue(inner.requireView().findViewById(R.id.inner_drama_play_view).isShown());
    }

    /** Which episodes are locked: the data center marks the drama's first unlockIndex episodes free, the rest locked. */
    @Test
    public void episodesPastTheFreeOnesAreLocked() throws InterruptedException {
        DramaInfo info = new DramaInfo();
        info.dramaId = "1001";
        info.title = "First";
        info.total = 4;
        DramaItem listed = new DramaItem();
        listed.gzDrama = info;
        listed.unlockIndex = 2;
        List<DramaItem> heard = new ArrayList<>();
        new RequestDramaDetailListCallback(List.of("1001"), DataCenter.Companion.getInstance(),
                dramas -> { heard.addAll(dramas); return Unit.INSTANCE; }).invoke(List.of(listed));
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        DramaItem drama = heard.get(0);
        assertEquals(4, drama.episodes.size());
        assertFalse(drama.isEpisodeLocked(1));
        assertFalse(drama.isEpisodeLocked(2));
        assertTrue(drama.isEpisodeLocked(3));
        assertTrue(drama.isEpisodeLocked(4));
    }

    /** The CSJ page keeps the played time for the resume position: each background adds the time since the last
     * one, not the time before it again. */
    @Test
    public void csjPageCountsPlayTimeOnceOverTwoBackgrounds() {
        Utils.init(RuntimeEnvironment.getApplication()); // app status follows this test's Application
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) show(controller.get(), "/Drama/CSJDramaPlayFragment");

        controller.pause().stop();
        long played = fragment.getCumulativeViewsMiss(), left = SystemClock.elapsedRealtime();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().stop();

        assertEquals(played + SystemClock.elapsedRealtime() - left, fragment.getCumulativeViewsMiss());
    }

    /** The in-house page shows the drama that its presenter hands it in the view that it has then, also once its
     * view was destroyed and made again. */
    @Test
    public void innerPageShowsItsDramaInItsCurrentView() {
        // episodes load but don't start: a started one reports to the server with a device info that needs a hidden name
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, -1));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InnerDramaPlayFragment inner = (InnerDramaPlayFragment) show(activity, "/Drama/InnerDramaPlayFragment");
        activity.getSupportFragmentManager().beginTransaction().detach(inner).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(inner).commitNow();

        DramaItem drama = new DramaItem();
        drama.dramaSourceType = 3;
        drama.gzZpDrama = new UserProfileData.ConfigInfo.TopDramaConfig();
        drama.gzZpDrama.dramaId = "1001";
        drama.gzZpDrama.dramaName = "First";
        drama.gzZpDrama.playUrl = "file:///episode.mp4";
        drama.gzZpDrama.maxEpisodeNo = 3;
        drama.gzZpDrama.current = 1;
        inner.requestDramaDetailResult(drama);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("3", ((TextView) inner.requireView().findViewById(R.id.drama_episode_total)).getText().toString());
        assertEquals(3, ((ViewPager2) inner.requireView().findViewById(R.id.video_vp)).getAdapter().getItemCount());
    }

    private static Object show(FragmentActivity activity, String route) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        Object page = ARouter.getInstance().build(route).withString(DramaPlayActivity.DRAMA_ID, "1001").navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), (Fragment) page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return page;
    }
}
