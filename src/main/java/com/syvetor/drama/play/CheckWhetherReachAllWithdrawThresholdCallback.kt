/*
 * Handles the result of the all-withdraw threshold check. When it is reached, the stored reach
 * count is raised by one, and that count is reported to stats, saved in DataCenter and posted
 * through DramaNetModel. A false result does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.StringDecoder
import unnamed.ThreeArgFunction
import unnamed.UserProfileData
import unnamed.WithdrawStatReporter

object CheckWhetherReachAllWithdrawThresholdCallback : ThreeArgFunction<Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(reach: Boolean, money: Double, withdrawInfo: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
        val tag = WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reach
        if (reach) {
            //reach增加累计达到提现门槛次数
            val reachAllWithdrawTimes = if (withdrawInfo != null)withdrawInfo.reachConfigAllWithdrawTimes  else 0
            val reachCount = reachAllWithdrawTimes + 1
            val configAllWithdrawTimes =  if (withdrawInfo != null)withdrawInfo.configAllWithdrawTimes else 0
            WithdrawStatReporter.report(reachCount, money, configAllWithdrawTimes)
            DataCenter.instance.saveAwardTicket(reachCount)
            DramaNetModel.instance.postType(reachCount)
        }
    }
}
