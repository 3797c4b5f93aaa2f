/*
 * Wraps one ad unit in an AdDisplayManager whose callback reports each successful load to the
 * constructor's callback and, after a failure, schedules another load on the main looper after
 * CHECK_DELAY_MS. Retries keep going until a load succeeds. Showing an ad starts the next load at
 * once, so a caller only needs loadAd to begin the cycle.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdEventListener2
import unnamed.AdDisplayManager
import unnamed.AdRequest
import unnamed.AppHelper

class AHighEcpmDramaA(
    var adUnitId: String,
    var callback: (ad: AHighEcpmDramaA) -> Unit
) {

    companion object {
        private const val CHECK_DELAY_MS = 60 * 1000L
    }

    private var adCallback: AdEventListener2? = null

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The request is built during construction from adUnitId's value at that moment, so
     * reassigning adUnitId later does not change which unit is loaded.
     */
    private var loader = AdDisplayManager(
        AdRequest().also { request ->
            request.setApplication(AppHelper.getApplication())
            request.setAdUnitId(adUnitId)
            request.setEnabled(true)
            request.setCallback(object : AdEventListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Passes this wrapper, not the ad, so receivers can read getCurrentAd or call
                    // show.
                    callback.invoke(this@AHighEcpmDramaA)
                }

                override fun onAdFailed(errorMessage: String?) {
                    super.onAdFailed(errorMessage)
                    // Retry loading one minute after a failure.
                    mainHandler.postDelayed({
                        loadAd()
                    }, CHECK_DELAY_MS)
                }
            })
        }
    )

    fun loadAd() {
        loader.loadWithDefaultTimeout()
    }

    fun getCurrentAd() = loader.getAdData()

    fun show(activity: Activity) {
        loader.show(activity)
        // Reloading right after showing keeps a fresh ad ready for the next show.
        loader.loadWithDefaultTimeout()
    }
}
