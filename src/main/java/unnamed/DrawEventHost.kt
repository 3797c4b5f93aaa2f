package unnamed

import android.view.View
import android.view.ViewGroup

/** The host of a draw (full-screen video feed) widget: builds and binds its ad and quiz views and hears its events. */
interface DrawEventHost {
    fun createAdContainer(parent: ViewGroup): View

    fun onAdLoaded(extras: Map<String, Any>)

    fun onAdError(type: Int, extras: Map<String, Any>?)

    fun onAdReward(extras: Map<String, Any>)

    fun onAdExposed(extras: Map<String, Any>?)

    fun onAdClosed()

    fun bindAdView(
        adContainer: View,
        clickViews: List<String>,
        clickType: Int,
        interactionType: Int,
        listener: BindListener,
        extras: Map<String, Any>,
    )

    fun createQuizView(parent: ViewGroup?): View? = null

    fun onQuizBindData(
        view: View?,
        options: MutableList<String>?,
        answer: Int,
        lastAnswer: Int,
        onSelected: (Int) -> Unit,
        extra: MutableMap<String, Any>?
    ) {
    }

    fun onPageChange(position: Int, extra: MutableMap<String, Any>?) {}

    fun onVideoPlay(extra: Map<String, Any?>?) {}

    fun onVideoContinue(extra: Map<String, Any?>?) {}

    fun onVideoCompletion(extra: Map<String, Any?>?) {}

    fun onRefreshFinish() {}

    /** What the host may do with a built widget. */
    interface Event

    interface EventListener : Event {
        fun onNextPage()
        fun onPrevPage()
        fun pause()
        fun resume()
    }

    interface PageControl {
        fun nextPage()
        fun prevPage()
        fun pause()
        fun resume()
    }

    interface BindListener
}
