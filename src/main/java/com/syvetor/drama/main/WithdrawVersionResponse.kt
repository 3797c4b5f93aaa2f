package com.syvetor.drama.main

/** The membership gift's state (1 received, 2 not entitled, 3 and 4 granted) with its expiry. */
class WithdrawVersionResponse {
    var state: Int = 0
    var vipExpiredTime: Long = 0
    var firstAdTimeoutSec: Double = 0.0
    var lotteryAndLevelWithdrawVersion: Int = 0
}
