package com.syvetor.drama.main

/** Told when a request fails, with the error and its message. */
interface ICallback2<E, M> {
    fun onFailure(e: E, msg: M)
}
