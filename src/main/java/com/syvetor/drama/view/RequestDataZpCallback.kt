/*
 * Stores the Zp drama response for the two-source load. The shared Zp list is replaced by the
 * result and the Zp done flag is set. checkDone then merges the lists if the Csj side is already
 * done.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.OneArgFunction

internal class RequestDataZpCallback(
    private val zpDramaItemList: MutableList<DramaItem?>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem?>
) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The cast is to a non-null List, so a null response fails here.
        invoke(p1 as List<DramaItem>)
        return Unit
    }

    fun invoke(list: List<DramaItem>) {
        zpDramaItemList.clear()
        zpDramaItemList.addAll(list)
        zpDramaItemDone.element = true
        RequestDataHandler.checkDone(
            csjDramaItemDone,
            zpDramaItemDone,
            view,
            sourceType,
            zpDramaItemList,
            csjDramaItemList
        )
    }
}
