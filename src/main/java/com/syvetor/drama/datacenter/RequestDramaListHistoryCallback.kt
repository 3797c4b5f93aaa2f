/*
 * Rebuilds the viewing history. On TaskExecutor2 it walks the data center's itemList in order,
 * copies each entry's view progress and unlock and finish data onto the matching response item,
 * and posts the list to callback through DelayedTaskScheduler.
 */
package com.syvetor.drama.datacenter

private class RequestDramaListHistoryCallback(
    val center: com.syvetor.drama.datacenter.DataCenter,
    val callback: unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit>
) : unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit> {
    override fun invoke(items: List<unnamed.DramaItem>) {

        unnamed.TaskExecutor2.getInstance()
            .execute {
                val list = ArrayList<unnamed.DramaItem>()
                val itemList = center.itemList
                if (itemList != null) {
                    for ((index, userDramaInfo) in itemList.withIndex()) {
                        // Entries whose id isn't in the response are skipped and don't count
                        // toward the limit.
                        val item = center.findItem(userDramaInfo.id, items)
                        if (item != null) {
                            item.setCurrentEpisode(userDramaInfo.lastViewNo)
                            item.lastViewNo = userDramaInfo.lastViewNo
                            item.lastViewTime = userDramaInfo.lastViewTime
                            item.unLockEpisodes = userDramaInfo.unLockEpisodes
                            item.finishEpisodes = userDramaInfo.finishEpisodes
                            item.viewOrder = userDramaInfo.viewOrder
                            list.add(item)
                        }

                        // Stops after 8 matched items; a null itemList gives an empty list.
                        if (list.size >= 8) {
                            break
                        }
                    }
                }

                unnamed.DelayedTaskScheduler.post {
                    this.callback.invoke(list)
                }
            }
    }

}
