/*
 * Builds the main screen's bottom tab list and hands it to the presenter's view. A home tab is
 * chosen first from sourceType and the integer passed to invoke. A video tab follows only when the
 * app channel matches a decoded value. The welfare and mine tabs are then appended, and the
 * finished list goes to showTabPage in a single call.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AppHelper
import unnamed.ChannelHelper
import unnamed.MainTabItem
import unnamed.StringDecoder

/**
 * Implements Function1 so it can be passed wherever an (Int) -> Unit callback is expected;
 * sourceType, fixed at construction, takes precedence over the value given to invoke.
 */
class RequestTabLambda(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : Function1<Int, Unit> {

    /**
     * withdrawGuideTest picks the home tab variant only when sourceType is not 2.
     */
    override fun invoke(withdrawGuideTest: Int) {
        // When mainView is null, no tab is built and showTabPage is never called.
        presenter.mainView?.let { view ->
            val tabItems = ArrayList<MainTabItem>()

            // sourceType 2 overrides the test value: with sourceType 2 and withdrawGuideTest 5,
            // the tab is still DramaKSHomeFragment, not DramaHomeFragmentB.
            if(sourceType == 2){
                val fragment = DramaKSHomeFragment()
                val tab = MainTabItem(fragment).apply {
                    tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Only the home tab variants set showRedNotify; the video, welfare and mine
                    // tabs leave it untouched.
                    showRedNotify = true
                    // Color.parseColor throws IllegalArgumentException when the decoded text is
                    // not a colour it recognises, which would abort the whole tab build.
                    tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    imgSelect = R.drawable.drama_main_tab_icon_home_selected
                    imgUnselect = R.drawable.drama_main_tab_icon_home_unselected
                }
                tabItems.add(tab)
            }else{
                when (withdrawGuideTest) {

                    4 -> {
                        // For value 4, the code here adds no home tab; the same list instance is
                        // handed to RequestTabCallback through DataCenter, while the remaining
                        // tabs below are still appended to it.
                        DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(RequestTabCallback(tabItems))
                    }

                    5 -> {
                        // Value 5 uses the DramaHomeFragmentB variant, with the same title, colour
                        // and icon setup as the other home tabs.
                        val tab = MainTabItem(DramaHomeFragmentB()).apply {
                            tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            showRedNotify = true
                            tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            imgSelect = R.drawable.drama_main_tab_icon_home_selected
                            imgUnselect = R.drawable.drama_main_tab_icon_home_unselected
                        }
                        tabItems.add(tab)
                    }

                    else -> {
                        // Any other value, for example 0 or 7, gets the default DramaHomeFragment.
                        val fragment = DramaHomeFragment()
                        val tab = MainTabItem(fragment).apply {
                            tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            showRedNotify = true
                            tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            imgSelect = R.drawable.drama_main_tab_icon_home_selected
                            imgUnselect = R.drawable.drama_main_tab_icon_home_unselected
                        }
                        tabItems.add(tab)
                    }
                }
            }
            // 视频
            val channel = ChannelHelper.getChannel(AppHelper.getApplication())
            // Kotlin's == is null-safe, so a null channel simply fails the match and no video tab
            // is added.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                // The fragment comes from an ARouter route; the non-null cast throws if
                // navigation() returns null or an object that is not a LayoutBaseFragment.
                val videoIntent =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation() as LayoutBaseFragment
                val videoTab = MainTabItem(videoIntent).apply {
                    tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    imgSelect = R.drawable.drama_main_tab_icon_video_selected
                    imgUnselect = R.drawable.drama_main_tab_icon_video_unselected
                }
                tabItems.add(videoTab)
            }

            // 福利
            val tixianFragment = DramaFuliFragment()
            // The welfare and mine tabs are appended whenever the view exists; with sourceType 2
            // and no channel match, the list ends as [KS home, welfare, mine].
            val tixianTab = MainTabItem(tixianFragment).apply {
                tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                imgSelect = R.drawable.drama_main_tab_icon_tixian_selected
                imgUnselect = R.drawable.drama_main_tab_icon_tixian_unselected
            }
            tabItems.add(tixianTab)

            // 我的
            val mineFragment = DramaMineFragment()
            val mineTab = MainTabItem(mineFragment).apply {
                tabTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tabTitleNormalColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tabTitleSelectColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                imgSelect = R.drawable.drama_main_tab_icon_mine_selected
                imgUnselect = R.drawable.drama_main_tab_icon_mine_unselected
            }
            tabItems.add(mineTab)

            // The list is passed only after every append, so the view receives the final order in
            // one call.
            view.showTabPage(tabItems)
        }
    }
}
