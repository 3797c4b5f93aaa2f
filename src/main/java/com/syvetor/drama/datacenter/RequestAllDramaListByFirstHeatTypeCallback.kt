/*
 * Builds the heat-typed drama list from a request's response. On TaskExecutor2 it takes the first
 * type config of the data center's current reward info, fills one HeatDramaItem from it, then
 * posts the list to the wrapped callback through DelayedTaskScheduler.post. The callback always
 * receives a list, which is empty when there is no reward info or no type configs.
 */
package com.syvetor.drama.datacenter

class RequestAllDramaListByFirstHeatTypeCallback(
    val startElapsedRealtime: Long,
    val center: com.syvetor.drama.datacenter.DataCenter,
    val cacheTime: Long,
    val callback: unnamed.OneArgFunction<List<unnamed.HeatDramaItem>, Unit>
) : unnamed.OneArgFunction<List<unnamed.DramaItem>, Unit> {
    override fun invoke(response: List<unnamed.DramaItem>) {
        // 耗时文本，仅计算不输出
        unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (android.os.SystemClock.elapsedRealtime() - startElapsedRealtime)

        unnamed.TaskExecutor2.getInstance()
            .execute {
                val list = ArrayList<unnamed.HeatDramaItem>()
                val uConfig = center.currentRewardInfo
                uConfig?.let {
                    val dramaTypeConfigs = uConfig.dramaTypeConfigs
                    if (!dramaTypeConfigs.isNullOrEmpty()) {
                        // Only the first config is used, so the result holds at most one group.
                        val heat = dramaTypeConfigs[0]
                        val item = unnamed.HeatDramaItem().also {
                            it.type = heat.type
                            it.typeName = heat.typeName
                            // queryMovies picks the dramas from the raw response using the cache
                            // time, excluded ids and special index configs of this config.
                            it.dramaList = center.queryMovies(
                                cacheTime,
                                heat.excludeIds,
                                heat.type,
                                heat.typeName,
                                heat.specialIdxConfigs,
                                response
                            )
                        }
                        list.add(item)
                    }
                }
                unnamed.DelayedTaskScheduler.post {
                    // 耗时文本，仅计算不输出
                    unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (android.os.SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback.invoke(list)
                }
            }
    }

}
