/*
 * Handles the same popup click as ReceiveAward1SuccessAction1, built by
 * ReceiveAward1SuccessHandler2 and handed to OperateModeUtil.getOperateMode as an (Int) -> Unit.
 * The int code and the three shared flags again select exactly one branch, and each branch makes
 * its own DramaTrackReporter popup call, so every invoke still records one. Its branches differ
 * from that class in two places: the isWithdrawGuideTest2 branch reports an event to the float
 * window instead of posting StatusHolder, and the isWithdrawGuideTest4 branch always shows the
 * float window.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

internal class ReceiveAward1SuccessAction2(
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
     * The flags are shared mutable cells read via element at invoke time, so the branch follows
     * their latest values.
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
     * The stored locations are used only when no earlier condition matches, and may be null.
     */
    private val ivMoveTickectLocation: IntArray? = ivMoveTickectLocation
    private val ivRedPocketLocation: IntArray? = ivRedPocketLocation

    @Override
    override fun invoke(i: Int) {
        // There is no shared report before the branches, so a new branch must make its own
        // DramaTrackReporter call to keep one report per invoke. The int 5 takes priority over
        // every flag.
        if (i == 5) {
            val reportItem: DramaItem? = activity.dramaItem
            val moduleName: String = activity.moduleName
            val moduleOrder: Int = activity.moduleOrder
            val searchKeywords: String = activity.searchKeywords
            DramaTrackReporter.trackPopupClick(
                reportItem,
                moduleName,
                moduleOrder,
                searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val statKey: String =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dramaItem: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, dramaItem)
            // A null result from getActivityByContext skips the withdraw route, while the
            // StatusHolder(1) post below still happens.
            ActivityUtils.getActivityByContext(activity)?.let { activity1 ->
                DramaRouterPath.openWithdrawDefault(activity1)
            }
            EventBus.getDefault().post(StatusHolder(1))
        } else if (isWithdrawGuideTest2.element) {
            val reportItem2: DramaItem? = activity.dramaItem
            val moduleName2: String = activity.moduleName
            val moduleOrder2: Int = activity.moduleOrder
            val searchKeywords2: String = activity.searchKeywords
            DramaTrackReporter.trackPopupClick(
                reportItem2,
                moduleName2,
                moduleOrder2,
                searchKeywords2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val statKey: String =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dramaItem2: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, dramaItem2)
            // Reports to the float window with codes 2 and 1 and the activity's dramaId; this
            // branch posts no StatusHolder and opens nothing.
            DramaCommonWebView.getFloatWindow().reportEvent(2, 1, activity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            val reportItem3: DramaItem? = activity.dramaItem
            val moduleName3: String = activity.moduleName
            val moduleOrder3: Int = activity.moduleOrder
            val searchKeywords3: String = activity.searchKeywords
            DramaTrackReporter.trackPopupClick(
                reportItem3,
                moduleName3,
                moduleOrder3,
                searchKeywords3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val statKey: String =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dramaItem3: DramaItem? = activity.dramaItem
            DramaStatTracker.trackPopupClick(statKey, statValue, dramaItem3)
            // The float window is shown with no user-type check and no StatusHolder post, unlike
            // the matching branch in ReceiveAward1SuccessAction1.
            DramaCommonWebView.getFloatWindow().show(activity)
        } else {
            val reportItem4: DramaItem? = activity.dramaItem
            val moduleName4: String = activity.moduleName
            val moduleOrder4: Int = activity.moduleOrder
            val searchKeywords4: String = activity.searchKeywords
            DramaTrackReporter.trackPopupClick(
                reportItem4,
                moduleName4,
                moduleOrder4,
                searchKeywords4,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This flag only adds a stat event before the fallback; it does not change which
            // branch runs.
            if (isWithdrawGuideTest123.element) {
                val statKey: String =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val statValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val dramaItem4: DramaItem? = activity.dramaItem
                DramaStatTracker.trackPopupClick(statKey, statValue, dramaItem4)
            }
            // The dialog callback is reached only when i is not 5 and neither isWithdrawGuideTest2
            // nor isWithdrawGuideTest4 is set.
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }

}
