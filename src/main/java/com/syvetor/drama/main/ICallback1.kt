package com.syvetor.drama.main

/** The answer of a request: its data or its failure. */
interface ICallback1<T> {
    fun onSuccess(data: T)
    fun onFailure(e: Throwable?)
}
