package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hh.pangle.loader.TestCatalogue;
import com.syvetor.drama.R;
import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import unnamed.MainTabItem;

/**
 * The main screen's video tab: the page opened by its route (the tab's own route and the tab list are hidden or come
 * from the app's server, README "Hidden strings"), put on the main screen as a tab, shows the catalogue's dramas in
 * its draw feed, the first one first.
 */
@RunWith(RobolectricTestRunner.class)
public class TabPagesTest {

    @Test
    public void videoTabShowsTheCatalogueDramasInItsDrawFeed() throws Exception {
        TestCatalogue.use("[{\"id\": 7, \"title\": \"First\", \"type\": \"Romance\"},"
                + " {\"id\": 8, \"title\": \"Second\", \"type\": \"Romance\"}]");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DramaMainFragment main = (DramaMainFragment) activity.getSupportFragmentManager().getFragments().get(0);

        Fragment video = (Fragment) ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation();
        main.showTabPage(Collections.singletonList(new MainTabItem(video)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(CSJVideoFragment.class, video.getClass());
        ViewGroup feed = video.requireView().findViewById(R.id.container);
        assertEquals("First", ((TextView) feed.getChildAt(0)).getText().toString());
    }
}
