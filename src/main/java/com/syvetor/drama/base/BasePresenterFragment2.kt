package com.syvetor.drama.base

/** The presenter fragment of the play pages, which load their drama in lazyFetchData(). */
abstract class BasePresenterFragment2<T : unnamed.BasePresenter> : BasePresenterFragment<T>() {
    abstract override fun lazyFetchData()
}
