/*
 * Shows a row of news tabs above a swipeable pager. When the view is created, it sizes an optional
 * status-bar spacer and asks the news provider for the tab list, passing a callback built on this
 * fragment. The list is handed to onTabsLoaded, which turns each entry into a TabInfo with its own
 * item fragment and gives them to TabPagerAdapter. SHOW_TABS is shared by addTabs and the adapter,
 * so the adapter always reads what addTabs last wrote there.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigHolder;
import unnamed.NewsListCallback;
import unnamed.NewsRequestParams;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    private TabLayout newTopTab;
    private ViewPager viewPager;
    /**
     * Backing list for the adapter. addTabs clears and refills it in place, and the adapter keeps
     * a reference to this same list, not a copy.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    public static class TabInfo {

        /**
         * The text before the separator; getPageTitle returns it, and setupWithViewPager uses it
         * as the tab label.
         */
        public String title;
        public String channel;

        // 缓存
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Serves the fragments already built and cached in each TabInfo. As a
     * FragmentStatePagerAdapter it may destroy pages beyond the offscreen limit and save their
     * state, while getItem keeps returning the same cached instance.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // No fragment is created here, so a position is valid only while the list still holds
            // that entry.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View divider = view.findViewById(R.id.v_divider);

        // The flag is written by newInstance(boolean). With no arguments, or when it is false, the
        // spacer keeps the height from its layout.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            // 状态栏占位设置为状态栏高度
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtil2.getStatusBarHeight(getActivity());
        }

        divider.setBackgroundColor( getResources().getColor(R.color.color_cccccc) );

        NewsRequestParams params = new NewsRequestParams();
        params.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The channel id comes from app-wide config, so every instance requests the same tab set.
        params.id = AppConfigHolder.getInstance().getConfig().getChannelId();
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsTabs(getContext(), params, new NewsListCallback(this));
    }


    public static TabBaiduNewsFragment newInstance() {
        // Default factory, with no status-bar spacer.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment newInstance(boolean addTopMargin) {
        TabBaiduNewsFragment fragment = new TabBaiduNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), addTopMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each entry must be a String, and entries without the separator are skipped. For an entry
     * with text on both sides of the separator, item[0] becomes the title and item[1] the channel.
     * The whole entry, not item[1], goes to the item fragment.
     */
    private Unit addTabs(List tabs) {
        if (tabs != null) {
            SHOW_TABS.clear();
            for (String tabStr : (List<String>) tabs) {
                if (tabStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] item = tabStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabInfo tabInfo = new TabInfo(item[0], item[1]);
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(tabStr, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabInfo);
                }
            }

            // A new adapter is built on every call, so a later tab list replaces the pages instead
            // of adding to them.
            TabPagerAdapter adapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(adapter);
            // Uses the size of the incoming list, skipped entries included. With five entries the
            // limit is 4, which keeps all pages alive. With one entry or none the value is below
            // 1, and ViewPager falls back to its default of 1.
            viewPager.setOffscreenPageLimit(tabs.size() - 1);
            // Must follow setAdapter, so the strip builds one tab per adapter page from its page
            // title.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    /**
     * Public entry for the loaded tab list. It returns null where a Kotlin Unit value is expected.
     */
    public Unit onTabsLoaded(List tabs) {
        addTabs(tabs);
        return null;
    }
}
