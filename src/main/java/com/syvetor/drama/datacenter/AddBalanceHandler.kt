/*
 * Picks a random balance reward from tiered stair rules for the user's current balance and reports
 * it through a two-argument callback. The first rule whose range contains the balance gives an add
 * range. A value is drawn from that range and rounded to a scale taken from
 * DataCenter.toBalanceInt. When noAdDivide is set, a second, divided amount is also passed. With
 * no config or no matching rule, the callback gets two nulls.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random
import unnamed.BiCallback
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

internal class AddBalanceHandler(
    private val callback: BiCallback<in String?, in String?, Unit>,
    private val center: DataCenter
) : OneArgFunction<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        val balanceStairConfig = balanceInfo.balanceStairConfig
        val stairConfigs = balanceStairConfig?.stairConfigs
        if (stairConfigs != null) {
            val currBalance = balanceInfo.balance.toBigDecimal()
            // status messages are built here but not emitted
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currBalance
            for (rule in stairConfigs) {
                // Both bounds are inclusive and rules are tried in list order, so with ranges
                // [0,5] and [5,10] a balance of 5 uses the first rule.
                if (currBalance >= rule.currBalanceMin.toBigDecimal() && rule.currBalanceMax.toBigDecimal() >= currBalance) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rule.currBalanceMin +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rule.currBalanceMax
                    val newMin = rule.addBalanceMin.toBigDecimal()
                    val newMax = rule.addBalanceMax.toBigDecimal()

                    // compareTo is used rather than equals, so bounds such as 1.0 and 1.00 count
                    // as equal and skip the random draw.
                    val rangeBalance = if (newMin.compareTo(newMax) == 0) {
                        newMin
                    } else {
                        center.toBalanceInt(newMin).let {
                            // nextDouble lies in [0,1), so with min 0.10 and max 0.30 a draw of
                            // 0.5 gives 0.20 before HALF_UP rounding.
                            BigDecimal.valueOf(Random().nextDouble())
                                .multiply(newMax - newMin)
                                .add(newMin)
                                .setScale(it, RoundingMode.HALF_UP)
                        }
                    }
                    val noAdDivide = balanceStairConfig.noAdDivide
                    var adBalance: BigDecimal? = null
                    if (noAdDivide != null) {
                        // DECIMAL64 limits the quotient to 16 significant digits, so a
                        // non-terminating result such as 1 divided by 3 does not throw.
                        adBalance = rangeBalance.divide(noAdDivide.toBigDecimal(), MathContext.DECIMAL64)
                        adBalance = adBalance.setScale(
                            center.toBalanceInt(adBalance),
                            RoundingMode.HALF_UP
                        )
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rangeBalance
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + noAdDivide + "" + adBalance
                    callback.invoke(rangeBalance.toString(), adBalance?.toString())
                    // Returning here means the callback runs once; without it the null fallback
                    // below would also fire.
                    return@invoke
                }
            }
        }
        callback.invoke(null, null)
    }
}
