package com.syvetor.drama.review;

import static com.syvetor.drama.TestPages.recreateView;
import static com.syvetor.drama.TestPages.show;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The news tabs, kept while their view is destroyed and made again (back stack), show each of their tabs once: the
 * eleven built-in tabs of TabNewsFragment, and the loaded tabs of TabBaiduNewsFragment, loaded again with the view.
 * (The Baidu tabs come from the content provider and are split on a hidden separator, "" here, so "ab" is the tab "a"
 * of channel "b"; see README "Hidden strings".)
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

        TabBaiduNewsFragment baidu = TabBaiduNewsFragment.newInstance();
        show(activity, baidu);
        baidu.onTabsLoaded(List.of("ab", "cd"));
        recreateView(activity, baidu);
        baidu.onTabsLoaded(List.of("ab", "cd"));
        assertEquals(2, tabCount(baidu));
    }

    private static int tabCount(Fragment page) {
        return ((ViewPager) page.requireView().findViewById(R.id.tab_news_view_pager)).getAdapter().getCount();
    }
}
