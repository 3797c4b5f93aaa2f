/*
 * Handles a click on an award-success popup by choosing one follow-up from an int code and three
 * shared boolean flags. ReceiveAward1SuccessHandler1 builds it with two location arrays and passes
 * it to OperateModeUtil.getOperateMode as an (Int) -> Unit. Each invoke first records one
 * DramaTrackReporter popup click, then takes exactly one branch: open the withdraw route, post
 * StatusHolder(1), show the DramaCommonWebView float window, or run the movie-ticket dialog
 * callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

internal class ReceiveAward1SuccessAction1(
    activityRef: DramaPlayActivity,
    isWithdrawGuideTest2Ref: Ref.BooleanRef,
    isWithdrawGuideTest4Ref: Ref.BooleanRef,
    isWithdrawGuideTest123Ref: Ref.BooleanRef,
    successMovieTicketDramaDialogRunnableRef: (IntArray?, IntArray?) -> Unit,
    ivMoveTickectLocation: IntArray?,
    ivRedPocketLocation: IntArray?,
) : (Int) -> Unit {

    private val activity: DramaPlayActivity =
        activityRef
    /**
     * The three flags are mutable cells shared with their owner and read through element on every
     * invoke, so a value set after this object is built is still seen.
     */
    private val isWithdrawGuideTest2: Ref.BooleanRef =
        isWithdrawGuideTest2Ref
    private val isWithdrawGuideTest4: Ref.BooleanRef =
        isWithdrawGuideTest4Ref
    private val isWithdrawGuideTest123: Ref.BooleanRef =
        isWithdrawGuideTest123Ref
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
        successMovieTicketDramaDialogRunnableRef
    /**
     * The two location arrays may be null and are handed on unchanged, and only in the final
     * branch.
     */
    private val ivMoveTickectLocation: IntArray? = ivMoveTickectLocation
    private val ivRedPocketLocation: IntArray? = ivRedPocketLocation

    @Override
    override fun invoke(i: Int) {
        // These activity values are read at invoke time, not at construction, so they reflect the
        // activity's state at the moment of the click.
        val dramaItem: DramaItem? = activity.dramaItem
        val moduleName: String = activity.moduleName
        val moduleOrder: Int = activity.moduleOrder
        val searchKeywords: String = activity.searchKeywords
        val reportKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val reportValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This runs before any branch, so every call records exactly one DramaTrackReporter click,
        // whatever the int or the flags are.
        DramaTrackReporter.trackPopupClick(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            reportKey,
            reportValue
        )
        // The checks are ordered: i == 5 wins over all flags, then isWithdrawGuideTest2, then
        // isWithdrawGuideTest4, then the fallback. For example, i = 3 with test2 false and test4
        // true takes the test4 branch.
        if (i == 5) {
            val statKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val eventModule: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, eventModule)
            // If the context resolves to no activity, the withdraw route is skipped but
            // StatusHolder(1) is still posted.
            ActivityUtils.getActivityByContext(activity)?.let { activity1 ->
                DramaRouterPath.openWithdrawDefault(activity1)
            }
            EventBus.getDefault().post(StatusHolder(1))
        } else if (isWithdrawGuideTest2.element) {
            val statKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val eventModule2: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, eventModule2)
            EventBus.getDefault().post(StatusHolder(1))
        } else if (isWithdrawGuideTest4.element) {
            val statKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val eventModule3: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, eventModule3)
            // The value comes from getRedPocketAmount and is passed to the three UserUtil type
            // checks.
            val userType2: Int = DataCenter.getInstance().getRedPocketAmount()
            // If any check passes, the float window is shown and no StatusHolder is posted;
            // otherwise only the event is posted.
            if (UserUtil.isUserType12(userType2) || UserUtil.isUserType13(userType2) || UserUtil.isUserType14(userType2)) {
                DramaCommonWebView.getFloatWindow().show(activity)
            } else {
                EventBus.getDefault().post(StatusHolder(1))
            }
        } else {
            // isWithdrawGuideTest123 only adds a stat event; the dialog callback below runs either
            // way.
            if (isWithdrawGuideTest123.element) {
                val statKey: String =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val eventModule4: DramaItem? = activity.dramaItem
                DramaStatTracker.trackPopupClick(statKey, statValue, eventModule4)
            }
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }

}
