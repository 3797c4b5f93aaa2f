/*
 * Builds episode lists for the dramas named by ids. On TaskExecutor2 each id is matched in the
 * response, a sorted episode set is built from the drama's total and unlock data, and finished
 * flags are applied. Each item is then written back through updateItem, and the collected list is
 * posted to successCallback.
 */
package com.syvetor.drama.datacenter

class RequestDramaDetailListCallback(
    val ids: List<String>,
    val center: com.syvetor.drama.datacenter.DataCenter,
    val successCallback: unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit>
) : unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit> {
    override fun invoke(items: List<unnamed.DramaItem>) {
        unnamed.TaskExecutor2.getInstance()
            .execute {
                val list = ArrayList<unnamed.DramaItem>()
                // The result follows the order of ids, and ids with no matching item or without
                // gzDrama are dropped, so it can be shorter than ids.
                for (id in this.ids) {
                    val item = center.findItem(id.toString(), items)
                    if (item == null) continue
                    val dramaInfo = item.gzDrama
                    if (dramaInfo == null) continue
                    val em = sortedSetOf<unnamed.DramaItem.Episode>()

                    val total = dramaInfo.total
                    // Starts with one episode for each number from 1 to total, each created with
                    // true; a total of 0 or less gives none.
                    for (i in 0 until total) {
                        em.add(unnamed.DramaItem.Episode.create(i + 1, true))
                    }
                    // 解锁剧集
                    val unSelectEm = sortedSetOf<unnamed.DramaItem.Episode>()
                    val unLockEpisodes = item.unLockEpisodes
                    if (unLockEpisodes != null) {
                        for (unLockSet in unLockEpisodes) {
                            val split = unLockSet.split(*arrayOf<String>())
                            if (split.isEmpty()) continue
                            // An entry that isn't a number makes toInt throw, and the catch skips
                            // it and goes on with the next entry.
                            try {
                                if (split.size > 1) {
                                    for (j in split[0].toInt()..split[1].toInt()) {
                                        unSelectEm.add(
                                            unnamed.DramaItem.Episode.create(
                                                j,
                                                false
                                            )
                                        )
                                    }
                                } else {
                                    unSelectEm.add(unnamed.DramaItem.Episode.create(split[0].toInt(), false))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    // 解锁前 unlockIndex 集
                    if (item.unlockIndex >= 1) {
                        for (i in 1 .. item.unlockIndex ) {
                            unSelectEm.add(unnamed.DramaItem.Episode.create(i, false))
                        }
                    }
                    // Removing before adding replaces matching entries with their false versions,
                    // since addAll alone keeps an element already present in the set.
                    em.removeAll(unSelectEm)
                    em.addAll(unSelectEm)
                    item.episodes = ArrayList<unnamed.DramaItem.Episode>()
                    item.episodes.addAll(em)

                    val finishEpisodes = item.finishEpisodes
                    if (finishEpisodes != null) {
                        for (finishSet in finishEpisodes) {
                            val finishSplit = finishSet.split(*arrayOf<String>())
                            if (finishSplit.isEmpty()) continue
                            try {
                                if (finishSplit.size > 1) {
                                    for (j in finishSplit[0].toInt()..finishSplit[1].toInt()) {
                                        // Episode numbers start at 1, hence j - 1; a number past
                                        // the end of the list throws and is skipped by the catch.
                                        item.episodes[j - 1].finished = true
                                    }
                                } else {
                                    item.episodes[finishSplit[0].toInt() - 1].finished = true
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    // The rebuilt item is stored back in the data center before it is added to the
                    // result.
                    center.updateItem(item)
                    list.add(item)

                }
                unnamed.DelayedTaskScheduler.post {
                    this.successCallback.invoke(list)
                }
            }
    }

}
