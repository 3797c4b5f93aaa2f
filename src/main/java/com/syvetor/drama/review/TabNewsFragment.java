/*
 * Shows a row of news tabs over a swipeable pager, one page per channel. The constructor fills
 * GREEN_TABS with eleven title/channel pairs. onViewCreated copies them into SHOW_TABS, creates a
 * TabNewsItemFragment for each one and hands the list to TabPagerAdapter, which the TabLayout then
 * mirrors. newInstance(boolean) stores a flag in the arguments. When that flag is true,
 * onViewCreated sizes the status_bar view to the system status bar height.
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
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {


    /**
     * Master tab list, built once per instance in the constructor and reused each time the view is
     * recreated.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    /**
     * The list the pager adapter reads. It holds the same TabItem objects as GREEN_TABS, not
     * copies of them.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    public TabNewsFragment() {
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static TabNewsFragment newInstance() {
        // Same as newInstance(false), so the status_bar view keeps its layout height.
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private ViewPager viewPager;
    private TabLayout newTopTab;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);
        // 如果打开顶部状态栏
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            // Makes the status_bar view as tall as the system status bar so the tabs start below
            // it. The flag is read with default false, and a missing argument bundle also counts
            // as false.
            ViewGroup.LayoutParams statusViewLayoutParams = view.findViewById(R.id.status_bar).getLayoutParams();
            statusViewLayoutParams.height = StatusBarUtil2.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // SHOW_TABS outlives the view, so clearing it before addAll keeps a recreated view from
        // showing eleven extra tabs each time.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem tabItem = SHOW_TABS.get(i);
            // Each view creation gives every shared TabItem a fresh page fragment with needRefresh
            // true. Because the items are shared, this also overwrites the fragment field of the
            // GREEN_TABS entries.
            tabItem.fragment = TabNewsItemFragment.newInstance(tabItem.channel, true);
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(pagerAdapter);
        // Fills the tab row from the adapter's page titles and keeps tab selection and page swipes
        // in step.
        newTopTab.setupWithViewPager(viewPager);
    }

    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            // Uses the child fragment manager so the pages are nested in this fragment and follow
            // its lifecycle.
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
            // Returns the fragment prepared in onViewCreated rather than building one. Position
            // ranges from 0 to getCount() - 1.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        /**
         * Returns the live list, so changes made through it reach the adapter's data directly.
         */
        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * One tab: the title labels the tab, the channel is passed to the page fragment, and fragment
     * is filled in by onViewCreated.
     */
    public static class TabItem {
        public Fragment fragment;
        public String title;
        public String channel;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    public static TabNewsFragment newInstance(boolean showStatusBar) {
        TabNewsFragment newsFragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads this flag back to decide whether to size the status_bar view.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showStatusBar);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

}
