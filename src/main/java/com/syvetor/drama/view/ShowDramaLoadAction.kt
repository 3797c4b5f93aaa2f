/*
 * Builds a page-load request whenever a nullable FastAdConfig is delivered and passes it to
 * ACompareLoadCenter's lazily obtained instance. The user type from withdrawGuideTest picks a
 * branch, checking 1002 before 1004. Each branch fills a map with one PageItem of weight 1.0 and
 * one weighted by rewardVideoEcpmDiscount parsed through DoubleParser.parseValueAt. Other user
 * types leave the map empty. The activity is taken from the NewUserTipView, and a
 * ShowDramaCallback gets both the view and the request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest.PageItem
import com.syvetor.drama.util.UserUtil
import unnamed.UserProfileData.FastAdConfig
import unnamed.DoubleParser
import unnamed.StringDecoder

class ShowDramaLoadAction(
    private val view: NewUserTipView,
    private val withdrawGuideTest: Int
) : Function1<FastAdConfig?, Unit> {

    override fun invoke(fastAdConfig: FastAdConfig?) {
        val loadRequest = LoadRequest()
        val pages = mutableMapOf<String, PageItem>()

        when {
            UserUtil.isUserType1002(withdrawGuideTest) -> {
                pages[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = PageItem().apply {
                    weight = 1.0
                }
                pages[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = PageItem().apply {
                    // A missing config passes null as the value to parse, with 1 as the second
                    // argument in this branch and 0 in the other.
                    weight = DoubleParser.parseValueAt(fastAdConfig?.rewardVideoEcpmDiscount, 1)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(DoubleParser.parseValueAt(fastAdConfig?.rewardVideoEcpmDiscount, 1))
                }.toString()
            }
            UserUtil.isUserType1004(withdrawGuideTest) -> {
                pages[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = PageItem().apply {
                    weight = 1.0
                }
                pages[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = PageItem().apply {
                    weight = DoubleParser.parseValueAt(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(DoubleParser.parseValueAt(fastAdConfig?.rewardVideoEcpmDiscount, 0))
                }.toString()
            }
        }

        loadRequest.pages = pages
        loadRequest.activity = NewUserTipView.getActivityStatic(view)
        loadRequest.callback = ShowDramaCallback(view, loadRequest)

        // Pages, activity and callback are all set before loading starts, so the load center
        // receives a complete request.
        ACompareLoadCenter.getLazyInstance().loadPages(loadRequest)
    }
}
