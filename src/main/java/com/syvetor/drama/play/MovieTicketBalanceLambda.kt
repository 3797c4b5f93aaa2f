/*
 * Takes the operate mode, named percent, and either looks up the highest withdraw entry for the
 * balance bean, passing it to UpLevelDramaLambda, or posts StatusHolder(1) at once.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

import unnamed.StatusHolder
import unnamed.UserInfo3

class MovieTicketBalanceLambda(
    private val movieTicketBalanceBean: UserInfo3,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), (Int)->Unit {
    override fun invoke(percent: Int) {
        // only operate modes 4 and 5 go on to the up-level withdraw dialog
        if (percent == 4 || percent == 5) {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(movieTicketBalanceBean, UpLevelDramaLambda(activity))
        } else {
            // Any other mode, for example 3, ends the chain here.
            EventBus.getDefault().post(StatusHolder(1))
        }
    }
}
