/*
 * Builds a tabbed screen in which a RecyclerView strip of icon-and-title tabs drives a ViewPager
 * of child fragments. onViewCreated finds the two views first, then initData fills the shared tabs
 * list with fragments obtained through ARouter, plus one optional fragment that depends on config
 * and environment checks. That same list is handed to both the tab adapter and the pager adapter,
 * and the first tab is selected. Tab clicks go through setCurrentItem, which moves the pager and
 * then flips each TabItem's selected flag so that changed rows redraw their icon and text colour.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.Objects;

import unnamed.AppStrings;
import unnamed.DebugFlags;
import unnamed.DeviceInfo3;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TabPageInfo;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * The one list shared by the tab adapter and the pager adapter; its order is both the tab
     * order and the page order, and the selected flags on its items are what the tab rows render.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private TabAdapter tabAdapter;

    /**
     * Needs initView to have run first, because it dereferences rlTab and viewPager. Clearing
     * first keeps a repeated call from appending a second set of tabs to the list.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Each routed fragment gets a string argument built from the device id (getOrDefaultId,
        // given the debug flag) plus a decoded suffix, and two boolean extras. navigation()
        // returns the fragment instance, which is cast to LayoutBaseFragment. This first tab
        // passes false then true, while the later routed tabs pass true then false.
        LayoutBaseFragment mainFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mainFragment);
        tab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
        tab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tab);


        LayoutBaseFragment ysFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> ysTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), ysFragment);
        ysTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
        ysTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(ysTab);

        // The optional tab is added only when newsTabConfig is non-empty and neither environment
        // group matches. When it is skipped the count drops from five tabs to four, and both the
        // grid span count and the offscreen limit follow, since they read tabs.size().
        if (!TextUtils.isEmpty(AppStrings.newsTabConfig) && !EnvironmentChecker.matchesGroupA(getContext()) && !EnvironmentChecker.matchesGroupB(getContext())) {
            TabItem sjTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            sjTab.selectedIconRes = R.drawable.review2_tab_look_sj_select;
            sjTab.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(sjTab);
        }

        LayoutBaseFragment mwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mwTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mwFragment);
        mwTab.selectedIconRes = R.drawable.review2_tab_look_mw_select;
        mwTab.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(mwTab);

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> wdTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        wdTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        wdTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(wdTab);

        // Span count equals the tab count, so all tabs fit in one row with equal widths; with five
        // tabs, each takes one of five spans.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Index of the tab shown first; 0 is the routed fragment added first.
        int selectedIndex = 0;
        // Both checks use TabItem.equals, which includes the icons and the mutable selected flag,
        // so an item counts as the same only when every field matches. The adapter starts with an
        // empty list, so this first diff inserts every tab.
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
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than attached to the activity.
        CommonFragmentAdapter<TabItem<LayoutBaseFragment>> fragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps every page alive. With five tabs the limit is four, so all pages besides the
        // current one stay created and switching tabs does not recreate child fragments.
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

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Initial selection goes through the same path as a click, so the first tab's selected
        // flag is set and its row is redrawn.
        setCurrentItem(selectedIndex);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Walks all tabs, setting selected only at index and clearing it elsewhere, and notifies only
     * the rows whose flag actually changed. Moving from tab 0 to tab 2 notifies rows 0 and 2 and
     * leaves the rest untouched. An index outside 0..size-1 clears every flag.
     */
    private void refreshTabUI(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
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
     * Moves the pager first and then updates the tab flags, so the strip reflects the requested
     * index.
     */
    private void setCurrentItem(int targetIndex) {
        viewPager.setCurrentItem(targetIndex);
        refreshTabUI(targetIndex);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the light status bar style to the hosting activity before the views are wired
        // up.
        StatusBarUtil2.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Pairs a page fragment with its title, two drawable ids and a mutable selected flag, and
     * exposes the fragment and title through TabPageInfo's getFragment and title. Because selected
     * takes part in equals and hashCode, an item's equality and hash change whenever selection
     * flips.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPageInfo {
        public final String titleText;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public TabItem(String titleText, T fragment) {
            this.titleText = titleText;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return titleText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // Compares all five fields, so two items with the same fragment and title still differ
            // if either icon or the selected flag differs; hashCode uses the same five fields to
            // stay consistent.
            return selectedIconRes == tabItem.selectedIconRes &&
                unselectedIconRes == tabItem.unselectedIconRes &&
                selected == tabItem.selected &&
                Objects.equals(titleText, tabItem.titleText) &&
                Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(titleText, fragment, selectedIconRes, unselectedIconRes, selected);
        }
    }

    /**
     * Binds each tab row from its TabItem. The title text is set directly, the text colour is
     * chosen between two decoded colour strings by the selected flag, and the icon switches
     * between selectedIconRes and unselectedIconRes.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // Runs when a bind carries payloads and resets all three views, so a payload bind
            // produces the same row as a full convert.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.titleText);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // parsable colour.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.titleText);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }

}
