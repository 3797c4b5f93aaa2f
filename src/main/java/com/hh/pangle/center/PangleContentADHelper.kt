/*
 * Gives a single shared helper that builds news tab fragments, draw widgets, drama lists and drama
 * detail widgets from the DPSdk content SDK. Every DPSdk-backed request goes through
 * ensureSdkThen. If sdkReady is set, the work runs at once. Otherwise initSdk calls DPSdk.init and
 * DPSdk.start, and if that fails or a start is already running, the request reposts itself through
 * MainThreadPoster 200 ms later. The flags sdkReady and sdkInitializing steer that loop: initSdk
 * sets them, and onSdkStarted updates them. The KS drama methods skip this gate and forward
 * straight to dramaKsLoader.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.AssetUtils
import unnamed.ContentLifecycleCallbacks
import unnamed.DebugFlags
import unnamed.DramaDetailListener
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.DrawEventHost
import unnamed.DrawWidgetFactory
import unnamed.MainThreadPoster
import unnamed.NewsTabFactory
import unnamed.StringDecoder
import unnamed.TubeDetail

/**
 * The private constructor means instance is the only object, so the SDK flags and loaders are
 * shared by every caller.
 */
class PangleContentADHelper private constructor() {
    /**
     * Set only by onSdkStarted from the start result, so a later failed start turns it back to
     * false.
     */
    private var sdkReady = false
    /**
     * True from the moment initSdk begins until onSdkStarted runs or init throws; while set,
     * further initSdk calls fail fast instead of starting the SDK twice.
     */
    private var sdkInitializing = false
    private var newsTabLoader: NewsTabFactory = NewsTabFactory()
    private var drawWidgetFactory: DrawWidgetFactory = DrawWidgetFactory()
    private var dramaLoader: DramaLoader = DramaLoader()
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()
    /**
     * Lets the activity lifecycle callbacks be registered once per helper, even when initSdk runs
     * again after a failed start.
     */
    private var firstInit = true

    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first accesses build exactly one helper.
         */
        val instance: PangleContentADHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }
    }

    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // Mutates the caller's ContentConfig in place, and does so again on every retry.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The fragment reaches callBack only after the SDK is ready; until then this method keeps
        // rescheduling itself with no cap on attempts.
        ensureSdkThen(
            context,
            onReady = { callBack(newsTabLoader.createTabsFragment(contentConfig)) },
            onError = {
                MainThreadPoster.postDelayed({
                    // Retries the whole method after 200 ms. For example, if a start is already
                    // running, each retry hits the sdkInitializing guard and waits another 200 ms
                    // until onSdkStarted has reported success.
                    buildNewsTabsWidget(
                        context,
                        contentConfig,
                        callBack,
                    )
                }, 200L)
            }
        )
    }

    fun requestDrama2(context: Context, dramaId: Long, callBack: (DramaInfo) -> Unit) {
        ensureSdkThen(
            context,
            onReady = {
                dramaLoader.requestDramaById(dramaId) { it?.let(callBack) }
            },
            onError = {
                MainThreadPoster.postDelayed({ requestDrama2(context, dramaId, callBack) }, 200L)
            }
        )
    }

    /**
     * 请求Drama 列表
     * */
    fun requestDramaList(context: Context,dramaId:Long, dramaIds: List<Long>, callBack: ((List<TubeDetail>) -> Unit)?) {
        // Not gated by ensureSdkThen: the KS loader is called whether or not DPSdk has started.
        dramaKsLoader.requestDramasByIds(context,dramaId,dramaIds, callBack)
    }

    /**
     * 请求Drama
     * */
    fun requestDramas(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        ensureSdkThen(
            context,
            onReady = {
                dramaLoader.requestDramaByIds(dramaIds, callBack)
            },
            onError = {
                MainThreadPoster.postDelayed({ requestDramas(context, dramaIds, callBack) }, 200L)
            }
        )
    }

    /**
     * Same flow as buildNewsTabsWidget, but it builds a single tab for channelCategory.
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureSdkThen(
            context,
            onReady = { callBack(newsTabLoader.createSingleTabFragment(channelCategory, contentConfig)) },
            onError = {
                MainThreadPoster.postDelayed({
                    buildNewsOneTabWidget(
                        context,
                        channelCategory,
                        contentConfig,
                        callBack,
                    )
                }, 200L)
            }
        )
    }


    /**
     * Defers initSdk until the content provider allows init; no callbacks are passed, so only the
     * flags record the outcome.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.instance.getContentProvider().runWhenInitAllowed(context) {
            initSdk(context, null, null)
        }
    }

    private fun initSdk(
        context: Context,
        onStartSuccess: (() -> Unit)?,
        onStartError: (() -> Unit)?
    ) {
        // A second caller during a running start gets onStartError at once, which in the request
        // methods means a retry 200 ms later.
        if (sdkInitializing) {
            onStartError?.invoke()
            return

        }
        try {
            // Set before any work so that a reentrant call made during init sees it. The catch
            // block and onSdkStarted are the only places that clear it.
            sdkInitializing = true
            val drawConfig =
                DPSdkConfig.Builder().debug(DebugFlags.isDebug())

            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val appId2 = StringDecoder.decode(
                byteArrayOf(), byteArrayOf())
            val appId3 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // If the user is active and not blocked, appId2 needs both the config flag and the
            // asset; otherwise only the asset decides. For example, an active user with the flag
            // off gets appId3 even when the asset exists.
            var appId =
                if (AppPrefs.getInstance().isActiveAndNotBlocked()) {
                    if (ComponentManager.instance.getConfigProvider().isConfigEnabled(
                            StringDecoder.decode(

                                byteArrayOf( ), byteArrayOf()
                            )
                        ) && AssetUtils.assetExists(
                            appId2
                        )
                    ) appId2 else appId3
                } else {
                    if (AssetUtils.assetExists(appId2)) appId2 else appId3
                }
            StringDecoder.decode(
                byteArrayOf(
                    -48, -86, -116, -33, -84, -85, 105,
                    -34, -107, -103, -43, -114, -79, -42,
                    -94, -113, 106, 125, 126
                ), byteArrayOf()
            )
            val appIdMessage = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + appId
            // Uses the application context so the SDK holds no reference to a caller's activity.
            DPSdk.init(context.applicationContext, appId, drawConfig.build())
            // The outcome arrives in this callback, not as a return value. sdkReady and the
            // caller's callbacks are only settled inside onSdkStarted.
            DPSdk.start { isSuccess, msg ->
                onSdkStarted(
                    onStartSuccess, onStartError, isSuccess, msg
                )

            }
            // Reached only if init and start did not throw, so a failed first attempt leaves
            // registration for a later call.
            if (firstInit) {
                firstInit = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ContentLifecycleCallbacks())
            }
        } catch (e: Exception) {
            StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf()
            )
            val errorPrefix = StringDecoder.decode(
                byteArrayOf(

                ), byteArrayOf()
            )
            val startErrorMessage = errorPrefix + e.message
            // Clears the guard so a retry can attempt init again instead of failing fast forever.
            sdkInitializing = false
            onStartError?.invoke()
        }
    }

    /**
     * SDK已启动时直接执行onReady；否则先启动SDK，无法启动时调用onError
     */
    private fun ensureSdkThen(
        context: Context,
        onReady: () -> Unit,
        onError: () -> Unit
    ) {
        // The fast path. Once started, requests run synchronously inside the calling method.
        if (sdkReady) {
            onReady.invoke()
            return
        } else {
            // If init is allowed, onReady and onError are handed to initSdk, and one of them fires
            // when start reports back, fails fast, or throws.
            if (ComponentManager.instance.getContentProvider().isInitAllowed()) {
                initSdk(context, onReady, onError)
            } else {
                // Queues a deferred init and reports an error right away, so the request's retry
                // loop polls until init has been allowed and the SDK has started.
                initPangleContent(context)
                onError.invoke()
            }
        }
    }

    fun requestDramaInfo(context: Context, dramaId: Long,episodeId: Long, callBack: ((TubeDetail) -> Unit)?) {
        // Drops a null result and tolerates a null callBack.
        dramaKsLoader.requestDramaById(context, dramaId, episodeId) { it?.let { tube -> callBack?.invoke(tube) } }
    }

    fun requestDramaEpisodes(context: Context, dramaId: Long, callBack: ((List<TubeDetail>) -> Unit)?) {
        dramaKsLoader.loadAllDramas(context,dramaId, callBack)
    }

    fun requestDramaPage(context: Context, dramaId: Long, page: Int, pageSize: Int, callBack: ((List<TubeDetail>) -> Unit)?) {
        dramaKsLoader.requestTubePage(context,dramaId,page,pageSize,callBack)
    }

    fun requestAllDramaPage(context: Context,page: Int, count: Int,callBack: (List<DramaInfo>) -> Unit){
        ensureSdkThen(
            context,
            onReady = {
                dramaLoader.requestAllDramaPage(page,count,callBack)
            },
            onError = {
                MainThreadPoster.postDelayed({ requestAllDramaPage(context,page,count,callBack) }, 200L)
            }
        )
    }

    /**
     * Also bypasses the SDK gate; the returned holder comes directly from dramaKsLoader.
     */
    fun createKsPage(tube: TubeDetail?,callback: GZKsContentPage.PageCallback?,interactCallback: GZKsContentPage.InteractCallback?,interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        return dramaKsLoader.createContentPage(tube,callback,interactCallback,interactListener)
    }

    fun createKsContentPage(context: Context?,dramaId: Long,page: Int, pageSize: Int,callback: GZKsContentPage.PlayerPageCallback): GZKsContentPage.PageHolder {
        return dramaKsLoader.createTubePlayerPage(context,dramaId,page,pageSize,callback)
    }

    fun createKsFeedPage(
        context: Context,
        dramaId: Long,
        primaryTube: TubeDetail?,
        callback: GZKsContentPage.PageCallback?,
        interactCallback: GZKsContentPage.InteractCallback?,
        interactListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.createChannelContentPage(context,dramaId,primaryTube,callback,interactCallback,interactListener)
    }

    fun requestAllDramas(context: Context,callBack: (List<DramaInfo>) -> Unit) {
        ensureSdkThen(
            context,
            onReady = {
                dramaLoader.requestAllDrama2(callBack)
            },
            onError = {
                MainThreadPoster.postDelayed({ requestAllDramas(context,callBack) }, 200L)
            },
        )
    }

    /**
     * 请求DrawWidget
     * */
    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawEventHost,
        callBack: (Fragment, DrawEventHost.EventListener) -> Unit,
    ) {
        ensureSdkThen(
            context,
            onReady = {
                val drawFragmentHolder = drawWidgetFactory.createWidget(
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler
                )
                callBack(drawFragmentHolder.fragment ?: Fragment(), object : DrawEventHost.EventListener {
                    override fun onNextPage() {
                        drawFragmentHolder.nextPage()
                    }

                    override fun onPrevPage() {
                        drawFragmentHolder.prevPage()
                    }

                    override fun pause() {
                        drawFragmentHolder.pause()
                    }

                    override fun resume() {
                        drawFragmentHolder.resume()
                    }
                })
            },
            onError = {
                MainThreadPoster.postDelayed({
                    buildDrawWidget(
                        context,
                        enableRefresh,
                        progressBarStyle,
                        quizDrawWidgetHandler,
                        callBack
                    )
                }, 200L)
            },
        )

    }

    /**
     * 请求DramaDetail
     * */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaDetailListener,
        callBack: (DramaDetailResult) -> Unit,
    ) {
        ensureSdkThen(
            context,
            onReady = { callBack.invoke(dramaLoader.createDramaDetailWidget(gzdpDrama,bottomOffset,scriptTipsTopMargin,closeOnClickListener,igzdpDramaListener)) },
            onError = {
                MainThreadPoster.postDelayed({
                    createDramaDetail(
                        context,
                        gzdpDrama,
                        bottomOffset,
                        scriptTipsTopMargin,
                        closeOnClickListener,
                        igzdpDramaListener,
                        callBack
                    )
                }, 200L)
            },
        )
    }

    fun destroyKsLoader() {
        dramaKsLoader.resumePlayer()
    }

    fun clearDramaCache() {
        dramaKsLoader.pausePlayer()
    }

    fun refreshDramaLoader() {
        dramaKsLoader.clearCallbacks()
    }

    private fun onSdkStarted(
        onStartSuccess: (() -> Unit)?,
        onStartError: (() -> Unit)?,
        isSuccess: Boolean,
        msg: String
    ) {
        // This is the only assignment to sdkReady, so its value always matches the latest start
        // result.
        sdkReady = isSuccess
        val readyDebugMessage = StringDecoder.decode(
            byteArrayOf(
            ), byteArrayOf()
        )

        if (sdkReady) {
            val successDebugMessage = StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf()
            )

            val cacheDebugMessage = StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf()
            )

            // The success callback runs before sdkInitializing is cleared. A request made from
            // inside it still succeeds, because sdkReady is already true.
            onStartSuccess?.invoke()
        } else {
            val failDebugMessage = StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf()
            )

            val errorDebugMessage = StringDecoder.decode(
                byteArrayOf(
                ), byteArrayOf()
            )
            // In the request methods this posts a retry 200 ms ahead, by which time the flag below
            // has been cleared.
            onStartError?.invoke()
        }
        // Cleared after both branches, so a later initSdk can start the SDK again after a failure.
        sdkInitializing = false
    }
}
