/*
 * Handles the Boolean result of adding movie tickets, either by showing the drama-over dialog or
 * by showing a ticket-success dialog. Both paths can open an ARouter route and then finish the
 * activity. The success path posts StatusHolder(1) on EventBus when the dialog is closed. The
 * failure path posts it when tickets are granted. All dialog callbacks are registered before
 * show() is called.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityAddMovieTicketByOverSuccessLambda(private val activity: DramaPlayActivity,private val movieTicketBalanceBean: UserInfo3) :
    OneArgFunction<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            // The runnables are only stored here and run later. Closing the dialog keeps the
            // activity open, while opening it leaves the activity.
            activity.dramaOverDramaDialog.setCloseRunnable {
                EventBus.getDefault().post(StatusHolder(1))
            }
            activity.dramaOverDramaDialog.setOpenRunnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A zero ticket balance ends the failure path silently, with no dialog and no flag
            // change.
            if (movieTicketBalanceBean.currMovieTicket == 0) return
            // The flag is set before the dialog is built, so it is already true when the dialog's
            // listeners receive the bean.
            movieTicketBalanceBean.movieTicketDialogShown = true
            activity.successMovieTicketDramaDialog {
                it.setClickListener(movieTicketBalanceBean)
                // Granting plays the award animation on flAni with the two id arrays but leaves
                // the activity open.
                it.setGrantCallback { firstIds, secondIds ->
                    EventBus.getDefault().post(StatusHolder(1))
                    activity.dramaBalanceView.playAwardAnimation(activity.flAni, firstIds, secondIds, movieTicketBalanceBean)
                }
                it.setCompletionCallback { firstIds, secondIds ->
                    activity.dramaBalanceView.playAwardAnimation(activity.flAni, firstIds, secondIds, movieTicketBalanceBean)
                    // The completion path starts the same animation, then waits 1000 ms before
                    // navigating and finishing, which gives the animation time to show first.
                    MainThreadPoster.postDelayed({
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                        activity.finish()
                    },1000)
                }
                it.show()
            }
        }

    }
}
