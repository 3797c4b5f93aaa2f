package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

import unnamed.DelayedTaskScheduler
import unnamed.StatusHolder
import unnamed.UserProfileData

class UpLevelDramaLambda(private val activity: DramaPlayActivity) : Lambda<Unit>(1), (UserProfileData.WithdrawInfo?)->Unit {
    override fun invoke(maxWithdraw: UserProfileData.WithdrawInfo?) {
        if (maxWithdraw == null) {
            EventBus.getDefault().post(StatusHolder(1))
        } else {
            activity.getUpLevelDramaDialog().setCloseRunnable(CloseDialogLambda(activity))
            activity.getUpLevelDramaDialog().setISeeRunnable(ISeeDialogLambda(activity))
            activity.getUpLevelDramaDialog().refreshWithdrawInfo(maxWithdraw)
            // Removing any pending post first means that several results within 800 ms run the
            // runnable once, 800 ms after the latest one.
            DelayedTaskScheduler.removeCallbacks(activity.getUpLevelDramaDialogRunnable())
            DelayedTaskScheduler.postDelayed(activity.getUpLevelDramaDialogRunnable(), 800.toLong())
        }
    }
}
