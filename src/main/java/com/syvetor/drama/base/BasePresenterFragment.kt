/*
 * Creates the presenter after the superclass's onCreate and forwards resume, pause and destroy to
 * it.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/** A layout fragment that creates its presenter and passes its life cycle on to it. */
abstract class BasePresenterFragment<T : BasePresenter> : LayoutBaseFragment() {
    lateinit var presenter: T

    abstract fun newBasePresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized keeps onDestroy from throwing when the presenter was never assigned.
        if (this::presenter.isInitialized) presenter.destroy()
    }
}
