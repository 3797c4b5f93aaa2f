package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
internal fun <T> platformIntrinsic(): TypeDescriptor = throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
