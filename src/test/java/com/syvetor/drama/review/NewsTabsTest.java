package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The news tabs, kept while their view is destroyed and made again (back stack), show each of their tabs once: the
 * eleven built-in tabs of TabNewsFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    @Test
    public void recreatedViewsShowEachTabOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabNewsFragment news = TabNewsFragment.newInstance();
        show(activity, news);
        recreateView(activity, news);
        assertEquals(11, tabCount(news));
    }

    private static void show(FragmentActivity activity, Fragment page) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void recreateView(FragmentActivity activity, Fragment page) {
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int tabCount(Fragment page) {
        return ((ViewPager) page.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
    }
}
