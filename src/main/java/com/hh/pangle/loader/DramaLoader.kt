/*
 * Wraps the DPSdk drama factory: it fetches dramas by one id, by a list of ids, by page or across
 * all pages, and turns each DPDrama into a DramaInfo. The by-id fetches retry failed requests on
 * main-looper handlers, with counters kept per instance. Page fetches report errors as empty
 * lists, and loadAllDramaPage also reads an empty list as the end of the data. toDramaInfo stores
 * the source DPDrama inside the DramaInfo, and createDramaDetailWidget casts that object back, so
 * detail widgets must be built from converted DramaInfo values. The widget's listener and the
 * returned DramaDetailWidget pass SDK calls straight through to the caller's objects.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaDetailListener
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.StringDecoder

/**
 * Retry state lives in each instance, so separate loaders retry on their own, while calls on one
 * loader share the same counters and handlers.
 */
class DramaLoader {
    /**
     * Counts the retries made by requestDramaById; it goes back to 0 on success or once the
     * retries are used up.
     */
    private var dramaRetryCount = 0
    private var dramaIdsRetryCount = 0
    /**
     * Main-looper handlers, so delayed retries run on the main thread; lazy, so no handler is made
     * before the first request.
     */
    private val dramaIdHandler by lazy { Handler(Looper.getMainLooper()) }
    private val dramaIdsHandler by lazy { Handler(Looper.getMainLooper()) }

    fun requestDramaById(id: Long, func: (DramaInfo?) -> Unit) {
        // Drops any retry still pending from an earlier call, so only the newest request's retry
        // stays queued on this handler.
        dramaIdHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(
            listOf(id), object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    // Success clears the counter and any queued retry, so the next failure starts
                    // again with a full retry budget.
                    dramaRetryCount = 0
                    dramaIdHandler.removeCallbacksAndMessages(null)
                    // Only the first returned drama is used, and a null or empty list is reported
                    // as null.
                    if (dataList != null && dataList.isNotEmpty()) {
                        func(toDramaInfo(dataList[0]))
                    } else {
                        func(null)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Retries after 200 ms while fewer than 3 retries have been made. Failures
                    // seen with the count at 0, 1 and 2 schedule retries; the fourth failure in a
                    // row finds 3 and gives up, so there are at most four attempts.
                    if (dramaRetryCount < 3) {
                        dramaIdHandler.removeCallbacksAndMessages(null)
                        dramaIdHandler.postDelayed({
                            requestDramaById(id, func)
                            // The counter goes up inside the posted runnable, right after the new
                            // request has been started.
                            dramaRetryCount++
                        },200)
                    } else {
                        dramaIdHandler.removeCallbacksAndMessages(null)
                        // Resetting here gives the next call its full retry budget.
                        dramaRetryCount = 0
                        func(null)
                    }
                }
            })
    }

    /**
     * Fetches one page with no retry. Errors and null lists both come back as an empty list, and
     * mapNotNull drops any drama that converts to null.
     */
    fun requestAllDramaPage(page: Int, size: Int, func: (List<DramaInfo>) -> Unit) {
        DPSdk.factory().requestAllDrama(page, size, true, object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                func(ArrayList())
            }

            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                if (dataList != null) {
                    func(dataList.mapNotNull { toDramaInfo(it) })
                } else {
                    func(ArrayList())
                }
            }
        })
    }


    /**
     * Uses the same retry pattern as requestDramaById, with its own counter and handler. The
     * result may hold fewer entries than ids, and once the retries run out it is an empty list.
     */
    fun requestDramaByIds(ids: List<Long>, func: (List<DramaInfo>) -> Unit) {
        dramaIdsHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                dramaIdsHandler.removeCallbacksAndMessages(null)
                if (dataList != null) {
                    func(dataList.mapNotNull { toDramaInfo(it) })
                } else {
                    func(ArrayList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Same schedule as the single-id fetch: up to 3 delayed retries at 200 ms each,
                // then an empty list.
                if (dramaIdsRetryCount < 3) {
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    dramaIdsHandler.postDelayed({
                        requestDramaByIds(ids, func)
                        dramaIdsRetryCount++
                    },200)
                } else {
                    dramaIdsRetryCount = 0
                    dramaIdsHandler.removeCallbacksAndMessages(null)
                    func(ArrayList())
                }
            }
        })
    }

    /**
     * Starts at page 1 and gathers every page into one list, which is passed to func once.
     */
    fun requestAllDrama2(func: (List<DramaInfo>) -> Unit) {
        loadAllDramaPage(1, mutableListOf(), func)
    }

    private fun loadAllDramaPage(page: Int, allDramas: MutableList<DramaInfo>, func: (List<DramaInfo>) -> Unit) {
        // Asks for Int.MAX_VALUE items per page and keeps going until a page comes back empty.
        // Because requestAllDramaPage turns errors into empty lists, a failure also ends the loop
        // and delivers whatever was gathered so far.
        requestAllDramaPage(page, Int.MAX_VALUE) { newDramas ->
            if (newDramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                func(allDramas)
                return@requestAllDramaPage
            }
            // Example: page 1 gives 20 dramas, which are added here; page 2 gives none, so func
            // receives those 20.
            allDramas.addAll(newDramas)
            // 继续加载下一页
            loadAllDramaPage(page + 1, allDramas, func)
        }
    }

    companion object {
        /**
         * Returns null for a null input; otherwise copies the fields one to one, turning the Long
         * id into a String.
         */
        fun toDramaInfo(csjDrama: DPDrama?): DramaInfo? {
            if (csjDrama == null) return null
            return DramaInfo().apply {
                dramaId = csjDrama.id.toString()
                title = csjDrama.title
                coverImage = csjDrama.coverImage
                status = csjDrama.status
                total = csjDrama.total
                // current takes the DPDrama index, and createDramaDetailWidget later uses it as
                // the episode index to open.
                current = csjDrama.index
                type = csjDrama.type
                desc = csjDrama.desc
                scriptName = csjDrama.scriptName
                scriptAuthor = csjDrama.scriptAuthor
                // Stores the source object, which createDramaDetailWidget casts back to build the
                // detail widget.
                csjDpDrama = csjDrama
            }
        }
    }



    /**
     * Builds an SDK drama detail widget for the given drama and returns it wrapped as a
     * DramaDetailResult. The caller's layout offsets are applied, infinite scroll and the more
     * button are turned off, and every player, unlock and ad event is sent to callback.
     */
    fun createDramaDetailWidget(
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        leftTopTipsClickListener: View.OnClickListener?,
        callback: DramaDetailListener
    ): DramaDetailResult {
        // Precondition: dramaInfo must hold a DPDrama in csjDpDrama, as toDramaInfo sets it;
        // otherwise this cast throws.
        val csjDpDrama = dramaInfo.csjDpDrama as DPDrama
        val factory = DPSdk.factory()
        // The widget opens at the drama's id and at the episode index stored in current.
        val paramsBuilder = DPWidgetDramaDetailParams.obtain()
            .id(csjDpDrama.id).index(dramaInfo.current)
        val builderConfig = DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        builderConfig.bottomOffset(bottomOffset)
        builderConfig.infiniteScrollEnabled(false)
        builderConfig.scriptTipsTopMargin(scriptTipsTopMargin)

        // The top-left tips are hidden exactly when no click listener is passed, and otherwise
        // they are shown with that listener.
        builderConfig.hideLeftTopTips(leftTopTipsClickListener == null, leftTopTipsClickListener)
        builderConfig.hideMore(true)
        // Each SDK callback is passed to callback unchanged, with the same arguments.
        builderConfig.listener(object : IDPDramaDetailListener {
            override fun onDramaDetailInit() {
                callback.onDramaDetailInit()
            }

            override fun onDramaDetailError(code: Int, msg: String?) {
                callback.onDramaDetailError(code, msg)
            }

            override fun onUnlockFinish(status: Int, episodes: List<String?>?, info: Map<String?, Any?>?) {
                callback.onUnlockFinish(status,episodes, info)
            }

            override fun onVideoCompletion(episodeId: String?) {
                callback.onVideoCompletion(episodeId)
            }

            override fun onVideoError(episodeId: String?) {
                callback.onVideoError(episodeId)
            }

            override fun onVideoUnlockAuthorityIntercept(episodeId: String?, current: Int) {
                callback.onVideoUnlockAuthorityIntercept(episodeId, current)
            }

            override fun onVideoUnlockPayIntercept(episodeId: String?, current: Int) {
                callback.onVideoUnlockPayIntercept(episodeId, current)
            }

            override fun onVideoPlay(episodeId: String?, current: Int) {
                callback.onVideoPlay(episodeId, current)
            }

            override fun onVideoPause(episodeId: String?, current: Int) {
                callback.onVideoPause(episodeId, current)
            }

            override fun onVideoPrepare(episodeId: String?, current: Int) {
                callback.onVideoPrepare(episodeId, current)
            }

            override fun onVideoSeekTo(episodeId: String?, current: Int, position: Long) {
                callback.onVideoSeekTo(episodeId, current, position)
            }

            override fun onVideoPreLoad(episodeId: String?, index: Int) {
                callback.onVideoPreLoad(episodeId, index)
            }

            override fun onEventEnterDetail(drama: DPDrama?, currentPlayIndex: Int, title: String?) {
                callback.onEventEnterDetail(drama, currentPlayIndex, title)
            }

            override fun onDramaInfoChanged(drama: DPDrama?, extra: Map<String?, Any?>?) {
                callback.onDramaInfoChanged(drama, extra)
            }

            override fun onVideoPlayProgress(episodeId: String?, index: Int, current: Long, duration: Long) {
                callback.onVideoPlayProgress(episodeId, index, current, duration)
            }

            override fun onAdShow(
                adParams: MutableMap<String, Any>?,
                duration: Long,
                fullScreenTime: Long
            ) {
                callback.onAdShow(adParams, duration, fullScreenTime)
            }

            override fun onAdClose(adParams: MutableMap<String, Any>?) {
                callback.onAdClose(adParams)
            }

            override fun onAdClick(adParams: MutableMap<String, Any>?) {
                callback.onAdClick(adParams)
            }

            override fun onClosePlayer(position: Long, duration: Long) {
                callback.onClosePlayer(position, duration)
            }

            override fun onHideComment() {
                callback.onHideComment()
            }

            @Deprecated("")
            override fun onEventEnterSubscribe(drama: DPDrama?, title: String?) {
                callback.onEventEnterSubscribe(drama, title)
            }

            override fun onEventEnterRecharge(drama: DPDrama?, episodeId: String?, index: Int) {
                callback.onEventEnterRecharge(drama, episodeId, index)
            }

            override fun onShowSubscribeDialog(drama: DPDrama?, title: String?) {
                callback.onShowSubscribeDialog(drama, title)
            }

            override fun onVideoMenuClick(episodeId: String?, index: Int) {
                callback.onVideoMenuClick(episodeId, index)
            }

            override fun onAdComplete(adParams: MutableMap<String, Any>?) {
                callback.onAdComplete(adParams)
            }
        })
        val builder: DPDramaDetailConfig = builderConfig
        // detailConfig attaches the finished config to the params before the factory creates the
        // widget.
        val dramaWidget = factory.createDramaDetail(paramsBuilder.detailConfig(builder))
        return DramaDetailWidget(dramaWidget)
    }

    /**
     * Adapts the SDK IDPWidget to DramaDetailResult by sending each call on to the wrapped widget.
     */
    class DramaDetailWidget(private val widget: IDPWidget) : DramaDetailResult {
        override fun backRefresh() {
            widget.backRefresh()
        }

        override fun canBackPress(): Boolean {
            return widget.canBackPress()
        }

        override fun destroy() {
            widget.destroy()
        }

        override fun getCurrentDramaIndex(): Int {
            return widget.currentDramaIndex
        }

        override fun getFragment(): Fragment {
            return widget.fragment
        }

        /**
         * Only totalProgress reaches the widget; progress is not passed on.
         */
        override fun seekTo(progress: Int, totalProgress: Long) {
            widget.seekTo(totalProgress)
        }

        override fun refresh() {
            widget.refresh()
        }

        override fun scrollToTop() {
            widget.scrollToTop()
        }

        override fun setCurrentDramaIndex(index: Int) {
            widget.currentDramaIndex = index
        }
    }

}
