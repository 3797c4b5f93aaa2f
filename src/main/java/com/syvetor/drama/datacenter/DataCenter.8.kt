package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalUtils
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {

    private var ecpmConfig: UserProfileData.EcpmConfig? = null

    private var cacheKey2: String? = null

    private fun calculateAdjustedAmount(balanceInfo: UserProfileData.BalanceInfo, centAmount: String): String {
        var adjusted = centAmount
        this.cacheKey2?.let { key ->
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                balanceInfo.userWithdrawInfo?.configId?.let { configId ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    balanceInfo.withdrawBalanceRatioConfigs?.forEachIndexed { index, config ->
                        if (config != null && config.configId == configId) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val cashbackRatio = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(config.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val withdrawRatio = BigDecimal(config.withdrawRatio).multiply(BigDecimal(0.01))
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            this.ecpmConfig?.let { ecpm ->
                                val minEcpm = DecimalUtils.divideStringDefault(ecpm.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (!DecimalUtils.isGreaterThan(centAmount, minEcpm)) {
                                    adjusted = minEcpm
                                }
                            }
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val awarded = BigDecimal(adjusted).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            var final = awarded
                            this.ecpmConfig?.let { message ->
                                if (DecimalUtils.isGreaterThan(awarded, message.maxBalanceAward)) {
                                    final = message.maxBalanceAward
                                }
                            }

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val result = BigDecimal(final).divide(withdrawRatio, 4, RoundingMode.HALF_UP).toString()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            return DecimalUtils.formatParsed(result)
                        }
                    }
                }
            } else if (containsMarker2(this.cacheKey2)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cashbackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var result = BigDecimal(centAmount).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only the first tier reached by the next ad view is applied
                balanceInfo.adTimesRedpackRateReverses
                    ?.firstOrNull { reverse -> balanceInfo.adTimes + 1 >= reverse.adTimes }
                    ?.let { reverse ->
                        val redpackRate = BigDecimal(reverse.redpackRate)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val converted = BigDecimal(result).multiply(redpackRate).setScale(4, RoundingMode.HALF_UP).toString()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        result = DecimalUtils.multiplyBig(converted, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                return DecimalUtils.formatParsed(result)
            }
        }
        return DecimalUtils.formatParsed(adjusted)
    }

    companion object {
        const val minLongValue: Long = Long.MIN_VALUE
        const val maxLongValue: Long = Long.MAX_VALUE

        private fun invokeCallback2(callback: (OneArgFunction?)) {
            callback?.run {
                invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun emitEmptyList(e: ObservableEmitter<List<Any>>) {
            e.onNext(arrayListOf<Any>())
        }
    }
}
