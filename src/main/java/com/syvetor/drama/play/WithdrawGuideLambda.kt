/*
 * Sets up and shows the award dialog once it is known whether the balance can be withdrawn. It
 * derives three guide flags, plus the bean's isBound and isVip, from the user type. Both dialog
 * callbacks get the same flag holders and one BalanceAnimLambda. It then posts StatusHolder(0),
 * reports the popup display, shows the dialog and requests the operate mode for GuideAwardLambda3.
 * Because the flags are Ref holders shared by reference, every callback sees the values set here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationDialog2
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

class WithdrawGuideLambda(
    private val movieTicketBalanceBean: UserInfo3,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimationDialog2,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), (Boolean)->Unit {
    override fun invoke(currentBalanceCouldWithdraw: Boolean) {
        // This is the default before the type rules: bound only when the guide state is 2, and the
        // rules below may overwrite it.
        movieTicketBalanceBean.isBound = UserUtil.getGuideState() == 2
        val isWithdrawGuideTest4 = Ref.BooleanRef()
        val isWithdrawGuideTest2 = Ref.BooleanRef()
        val isWithdrawGuideTest123 = Ref.BooleanRef()
        // The type-1-2-3 and type-2 flags are raised only when the balance can be withdrawn, and
        // with false both stay off.
        if (currentBalanceCouldWithdraw) {
            if (UserUtil.isUserType1(withdrawGuideTest) || UserUtil.isUserType2(withdrawGuideTest) || UserUtil.isUserType3(withdrawGuideTest)) {
                isWithdrawGuideTest123.element = true
            }
            // Type 2 also raised the type-1-2-3 flag above, so GuideAwardLambda3 sees both set but
            // takes its type-2 branch first.
            if (UserUtil.isUserType2(withdrawGuideTest)) {
                isWithdrawGuideTest2.element = true
                movieTicketBalanceBean.isBound = false
                movieTicketBalanceBean.isVip = true
            }
        }
        // This is checked whatever the balance result, so a user in this group gets isBound false
        // and isVip true even when the balance cannot be withdrawn.
        if (UserUtil.isUserType4(withdrawGuideTest) || UserUtil.isUserType9(withdrawGuideTest) || UserUtil.isUserType13(withdrawGuideTest) || UserUtil.isUserType5(withdrawGuideTest) || UserUtil.isUserType12(withdrawGuideTest) || UserUtil.isUserType10(withdrawGuideTest) || UserUtil.isUserType14(withdrawGuideTest)) {
            isWithdrawGuideTest4.element = true
            movieTicketBalanceBean.isBound = false
            movieTicketBalanceBean.isVip = true
        }
        // The bean is passed only after the rules above have set isBound and isVip.
        successMovieTicketDramaDialog.setClickListener(movieTicketBalanceBean)
        val balanceAnimCallback = BalanceAnimLambda(activity, movieTicketBalanceBean)
        successMovieTicketDramaDialog.setGrantCallback(ReceiveAward1SuccessHandler1(
            activity,
            isWithdrawGuideTest2,
            isWithdrawGuideTest4,
            isWithdrawGuideTest123,
            balanceAnimCallback
        ))
        successMovieTicketDramaDialog.setISeeCallback(ReceiveAward1SuccessHandler2(
            activity,
            isWithdrawGuideTest2,
            isWithdrawGuideTest4,
            isWithdrawGuideTest123,
            balanceAnimCallback
        ))
        // StatusHolder(0) is posted before the dialog is shown.
        EventBus.getDefault().post(StatusHolder(0))
        DramaTrackReporter.trackPopupOnly(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        successMovieTicketDramaDialog.show()
        // This is requested last, after the flags are final and show() has been called.
        OperateModeUtil.getInstance().getOperateMode(GuideAwardLambda3(activity, movieTicketBalanceBean, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123))
    }
}
