/*
 * On success, waits for the main service component to be ready, then fetches the non-free home
 * drama list. It opens the first drama in DramaPlayActivity and, 300 ms later, shows a toast
 * containing that drama's link. An empty list leads to no navigation and no toast.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastUtils2

class StartMainFlowPlayLambda(
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // The fetch is deferred until ensureComponentReady invokes this block, so nothing is
            // requested before the component is ready.
            ComponentManager.getInstance().getMainService()
                .ensureComponentReady {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getDramaHomeDataNotFree { data ->
                        if (data.isNotEmpty()) {
                            // Only the first element is used; the rest of the list is ignored.
                            val firstShortDrama = data[0]
                            DramaPlayActivity.navigateToDramaPlay(
                                firstShortDrama.idString,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                1,
                                "",
                                activity
                            )
                            // Posted to the main thread so it runs after navigateToDramaPlay has
                            // been called; it captures activity and firstShortDrama for use when
                            // the delay ends.
                            MainThreadPoster.postDelayed({
                                ToastUtils2.showToast(activity,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstShortDrama.getDramaLink()
                                    , true)
                            }, 300L)
                        }
                    }
                }
        }
    }
}
