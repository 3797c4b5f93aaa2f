/*
 * Loads the dramas that NewUserTipView shows for a source type. Type 1 starts two requests, Csj
 * details and Zp dramas. Each request has its own result list and done flag, and both callbacks
 * hold references to all of them. Whichever callback finishes last triggers checkDone. Any other
 * type builds the list synchronously through DramaUtil.buildDramas. Both paths end in
 * showDramaListStatic.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.OneArgFunction

internal class RequestDataHandler(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val view: NewUserTipView
) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {

    companion object {
        // Once both sources have answered, rebuilds the drama list in the order of the recommended dramas.
        fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            view: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem?>,
            csjDramaItemList: ArrayList<DramaItem?>
        ) {
            // The first callback to finish finds one flag false and returns without touching the
            // view; only the second one merges.
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                NewUserTipView.getDramaList(view).clear()
                // Keyed by position in the recommended list, so a position stays missing when
                // neither source returned that id.
                val sortOrder = mutableMapOf<Int, DramaItem>()
                
                NewUserTipView.getRecommendDramas(view).forEachIndexed { index, recommendDrama ->
                    val dramaId = recommendDrama.id
                    // DramaUtil.containsText decides for each id which source list is searched.
                    if (DramaUtil.instance.containsText(dramaId)) {
                        val drama = zpDramaItemList.find { it != null && it.getIdString() == dramaId }
                        if (drama != null) {
                            sortOrder[index] = drama
                            // Removing the match keeps one item from filling two positions when an
                            // id repeats in the recommended list.
                            zpDramaItemList.remove(drama)
                        }
                    } else {
                        val drama = csjDramaItemList.find { it != null && it.getIdString() == dramaId }
                        if (drama != null) {
                            sortOrder[index] = drama
                            csjDramaItemList.remove(drama)
                        }
                    }
                }
                
                NewUserTipView.getDramaList(view).clear()
                // One null slot is added per recommended drama, then each slot takes its mapped
                // item. For example, three recommendations with matches only at positions 0 and 2
                // give [a, null, c].
                for (i in NewUserTipView.getRecommendDramas(view).indices) {
                    NewUserTipView.getDramaList(view).add(null)
                }
                for (i in NewUserTipView.getDramaList(view).indices) {
                    NewUserTipView.getDramaList(view)[i] = sortOrder[i]
                }
                
                NewUserTipView.showDramaListStatic(view, sourceType, NewUserTipView.getRecommendDramas(view))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        invoke((p1 as Number).toInt())
        return Unit
    }

    fun invoke(i: Int) {
        // Only source type 1 is served by the two remote requests.
        if (i == 1) {
            val csjResults = ArrayList<DramaItem?>()
            // Each callback gets the same flag objects, so each can see whether the other side has
            // completed.
            val csjDone = Ref.BooleanRef()
            val zpResults = ArrayList<DramaItem?>()
            val zpDone = Ref.BooleanRef()
            
            DataCenter.getInstance().requestDramaDetail(
                recommendDramaConfigIds,
                RequestDataCsjCallback(
                    recommendDramaConfigIds,
                    csjResults,
                    csjDone,
                    zpDone,
                    view,
                    i,
                    zpResults
                )
            )
            
            DataCenter.getInstance().requestZpDramas(
                zpRecommendDramaConfigIds,
                RequestDataZpCallback(zpResults, zpDone, csjDone, view, i, csjResults)
            )
        } else {
            // An empty result keeps the existing drama list, but the view is still asked to show
            // it with this type.
            val dramas = DramaUtil.instance.buildDramas(i, NewUserTipView.getRecommendDramas(view))
            if (!dramas.isEmpty()) {
                NewUserTipView.getDramaList(view).clear()
                NewUserTipView.getDramaList(view).addAll(dramas)
            }
            NewUserTipView.showDramaListStatic(view, i, NewUserTipView.getRecommendDramas(view))
        }
    }
}
