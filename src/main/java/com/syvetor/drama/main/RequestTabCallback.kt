/*
 * Appends one home tab to the caller's list, choosing the fragment from the type passed in. Type 2
 * uses DramaHomeFragmentB, and any other value uses DramaHomeFragment. Both branches set the same
 * fields.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.MainTabItem
import unnamed.StringDecoder

class RequestTabCallback(tabItems: MutableList<MainTabItem>) :
    (Int) -> Unit {
    private val mTabItems: MutableList<MainTabItem> = tabItems
    override fun invoke(type: Int) {
        // Only the exact value 2 picks the alternative fragment, so 0 or 1 fall through to the
        // default.
        if (type == 2) {
            val homeFragmentB = DramaHomeFragmentB()
            val mainTabItem = MainTabItem(homeFragmentB)
            mainTabItem.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mainTabItem.isIndicatorEnabled = true
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // color.
            mainTabItem.selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mainTabItem.unselectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mainTabItem.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
            mainTabItem.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
            mTabItems.add(mainTabItem)
            // Returning here keeps the default tab from being added as a second item.
            return
        }
        val mainTabItem2 = MainTabItem(DramaHomeFragment())
        mainTabItem2.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mainTabItem2.isIndicatorEnabled = true
        mainTabItem2.selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mainTabItem2.unselectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mainTabItem2.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
        mainTabItem2.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
        // The list is changed in place, so repeated calls append duplicate tabs.
        mTabItems.add(mainTabItem2)
    }
}
