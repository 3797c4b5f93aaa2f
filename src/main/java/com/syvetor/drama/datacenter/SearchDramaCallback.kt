/*
 * Filters a drama result list to the items whose dramaLink contains dramaName, appends them to the
 * shared dramaItemResult list, then posts that whole list to the callback.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(result: List<DramaItem>) {
        result.forEach { item ->
            if (item.dramaLink.contains(dramaName)) {
                dramaItemResult.add(item)
            }
        }
        MainThreadPoster.post {
            callback.invoke(dramaItemResult)
        }
    }
}
