package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@SinceKotlin("1.6")
internal fun <T> platformIntrinsic(): TypeDescriptor = throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
