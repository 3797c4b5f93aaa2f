/*
 * Holds a progress red pocket's id, state, amounts and optional progress details. progress never
 * returns null.
 */
package unnamed

class ProgressRedpackBean {
    var redpackId: String = ""
    var activityId: Int = 0
    var state: Int = 0
    var price: Double = 0.0
    var amount: Double = 0.0
    var adPositionFullscreenRedEnvelopeWatchVideo: String? = null
    var progressInfo: ProgressInfo? = null

    /**
     * When progressInfo is null, each read builds a fresh zeroed object, so writes made through it
     * are lost.
     */
    val progress: ProgressInfo
        get() = progressInfo ?: ProgressInfo()

    class ProgressInfo {
        var total: Int = 0
        var current: Int = 0
        var startIndex: Int = 0
        var amounts: List<Double> = emptyList()
    }
}
