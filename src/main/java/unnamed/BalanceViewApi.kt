package unnamed

import android.view.ViewGroup

interface BalanceViewApi {
    fun show(parent: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, info: MovieTicketInfo)
    fun hide()
    fun setAnimating(isAnimating: Boolean)
    fun onBackPressed(): Boolean
    fun refresh()
    fun showDramaBalance() = refresh()
}
