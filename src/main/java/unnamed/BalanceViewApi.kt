/*
 * Defines the play page's balance view. An implementer must supply hide, setAnimating,
 * onBackPressed and refresh; every other member has a default. The entry points show,
 * showBalanceAnimation, playBalanceAnimation and playAwardAnimation all forward to
 * showMovieTicketBalance, whose default does nothing. Overriding that one method therefore serves
 * all four entry points, unless they are overridden too.
 */
package unnamed

import android.view.ViewGroup

/** The balance and movie-ticket area of the play page; each variant fills the members it shows. */
interface BalanceViewApi {
    fun show(parent: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, info: MovieTicketInfo) =
        showMovieTicketBalance(parent, startBounds, endBounds, info)
    fun hide()
    fun setAnimating(isAnimating: Boolean)
    fun onBackPressed(): Boolean
    fun refresh()
    /**
     * With no override, a drama balance request just calls refresh().
     */
    fun showDramaBalance() = refresh()
    fun showMovieTicketBalance(flAni: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, data: MovieTicketInfo) {}
    fun showBalanceAnimation(flAni: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, data: MovieTicketInfo) =
        showMovieTicketBalance(flAni, startBounds, endBounds, data)
    fun playBalanceAnimation(flAni: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, data: MovieTicketInfo) =
        showMovieTicketBalance(flAni, startBounds, endBounds, data)
    fun playAwardAnimation(flAni: ViewGroup?, startBounds: IntArray?, endBounds: IntArray?, data: MovieTicketInfo) =
        showMovieTicketBalance(flAni, startBounds, endBounds, data)
    fun onReset() {}
    fun onVisibilityChanged(isVertical: Boolean) {}
    fun showWithdrawHint() {}
    fun setTicketEnable(enable: Boolean) {}
    fun playTicketRewardAni(
        view: ViewGroup?,
        ticketPosition: IntArray?,
        exchangeTicketPosition: IntArray?,
        rewardData: TicketRewardData
    ) {}
}
