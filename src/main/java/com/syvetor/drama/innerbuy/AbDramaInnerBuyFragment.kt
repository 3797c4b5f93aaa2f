/*
 * Base for presenter-backed fragments that report a purchase result, with the fragment and a
 * success flag, to an optional listener set by the host.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

abstract class AbDramaInnerBuyFragment<T : BasePresenter> : BasePresenterFragment<T>() {
    protected val TAG: String = javaClass.simpleName

    var mInnerBuyCallback: InnerBuyCallback? = null


    interface InnerBuyCallback {
        fun onInnerBuyResult(fragment: Fragment, success: Boolean)
    }


    /**
     * Renamed for the JVM so it does not clash with the setter Kotlin already generates for the
     * public mInnerBuyCallback property.
     */
    @JvmName("mInnerBuyCallbackOf")
    fun setMInnerBuyCallback(value: InnerBuyCallback?) {
        mInnerBuyCallback = value
    }
}
