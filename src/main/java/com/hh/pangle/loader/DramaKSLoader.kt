/*
 * Wraps the Kuaishou content SDK's short-drama channel page: it requests drama lists, turns SDK
 * records into the app's TubeDetail and DramaContentItem objects, and builds content and player
 * pages whose SDK events are passed on to app listeners. One KsTubePage is created lazily and
 * cached, and every list request goes through it. The page, video and interaction listeners live
 * in shared fields that are read when each event fires, so the latest create call or
 * clearCallbacks decides who receives events on every page already built. scene and tubeParam are
 * created only by createTubePlayerPage and are then reused by createContentPage.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.DeviceInfo3
import unnamed.DramaContentItem
import unnamed.StringDecoder
import unnamed.TubeDetail

/**
 * 短剧加载器（快手）
 *
 * 封装 KsTubePage 获取、短剧列表请求、
 * ContentPage 生命周期回调转换。
 */
class DramaKSLoader {

    /**
     * Stateless converters from SDK records to app models. A null input gives null, so callers can
     * pass SDK callback arguments straight through.
     */
    companion object DataConverter {
        /**
         * Copies each channel field one to one and keeps the SDK object in detailParam. The
         * content-page methods later cast detailParam back to KSTubeChannelData to open that
         * drama.
         */
        fun toDramaItem(item: KSTubeChannelData?): TubeDetail? {
            if (item == null) return null

            return TubeDetail().apply {
                authorId = item.authorId
                authorName = item.authorName
                tubeId = item.tubeId
                tubeName = item.tubeName
                totalEpisodeCount = item.totalEpisodeCount
                playCount = item.playCount
                coverUrl = item.coverUrl
                finished = item.isFinished
                freeEpisodeCount = item.freeEpisodeCount
                unlockEpisodeCount = item.unlockEpisodeCount
                detailParam = item
            }
        }

        fun toDramaContentItem(item: KsContentPage.ContentItem?): DramaContentItem? {
            if (item == null) return null
            // A content item without tube data converts to null, so listeners can receive null
            // even when the SDK passed a non-null item.
            val tubeData = item.tubeData ?: return null

            return DramaContentItem().apply {
                id = item.id
                position = item.position
                videoDuration = item.videoDuration

                // Episode-level fields such as episodeNumber and isLocked exist only on this
                // nested TubeInfo, not on TubeDetail.
                tube = DramaContentItem.TubeInfo().apply {
                    authorId = tubeData.authorId
                    authorName = tubeData.authorName
                    tubeId = tubeData.tubeId
                    tubeName = tubeData.tubeName
                    episodeNumber = tubeData.episodeNumber
                    totalEpisodeCount = tubeData.totalEpisodeCount
                    playCount = tubeData.playCount
                    coverUrl = tubeData.coverUrl
                    isFinished = tubeData.isFinished
                    isLocked = tubeData.isLocked
                    freeEpisodeCount = tubeData.freeEpisodeCount
                    unlockEpisodeCount = tubeData.unlockEpisodeCount
                }

                // 原始对象引用
                contentItem = item
            }
        }
    }

    /**
     * Cached by obtainTubePage on first use. It is built with the posId of that first call, and
     * the posId of later calls is ignored.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Set only by createTubePlayerPage, and only the first time. Later calls with other values
     * keep the first scene and parameters.
     */
    private var scene: KsScene? = null
    private var tubeParam: KSTubeParam? = null
    /**
     * The anonymous SDK listeners read these fields on each event rather than capturing them.
     * Replacing or clearing them therefore changes delivery for every page created so far.
     */
    private var contentPageCallback: GZKsContentPage.PageListener? = null
    private var videoCallback: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null

    public fun loadAllDramas(
        context: Context,
        posId: Long,
        callback: ((List<TubeDetail>) -> Unit)?,
    ) {
        // Starts at page 1 with an empty accumulator, which requestAllPages fills in place.
        requestAllPages(context, posId, 1, mutableListOf(), callback)
    }

    /**
     * 逐页请求（每页 30 条），直到返回空列表，再回调累计的全部结果
     */
    private fun requestAllPages(
        context: Context,
        posId: Long,
        page: Int,
        acc: MutableList<TubeDetail>,
        callback: ((List<TubeDetail>) -> Unit)?,
    ) {
        // Pages have a fixed size of 30. Each response triggers the next request from inside the
        // callback, so pages are fetched one after another, never in parallel.
        requestTubePage(context, posId, page, 30) { list ->
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + acc
                // An empty page ends the loop. For example, pages returning 30, 12 and then 0
                // items deliver one list of 42. An error also arrives as an empty list, so a
                // failure on page 3 delivers what pages 1 and 2 returned.
                callback?.invoke(acc)
            } else {
                acc.addAll(list)
                // Recursion happens through asynchronous callbacks, so the call stack does not
                // grow with the number of pages.
                requestAllPages(context, posId, page + 1, acc, callback)
            }
        }
    }

    /**
     * 获取短剧频道页面（KsTubePage），首次调用时创建并缓存
     */
    private fun obtainTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val ksScene = KsScene.Builder(posId).build()
            // Both episode counts are fixed at 0 here, unlike createTubePlayerPage, which takes
            // them as arguments. The user id is the device id, the title bar is hidden, and the
            // SDK's unlock dialog and auto-opening of the play page are turned off.
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                ksScene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfo3.getDeviceId(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true),
            )
        }
        // Can be null if the SDK returns no page. Every caller uses a null-safe call, so no
        // request is made and the caller's callback is never invoked.
        return tubePage
    }

    /**
     * Loads a tube page from the stored scene and tubeParam rather than the cached tubePage. It
     * relies on createTubePlayerPage having run first to set them.
     */
    fun createContentPage(
        channel: TubeDetail?,
        callback: GZKsContentPage.PageListener?,
        videoCb: GZKsContentPage.VideoListener?,
        interact: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.ContentPage {
        // Assigned before the page loads, so events raised during loading already reach the new
        // listeners.
        contentPageCallback = callback
        videoCallback = videoCb
        interactListener = interact

        val page = KsAdSDK.getLoadManager()
            .loadTubePage(scene, tubeParam)
            ?.loadTubeContentPage(channel?.detailParam as KSTubeChannelData?)
        // When no page is loaded, no listeners are attached and the holder wraps null.
        page?.let {
            it.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageEnter(DataConverter.toDramaContentItem(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageLeave(DataConverter.toDramaContentItem(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPagePause(DataConverter.toDramaContentItem(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageResume(DataConverter.toDramaContentItem(item))
                }

            })
            it.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayStart(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    errorMsg: Int,
                ) {
                    // The error code and error value go through unchanged. Only the content item
                    // is converted.
                    videoCallback?.onVideoPlayError(DataConverter.toDramaContentItem(item), errorCode, errorMsg)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayPaused(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayResume(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayCompleted(DataConverter.toDramaContentItem(item))
                }

            })
        }
        return ContentPageHolder(page)
    }

    /**
     * The parameters are built only on the first call. Free and unlock counts passed on later
     * calls have no effect while tubeParam is set.
     */
    public fun createTubePlayerPage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        callback: GZKsContentPage.PageInteractCallback,
    ): GZKsContentPage.ContentPage {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfo3.getDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }
        // Each call asks the SDK for a tube page again and attaches a new interaction adapter that
        // holds this loader.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)?.also {
            it.setPageInteractListener(PageInteractAdapter(callback, this))
        }

        return TubePageHolder(page)
    }

    /**
     * Silences, without detaching, the listeners of every content page created through this
     * loader, because they read these fields on each event.
     */
    public fun clearCallbacks() {
        contentPageCallback = null
        videoCallback = null
        interactListener = null
    }

    /**
     * Every response ends in exactly one callback. An error and a result without a list both give
     * an empty list, which is the stop signal requestAllPages relies on.
     */
    internal class TubeListCallbackAdapter(val callback: ((List<TubeDetail>) -> Unit)?) :
        KSTubeLoadListener {
        override fun onError(
            code: Int,
            msg: String,
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(mutableListOf())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult

            tubeResult.tubeList?.let {
                // Items the converter rejects are dropped, so the list can be shorter than the
                // SDK's list.
                callback?.invoke(it.mapNotNull { item ->
                    DataConverter.toDramaItem(item)
                })
            } ?: callback?.invoke(mutableListOf())
        }
    }

    /**
     * 请求频道列表
     */
    public fun requestTubePage(
        context: Context,
        posId: Long,
        page: Int,
        pageSize: Int,
        callback: ((List<TubeDetail>) -> Unit)?,
    ) {
        // Goes through the cached tube page, so the posId only matters on the first request made
        // by this loader.
        obtainTubePage(context, posId)?.requestTube(page, pageSize, TubeListCallbackAdapter(callback))
    }

    public fun requestDramaById(
        context: Context,
        posId: Long,
        dramaId: Long,
        callback: ((TubeDetail?) -> Unit)?,
    ) {
        // Wraps the id in a one-element list and reduces the result to its first entry, or null
        // when the list is empty.
        requestDramasByIds(context, posId, mutableListOf(dramaId)) {
            if (it.isNotEmpty()) {
                callback?.invoke(it[0])
            } else {
                callback?.invoke(null)
            }
        }
    }

    public fun createChannelContentPage(
        context: Context,
        posId: Long,
        channel: TubeDetail?,
        callback: GZKsContentPage.PageListener?,
        videoCb: GZKsContentPage.VideoListener?,
        interact: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.ContentPage {
        // Unlike createContentPage, this uses the cached tube page, so it works without a prior
        // createTubePlayerPage call.
        val page = obtainTubePage(context, posId)
        contentPageCallback = callback
        videoCallback = videoCb
        interactListener = interact

        // If the channel is null, a null channel is passed to the SDK. A detailParam that is not
        // KSTubeChannelData makes the cast throw.
        val contentPage = page?.loadTubeContentPage(channel?.detailParam as KSTubeChannelData?)
        contentPage?.let {
            it.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageEnter(DataConverter.toDramaContentItem(item))
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageLeave(DataConverter.toDramaContentItem(item))
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPagePause(DataConverter.toDramaContentItem(item))
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    contentPageCallback?.onPageResume(DataConverter.toDramaContentItem(item))
                }

            })
            it.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayStart(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayError(
                    item: KsContentPage.ContentItem?,
                    errorCode: Int,
                    errorMsg: Int,
                ) {
                    videoCallback?.onVideoPlayError(DataConverter.toDramaContentItem(item), errorCode, errorMsg)
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayPaused(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayResume(DataConverter.toDramaContentItem(item))
                }

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    videoCallback?.onVideoPlayCompleted(DataConverter.toDramaContentItem(item))
                }

            })
        }
        return ContentPageHolder(contentPage)
    }

    /**
     * onSuccess passes the converted list on only when the result has a tube list. onError builds
     * a message and passes nothing to the callback.
     */
    internal class TubeListLoadListener(val callback: ((List<TubeDetail>) -> Unit)?) :
        KSTubeLoadListener {
        override fun onError(
            code: Int,
            msg: String,
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            tubeResult.tubeList?.let {
                callback?.invoke(it.mapNotNull { item ->
                    DataConverter.toDramaItem(item)
                })
            }
        }
    }

    public fun requestDramasByIds(
        context: Context,
        posId: Long,
        ids: List<Long>,
        callback: ((List<TubeDetail>) -> Unit)?,
    ) {
        val page = obtainTubePage(context, posId)
        // Uses the id-list overload of requestTube, so results are matched by drama id rather than
        // by page number.
        page?.requestTube(ids, TubeListLoadListener(callback))
    }

    /**
     * Acts on whatever player the SDK considers current, not on a particular page made here.
     */
    public fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Like resumePlayer, this delegates to the SDK's global current player and keeps no state of
     * its own.
     */
    public fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }
}
