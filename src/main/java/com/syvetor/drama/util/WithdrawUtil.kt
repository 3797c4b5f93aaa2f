/*
 * Reports through a callback whether a balance increase carried the user across a withdrawal
 * threshold, using balance data fetched from DataCenter. Each function passes a flag, the
 * threshold it compared against, and the user's withdraw info, which may be null. The flag is true
 * only when the earlier amount was strictly below the threshold and the fetched balance is at or
 * above it. The first function compares raw amounts with the configured full-withdraw minimum. The
 * second first passes both amounts through computeSignature and compares the results with
 * withdrawMinMoney.
 */
package com.syvetor.drama.util

import android.util.Log
import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfileData.BalanceInfo
import unnamed.StringDecoder

object WithdrawUtil {
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 是否达到最低提现全额分钱阈值
     *
     * @param beforeAwardBalance 非签名金额
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        // The callback runs inside the fetch callback, never synchronously from this call. A
        // missing withdraw info or config value makes the threshold 0.0, so true then needs a
        // negative beforeAwardBalance. For example, threshold 1.0, before 0.8 and balance 1.2 give
        // true, while before 1.0 gives false.
        DataCenter.instance.fetchBalanceInfo { balanceInfo: BalanceInfo ->
            val configMinAllWithdrawMoney =
                balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.00
            Log.d(
                tag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + beforeAwardBalance
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configMinAllWithdrawMoney
                        + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.balance
            )
            /**
             * 1. 奖励前 低于 配置阈值
             * 2. 奖励后 高过 配置阈值
             */
            if (beforeAwardBalance < configMinAllWithdrawMoney && balanceInfo.balance >= configMinAllWithdrawMoney) {
                callback(true, configMinAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, configMinAllWithdrawMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }

    /**
     * 是否达到最低提现阈值
     *
     * @param beforeAwardBalance 非签名金额
     */
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.instance.fetchBalanceInfo { balanceInfo: BalanceInfo ->
            val formatBalance = DataCenter.instance.computeSignature(
                balanceInfo,
                beforeAwardBalance.toString()
            )
            val formatBalance2 =
                DataCenter.instance.computeSignature(balanceInfo, balanceInfo.balance.toString())
            Log.d(
                tag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + formatBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + balanceInfo.withdrawMinMoney + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + formatBalance2
            )
            /**
             * 1. 奖励前 低于 配置阈值
             * 2. 奖励后 高过 配置阈值
             */
            if (formatBalance.toDouble() < balanceInfo.withdrawMinMoney
                && formatBalance2.toDouble() >= balanceInfo.withdrawMinMoney
            ) {
                // The threshold passed back is withdrawMinMoney, not the configured full-withdraw
                // minimum.
                callback(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
