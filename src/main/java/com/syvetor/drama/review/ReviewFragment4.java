/*
 * Builds a screen of bottom tabs: the pages sit in a ViewPager, and the tab bar is a RecyclerView
 * grid with one column per tab. Once the view exists, initView finds both widgets. initData then
 * builds three or four TabItem entries, each holding a title, two icon resources and a page
 * fragment, most of them created through ARouter. The one tabs list feeds both the tab adapter and
 * the page adapter. Each TabItem's mutable selected flag is the shared state that decides how its
 * tab is drawn, and a tab click runs setCurrentItem, which moves the pager and then refreshes
 * those flags.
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
import java.util.Objects;

import unnamed.AppStrings;
import unnamed.DebugFlags;
import unnamed.DeviceInfo3;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TabPageInfo;

/**
 * ARouter registers this fragment under this path, so other code can build it by path rather than
 * by class.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Order matters: the index of an entry here is both its tab's row position and its page
     * position, so a tab click can pass its position straight to the pager.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Needs initView to have run first, since it dereferences rlTab and viewPager straight away.
     * It clears tabs first, so calling it again rebuilds the list instead of appending to it.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // The ARouter result is cast to LayoutBaseFragment, so the route must build a fragment of
        // that type or the cast throws ClassCastException.
        LayoutBaseFragment topicFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.
                decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.get()) + StringDecoder.
                decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem topicTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), topicFragment);
        topicTabItem.selectedIconRes = R.drawable.review4_topic_sel;
        topicTabItem.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(topicTabItem);
        // The news tab is added only when both checks are false. If matchesGroupA is true, the tab
        // is skipped whatever isKsdjZiXunHideChannel returns. The result is three or four tabs.
        if (!EnvironmentChecker.matchesGroupA(getContext()) && !
                isKsdjZiXunHideChannel()) {
            TabItem newsTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            newsTabItem.selectedIconRes = R.drawable.review4_new_sel;
            newsTabItem.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(newsTabItem);
        }
        LayoutBaseFragment textFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.
                decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.get()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).navigation();
        TabItem textTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment);
        textTabItem.selectedIconRes = R.drawable.review4_text_sel;
        textTabItem.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(textTabItem);
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.get()) + StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem mineTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTabItem.selectedIconRes = R.drawable.review4_mine_sel;
        mineTabItem.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mineTabItem);
        // The span count equals the tab count, so every tab fits in one row: four tabs give four
        // equal columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use TabItem.equals, which includes the selected flag, so a tab whose flag
        // differs counts as a different item.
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
        CommonFragmentAdapter pageAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pageAdapter);
        // A limit of size minus one keeps every page alive. With four tabs the limit is 3, so
        // switching tabs never destroys a page's view.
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
        // A tab click selects the page at the same index, because the rows and pages share the
        // tabs order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // No item is marked selected before this call, so without it no tab would be highlighted
        // at first.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * 判断当前渠道是否需要隐藏资讯页
     */
    private boolean isKsdjZiXunHideChannel() {
        // This is true only when PRODUCT_ID equals the decoded string and at least one of the four
        // environment checks matches.
        return AppStrings.PRODUCT_ID.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (
                EnvironmentChecker.matchesGroupB(getContext()) ||
                        EnvironmentChecker.matchesGroupA(getContext()) || EnvironmentChecker.matchesGroupD(getContext()) || EnvironmentChecker.matchesGroupC(getContext()));
    }

    /**
     * Updates only rows whose flag really changes. Going from tab 0 to tab 2 notifies row 0 (true
     * to false) and row 2 (false to true) and leaves the others alone, so each call rebinds at
     * most two rows.
     */
    private void refreshTabUI(int selectedIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == selectedIndex) {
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
     * The pager moves first and the tab highlight follows, which keeps the page and the
     * highlighted tab on the same index.
     */
    private void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil2.setLightStatusBar(getActivity());
        // initView must come before initData, because initData reads the widgets it looks up.
        initView(view);
        initData();
    }


    /**
     * Each tab pairs a page fragment with the data used to draw its tab.
     */
    public static final class TabItem<T extends BaseFragment> implements TabPageInfo {
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;
        /**
         * This is the only field that changes after setup, and refreshTabUI is what sets it.
         */
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            com.syvetor.drama.review.ReviewFragment4.TabItem<?> tabItem = (com.syvetor.drama.review.ReviewFragment4.TabItem<?>) o;
            // Every field takes part, including the mutable selected flag, so flipping it makes
            // the item unequal to a copy taken beforehand.
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // The hash includes selected and so changes when that flag flips, so an item should
            // not sit in a hash-based collection while it is being toggled.
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
        }
    }

    /**
     * Starts with an empty list, and initData fills it through setNewDiffData.
     */
    public static final class TabAdapter extends BaseQuickAdapter<com.syvetor.drama.review.ReviewFragment4.TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        /**
         * Sets the same three properties as convert, so a row looks the same whichever binding
         * path draws it.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, com.syvetor.drama.review.ReviewFragment4.TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            // The selected flag picks between two decoded colour strings. Color.parseColor throws
            // IllegalArgumentException if either string is not a colour it can parse.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        /**
         * Draws a row from its title and selected flag, showing the selected icon and colour when
         * the flag is true and the normal ones otherwise.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, com.syvetor.drama.review.ReviewFragment4.TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }
}
