/*
 * Shows a review screen where a ViewPager of routed fragments is driven by a row of custom tab
 * groups, each made of a clickable container, an icon and a label. onViewCreated binds the views,
 * builds the page list and wires both directions: tapping a group calls setCurrentItem, which
 * highlights it and moves the pager, while a page change calls refreshUI to highlight the matching
 * group. The middle group and its page exist only when EnvironmentChecker.matchesGroupA returns
 * false. When they are absent, the last page index is one lower than its group index.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.DeviceInfo3;
import unnamed.EnvironmentChecker;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.TabInfo;

@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {


    /**
     * Each tab group keeps three views: the LinearLayout receives clicks, and the ImageView and
     * TextView carry the selected state that refreshUI toggles.
     */
    private LinearLayout shoutianxia;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private LinearLayout mine;
    private ImageView ivMine;
    private TextView tvMine;
    private ViewPager viewPager;
    /**
     * Holds the pages in the order of tabInfoList; its index is the pager position, which is not
     * always the refreshUI group index.
     */
    private CommonFragmentAdapter<TabInfo<LayoutBaseFragment>> commonFragmentAdapter;


    /**
     * Binds the three tab groups and sets each label. It must run before refreshUI or any click
     * listener, since those dereference these fields, and the layout must provide every id used
     * here.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Marks exactly one group selected and clears the other two, using group indexes 0, 1 and 2;
     * any other value leaves all six views unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Highlights first, then pages, and the pager's onPageSelected repeats the highlight with the
     * mapped index, so both paths end in the same state. Example with the middle group hidden:
     * tapping the last group passes 2, refreshUI(2) selects it, ViewPager clamps 2 to its last
     * page 1, and onPageSelected(1) maps back to 2.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        StatusBarUtil2.setLightStatusBar(getActivity());
        StatusBarUtil2.setStatusBarTopMargin(getActivity(), view);
        viewPager = view.findViewById(R.id.viewPager);
        List<TabInfo<LayoutBaseFragment>> tabInfoList = new ArrayList<>();
        // ARouter resolves the route and returns a fragment carrying one string and two boolean
        // arguments. The string is the DeviceInfo3 id, chosen using the debug flag, with a fixed
        // suffix appended.
        LayoutBaseFragment tabMyVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        // Built with the same argument shape as the previous fragment but from its own route; it
        // becomes the last page whatever the tab count.
        LayoutBaseFragment tabCSJVideoFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getOrDefaultId(DebugFlags.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        // Page order is first fragment, optional news page, then the last fragment, giving three
        // pages or two.
        tabInfoList.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), tabMyVideoFragment));
        // When this check is true the middle group is hidden and its page is never added, so the
        // pager holds two pages.
        if (EnvironmentChecker.matchesGroupA(getContext())) {
            shouzixun.setVisibility(View.GONE);
        }else{
            shouzixun.setVisibility(View.VISIBLE);
            tabInfoList.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        tabInfoList.add(new TabInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), tabCSJVideoFragment));
        commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabInfoList);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every other page alive: with three pages the limit is 2, and with two pages it is
        // 1.
        viewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Without the news tab the second page belongs to the "mine" tab
                refreshUI(shouzixun.getVisibility() == View.GONE && position == 1 ? 2 : position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each click handler passes a fixed group index and then reports the click to the Sensors
        // Data SDK.
        shoutianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        shouzixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // ViewPager does not report its starting page to a newly added listener, so the first
        // group is highlighted here to match page 0.
        refreshUI(0);
    }
}
