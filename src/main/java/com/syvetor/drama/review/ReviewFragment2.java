/*
 * Shows a two-page review screen in which a RecyclerView tab strip, laid out as a single grid row,
 * controls a ViewPager. initData builds both routed fragments and wraps each in a TabItem with a
 * title and two icons. The same tabs list then feeds TabAdapter for the strip and
 * CommonFragmentAdapter for the pages. A tab tap goes to setCurrentItem, which resumes the video
 * fragment on the chosen page and pauses the others, switches the pager, then flips the selected
 * flags and rebinds the rows that changed. onViewCreated must call initView before initData, since
 * initData uses both bound views.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.DeviceInfo3;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TabPageInfo;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {

    /**
     * Shared source for both adapters. A tab's index here is both its strip position and its page
     * position, and its selected flag decides how TabAdapter draws it.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();

    private ViewPager viewPager;
    private RecyclerView rlTab;

    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Clearing first keeps a repeated onViewCreated from appending duplicate tabs to the reused
     * list.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The first tab's fragment is routed with no extra arguments. The second gets a string
        // built from the DeviceInfo3 id plus a suffix, and one boolean.
        LayoutBaseFragment tabCSJVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> tabCSJVideo = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tabCSJVideoFragment);
        tabCSJVideo.selectedIconRes = R.drawable.review2_tab_video_sj_select;
        tabCSJVideo.unselectedIconRes = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tabCSJVideo);
        LayoutBaseFragment tabMyVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> tabMyVideo = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), tabMyVideoFragment);
        tabMyVideo.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tabMyVideo.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabMyVideo);
        // Span count equals the tab count, so with two tabs each one takes half the row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The diff callback uses equals for both identity and contents, so an item counts as the
        // same only when title, fragment, icons and selected flag all match.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // With two tabs the limit is 1, which keeps the neighbouring page, so both pages stay
        // created.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tapped row's adapter position is passed straight through, which works because the
        // strip and the pager share the tabs order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Starts on the first tab so one row is marked selected and the first fragment is resumed.
        setCurrentItem(0);
    }

    private void initView(View v) {
        viewPager = v.findViewById(R.id.viewPager);
        rlTab = v.findViewById(R.id.rl_tab);
    }

    /**
     * Only tabs whose flag actually flips are notified, without a payload. Switching from tab 0 to
     * tab 1 rebinds rows 0 and 1, while tapping the already selected tab rebinds nothing.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Fragments are recognised by type. A CSJVideoFragment gets onVideoResume or onVideoPause, a
     * MyVideoFragment has its onResume or onPause called directly, and any other fragment is left
     * alone. The pager then moves and the strip is redrawn to match.
     */
    private void setCurrentItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TabItem<LayoutBaseFragment> layoutBaseFragmentTabItem = tabs.get(i);
            BaseFragment baseFragment = TabItem.fragmentOf(layoutBaseFragmentTabItem);
            if (baseFragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) baseFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) baseFragment).onVideoPause();
                }
                continue;
            }
            if (baseFragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) baseFragment).onResume();
                } else {
                    ((MyVideoFragment) baseFragment).onPause();
                }
                continue;
            }
        }
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil2.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Binds title, text colour and icon from the item's selected flag. convertPayloads and convert
     * set the same three views, so a row looks the same whichever bind path runs. Color.parseColor
     * throws IllegalArgumentException if the decoded text is not a colour string it accepts.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

    /**
     * Pairs a page fragment with the title and icons its tab row shows, and implements TabPageInfo
     * so the same objects can be passed to CommonFragmentAdapter.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPageInfo {
        public final String tabTitle;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        private final T fragment;
        /**
         * Mutable and part of equals and hashCode, so an item's equality and hash change when the
         * selection flips.
         */
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static accessor for the private fragment, used by setCurrentItem to test the fragment's
         * type.
         */
        public static BaseFragment fragmentOf(TabItem tabItem) {
            return tabItem.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || TabItem.class != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes
                    && unselectedIconRes == tabItem.unselectedIconRes
                    && selected == tabItem.selected
                    && java.util.Objects.equals(tabTitle, tabItem.tabTitle)
                    && java.util.Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * getFragment and title hand the same fragment and tabTitle to whatever reads this item as
         * a TabPageInfo.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }
}
