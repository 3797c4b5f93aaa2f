/*
 * Looks up the activity's DramaBalanceView by id on each invoke and returns it to callers through
 * the BalanceViewApi type.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.BalanceViewApi
import unnamed.ZeroArgFunction

/**
 * 内部使用，类似 lambda
 */
class DramaBalanceViewProvider(private val activity: DramaPlayActivity) : ZeroArgFunction<BalanceViewApi> {
    override fun invoke(): BalanceViewApi {
        return activity.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }
}
