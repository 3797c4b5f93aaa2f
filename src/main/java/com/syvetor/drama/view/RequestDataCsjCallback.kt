/*
 * Handles the Csj drama-detail response in the two-source load started by RequestDataHandler. A
 * complete response replaces the shared Csj list and marks that source done. A null, empty or
 * short response goes to DramaUtil.fetchUpDpDramaByIndex instead, and its result arrives later in
 * RequestDataFallbackCsj. Either path ends in RequestDataHandler.checkDone, which only merges once
 * the Zp side has finished too.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.OneArgFunction

internal class RequestDataCsjCallback(
    private val recommendDramaConfigIds: List<String>,
    private val csjDramaItemList: ArrayList<DramaItem?>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem?>
) : Lambda<Unit>(1), OneArgFunction<Any?, Unit> {

    override fun invoke(p1: Any?) {
        invoke(p1 as List<DramaItem>?)
        return Unit
    }

    fun invoke(list: List<DramaItem>?) {
        // For example, three configured ids with two returned items take the fallback path; a null
        // list is passed on as empty.
        if (list.isNullOrEmpty() || recommendDramaConfigIds.size > list.size) {
            DramaUtil.instance.fetchUpDpDramaByIndex(
                recommendDramaConfigIds,
                list ?: emptyList(),
                RequestDataFallbackCsj(
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    view,
                    sourceType,
                    zpDramaItemList
                )
            )
        } else {
            csjDramaItemList.clear()
            csjDramaItemList.addAll(list)
            csjDramaItemDone.element = true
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
}
