/*
 * Supplies the gz_dp_64 dimension as a Float each time it is invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtils

object DramaBalanceView2Dp64Initializer : () -> Float {
    override fun invoke(): Float = DimenUtils.getDimension2(R.dimen.gz_dp_64)
}
