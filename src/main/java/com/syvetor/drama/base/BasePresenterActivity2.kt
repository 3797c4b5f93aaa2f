/*
 * Builds the presenter before the superclass's onCreate and passes resume and pause to it when it
 * is a BasePresenter or an IPresenter, and destroy only when it is a BasePresenter.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import unnamed.BasePresenter
import unnamed.IPresenter

/** A title-bar activity that creates its presenter and passes its life cycle on to it. */
abstract class BasePresenterActivity2<T : Any> : BaseTitleBarActivity() {
    lateinit var presenter: T

    abstract fun newBasePresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the presenter already exists for anything the
        // superclass runs during creation.
        presenter = newBasePresenter()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // BasePresenter is matched first, so a presenter of both types gets only that call; a
        // presenter of neither type is not told at all.
        when (val p = presenter) {
            is BasePresenter -> p.resume()
            is IPresenter -> p.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        when (val p = presenter) {
            is BasePresenter -> p.pause()
            is IPresenter -> p.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as? BasePresenter)?.destroy()
    }
}
