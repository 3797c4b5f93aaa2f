/*
 * Handles the minimum withdraw threshold check, matching the all-withdraw callback. A true result
 * raises reachMinWithdrawTimes by one and sends that count to stats, DataCenter and DramaNetModel;
 * a false result does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.StringDecoder
import unnamed.ThreeArgFunction
import unnamed.UserProfileData
import unnamed.WithdrawStatReporter

object CheckWhetherReachWithdrawThresholdCallback : ThreeArgFunction<Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(reach: Boolean, money: Double, withdrawInfo: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
        val tag = WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reach
        if (reach) {
            //reach增加累计达到提现门槛次数
            val reachWithdrawTimes = if (withdrawInfo != null)withdrawInfo.reachMinWithdrawTimes  else 0
            val reachCount = reachWithdrawTimes + 1
            val withdrawTimes =  if (withdrawInfo != null)withdrawInfo.withdrawTimes else 0
            WithdrawStatReporter.report(reachCount, money, withdrawTimes)
            DataCenter.instance.reportStatusCode(reachCount)
            DramaNetModel.instance.reportStatus(reachCount)
        }
    }
}
