/*
 * Chains two page steps for an episode unlock. When the first load succeeds, the page is shown
 * with an inner listener that forwards its events to pageListener, and any failure or dismissal
 * posts presenter.resumePlay to the main thread. Before each forwarded event, the sending
 * listener's drama is copied onto pageListener.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AppStrings
import unnamed.MainThreadPoster

class UnlockAdAdapter(private val activity: Activity,
                       private val pageListener: CPOnSPage.PageListener,
                       private val presenter: DramaPlayPresenter
) : CPOnSPage.PageListener() {
    override fun onLoaded() {
        super.onLoaded()
        // The outer onLoaded is not forwarded; pageListener gets onLoaded only when showPage's own
        // listener loads.
        CPOnSPage.showPage(activity, AppStrings.primaryLabel, object : CPOnSPage.PageListener() {
            override fun onLoaded() {
                super.onLoaded()
                // Inside this object, drama is the inner listener's own property, not the outer
                // adapter's.
                pageListener.drama = drama
                pageListener.onLoaded()
            }

            // Closing forwards the event but does not resume play; only failure and dismissal do.
            override fun onAdClosed() {
                super.onAdClosed()
                pageListener.drama = drama
                pageListener.onAdClosed()
            }

            override fun onFailed(errMsg: String?) {
                super.onFailed(errMsg)
                pageListener.drama = drama
                pageListener.onFailed(errMsg)
                MainThreadPoster.post(Runnable {
                    resumePlayAfterError(presenter, activity)
                })
            }

            private fun resumePlayAfterError(presenter: DramaPlayPresenter, activity: Activity) {
                presenter.resumePlay(activity)
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                MainThreadPoster.post(Runnable {
                    resumePlayAfterDismiss(presenter, activity)
                })
            }

            private fun resumePlayAfterDismiss(presenter: DramaPlayPresenter, activity: Activity) {
                presenter.resumePlay(activity)
            }
        })
    }

    private fun resumePlayAfterError(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.resumePlay(activity)
    }

    override fun onFailed(errMsg: String?) {
        super.onFailed(errMsg)
        pageListener.drama = drama
        pageListener.onFailed(errMsg)
        // The resume is queued on the main thread, so it runs after pageListener has already
        // handled the failure.
        MainThreadPoster.post(Runnable {
            resumePlayAfterError(presenter, activity)
        })
    }
}
