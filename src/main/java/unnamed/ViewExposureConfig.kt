/*
 * Carries a nullable area ratio and a diagnosis flag, which defaults to false.
 */
package unnamed

import kotlin.jvm.JvmOverloads

data class ViewExposureConfig @JvmOverloads constructor(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false
)
