/*
 * Last link of the chain: it decides how the ticket dialog behaves and then shows it. It works out
 * two flags, one for the first-reward withdraw guide and one for user-type groups keyed on
 * DataCenter's red-pocket amount. It wires the dialog's click, grant and dismiss callbacks with
 * those flags, reports the popup and shows the dialog. It may then play the balance animation, and
 * it finally refreshes the balance through the presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog2
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserProfileData

class MovieTicketSuccessStep5(val userStatistics: UserProfileData.UserStatistics, val withdrawGuideTest: Int,
                              val bean: UserInfo3, val text: String,
                              val dialog: AnimationDialog2,
                              val dramaActivity: DramaPlayActivity,
                              val episode: DramaItem.Episode,
                              val runnable: (IntArray, IntArray) -> Unit
) :
    ((Boolean) -> Unit) {
    override fun invoke(isFirstReward: Boolean) {
        var couldWithdraw12128 = false
        // All three conditions must hold: at most one ticket add so far (0 or 1 passes, 2 fails),
        // a first reward, and a guide test group; the bean is then marked VIP.
        if (userStatistics.totalAddTicketTimes <= 1 && isFirstReward && UserUtil.isWithdrawGuideTestGroup(withdrawGuideTest)) {
            couldWithdraw12128 = true
            bean.isVip = true
        }
        var isVips = false
        // The text decides which user-type checks apply: containsMarker2 is tested first, then
        // containsMarker, then the fallback pair 1102/1104. Every branch also requires the session
        // token to equal the decoded constant.
        if (DataCenter.instance.containsMarker2(text)) {
            isVips = (UserUtil.isUserType5(DataCenter.instance.redPocketAmount)
                    || UserUtil.isUserType7(DataCenter.instance.redPocketAmount) || UserUtil.isUserType9(
                DataCenter.instance.redPocketAmount
            ) || UserUtil.isExtraUserType(
                DataCenter.instance.redPocketAmount
            ) || UserUtil.isUserType12(
                DataCenter.instance.redPocketAmount
            )) && bean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DataCenter.instance.containsMarker(text)) {
            isVips =
                UserUtil.isUserType2001(DataCenter.instance.redPocketAmount) && bean.sessionToken == StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
        } else {
            isVips =
                (UserUtil.isUserType1102(DataCenter.instance.redPocketAmount) || UserUtil.isUserType1104(
                    DataCenter.instance.redPocketAmount
                )) && bean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dialog.setClickListener(bean)
        val isUserIdInGroup = UserGroupTestManager.lazyInstance.isUserIdInGroup()

        // Both callbacks are registered before show(), and each receives the same group flag,
        // guide flag, episode, bean and runnable.
        dialog.setGrantCallback(
            MovieTicketDialogShownCallback(
                dramaActivity,
                isUserIdInGroup,
                couldWithdraw12128,
                episode,
                bean,
                runnable
            )
        )
        dialog.setDismissCallback(
            MovieTicketDialogDismissCallback(
                couldWithdraw12128,
                dramaActivity,
                isUserIdInGroup,
                episode,
                bean,
                runnable
            )
        )

        // StatusHolder(0) is posted before the dialog appears, unlike the StatusHolder(1) that the
        // unlock steps post.
        EventBus.getDefault().post(StatusHolder(0))
        DramaTrackReporter.trackPopupOnly(
            dramaActivity.dramaItem,
            dramaActivity.moduleName, dramaActivity.moduleOrder,          // ⭐ 模块名
            dramaActivity.searchKeywords,       // ⭐ 搜索词
            if (isUserIdInGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            },
        )
        dialog.show()
        // The guide case and the VIP case with a matching token both play the balance animation in
        // flAni after the dialog is shown; every case reports a popup close.
        if (couldWithdraw12128) {
            dramaActivity.dramaBalanceView.showBalanceAnimation(
                dramaActivity.flAni,
                null, null, bean
            )
            DramaStatTracker.trackPopupClose(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaActivity.dramaItem
            )
        } else {
            if (isVips) {
                if (bean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    dramaActivity.dramaBalanceView.showBalanceAnimation(
                        dramaActivity.flAni,
                        null, null, bean
                    )
                }
                DramaStatTracker.trackPopupClose(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaActivity.dramaItem
                )
            } else {
                DramaStatTracker.trackPopupClose(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaActivity.dramaItem
                )
            }
        }
        // The balance refresh runs on every path, after the dialog and any animation have been
        // started.
        dramaActivity.presenterOf().refreshBalance()
    }
}
