/*
 * Builds news feed Fragments through DPSdk and wraps the SDK's news and ad listeners so content
 * events can be reported along with a ContentConfig. Both factory methods create the fragment,
 * send one report with the config and return it. The wrappers then receive the SDK events for that
 * fragment. ConfigNewsListener forwards nearly every event to its delegate and adds reports on
 * item click and on the first refresh finish. ConfigAdListener forwards ad events and reports each
 * ad show. One ContentConfig instance is shared by a factory call and its wrappers, so a sourceId
 * written on ad show is seen by later reports.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * 新闻页签工厂
 */
class NewsTabFactory {

    /**
     * 创建新闻页签 Fragment
     */
    fun createTabsFragment(contentConfig: ContentConfig): Fragment {
        // The tab set wraps only the news listener. Ads go straight to PassThroughAdListener, so
        // ad shows here produce no report with the ContentConfig.
        val fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(ConfigNewsListener(
                    contentConfig,
                    DefaultNewsListener()
                ))
                .adListener(PassThroughAdListener()),
        ).fragment
        // 上报统计数据
        StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(contentConfig)
            .reportNow()

        // The report above is sent at creation time, before the returned fragment is attached
        // anywhere.
        return fragment
    }

    /**
     * 创建单频道新闻 Fragment
     */
    fun createSingleTabFragment(
        category: String, contentConfig: ContentConfig
    ): Fragment {
        // Shows a single channel picked by category, with the refresh animation on. Both wrappers
        // get delegates that override nothing, so forwarded calls fall through to the SDK base
        // class defaults.
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(category)
                .showRefreshAnim(true)
                .listener(
                    ConfigNewsListener(
                        contentConfig,
                        NoopNewsListener()
                    )
                )
                .adListener(
                    ConfigAdListener(
                        contentConfig,
                        NoopAdListener()
                    )
                )
            ,
        ).fragment
        // 上报统计数据
        StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(contentConfig)
            .reportNow()
        // As with the tab set, the report is sent at creation. contentConfig is the same object
        // both wrappers hold, and ConfigAdListener may later change its sourceId.
        return fragment
    }

    /**
     * 页签监听器
     */
    class ConfigNewsListener(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * This flag belongs to one listener instance, and each factory call makes a new one, so
         * every created fragment reports its own first refresh finish once.
         */
        private var firstLoad = true

        /**
         * The steps run in order: report, then store the config in ContentLifecycleCallbacks, then
         * forward. This way the config is already stored when the delegate reacts to the click.
         */
        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            // 上报统计数据
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(config)
                .reportNow()
            ContentLifecycleCallbacks.setContentConfig(config)
            delegate.onDPNewsItemClick(map)
        }

        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(map)
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(map)
        }

        override fun onDPNewsDetailExitOnce(map: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(map)
        }

        override fun onDPNewsVideoDetailOrientation(map: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(map)
        }

        override fun onDPNewsScrollTop(map: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(map)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        /**
         * Share is handled here instead of being forwarded. It reads two values from the map,
         * casts both to String? and passes them to AppHelper.shareText.
         */
        override fun onDPNewsClickShare(map: Map<String, Any>?): Boolean {
            // A value that is not a String throws ClassCastException, which is swallowed along
            // with any error from shareText. A null map skips sharing entirely.
            try {
                map?.let {
                    val secondArgument = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(
                        it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        secondArgument as String?
                    )
                }
            } catch (ignore: Exception) {
            }
            // Returns true in every case, including a null map or a swallowed error, and the
            // delegate's share handler is never called.
            return true
        }

        override fun onDPNewsOtherA(map: Map<String, Any>?) {
            delegate.onDPNewsOtherA(map)
        }

        override fun onDPNewsOtherB(map: Map<String, Any>?) {
            delegate.onDPNewsOtherB(map)
        }

        override fun onDPNewsOtherC(map: Map<String, Any>?) {
            delegate.onDPNewsOtherC(map)
        }

        override fun onDPNewsOtherD(map: Map<String, Any>?) {
            delegate.onDPNewsOtherD(map)
        }

        override fun onDPNewsOtherE(map: Map<String, Any>?) {
            delegate.onDPNewsOtherE(map)
        }

        /**
         * The filter result comes entirely from the delegate, null included; the wrapper adds
         * nothing.
         */
        override fun onDPNewsFilter(list: List<Map<String, Any>>?): List<Long>? {
            return delegate.onDPNewsFilter(list)
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            // For example, if refresh finishes three times, only the first sends a report, but all
            // three reach the delegate.
            if (firstLoad) {
                firstLoad = false
                // 首次刷新完成时上报统计数据
                StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContentConfig(config)
                    .reportNow()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPNewsLike(map: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(map, data)
        }

        override fun onDPNewsFavor(map: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(map, data)
        }

        override fun onDPRelatedNewsClick(map: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(map)
        }

        /**
         * The sticky view is whatever the delegate returns, null included.
         */
        override fun onDPStickView(context: Context, viewGroup: ViewGroup?): View? {
            return delegate.onDPStickView(context, viewGroup)
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            delegate.onDPVideoPlay(map)
        }

        override fun onDPVideoPause(map: Map<String, Any>?) {
            delegate.onDPVideoPause(map)
        }

        override fun onDPVideoContinue(map: Map<String, Any>?) {
            delegate.onDPVideoContinue(map)
        }

        override fun onDPVideoOver(map: Map<String, Any>?) {
            delegate.onDPVideoOver(map)
        }
    }

    /**
     * 页签广告监听器
     */
    class ConfigAdListener(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdRequest(map: Map<String, Any>?) {
            super.onDPAdRequest(map)
            map?.let {
                // 日志文本，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        /**
         * From here on, each ad override calls super first and then the delegate, so the base
         * handling runs before the delegate sees the event.
         */
        override fun onDPAdRequestSuccess(map: Map<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            map?.let {
                // 日志文本，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            delegate.onDPAdRequestFail(code, msg, map)
            map?.let {
                // 日志文本，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdFillFail(map: Map<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            map?.let {
                // 日志文本，未输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + map
            }
        }

        override fun onDPAdClicked(map: Map<String, Any>?) {
            super.onDPAdClicked(map)
            delegate.onDPAdClicked(map)
        }

        /**
         * Every ad show sends a report, after both super and the delegate have run.
         */
        override fun onDPAdShow(map: Map<String, Any>?) {
            super.onDPAdShow(map)
            delegate.onDPAdShow(map)
            // 上报统计数据，带上广告来源 id
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(config.apply {
                    (map?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? String)?.let {
                        // This writes into the shared config rather than a copy, so the value
                        // persists. If a later show's map lacks a String under that key, the
                        // earlier sourceId is reported again, and news reports from the same
                        // factory call also carry it.
                        sourceId = it
                    }
                })
                .reportNow()
        }

        override fun onDPAdPlayStart(map: Map<String, Any>?) {
            super.onDPAdPlayStart(map)
            delegate.onDPAdPlayStart(map)
        }

        override fun onDPAdPlayContinue(map: Map<String, Any>?) {
            super.onDPAdPlayContinue(map)
            delegate.onDPAdPlayContinue(map)
        }

        override fun onDPAdPlayPause(map: Map<String, Any>?) {
            super.onDPAdPlayPause(map)
            delegate.onDPAdPlayPause(map)
        }

        override fun onDPAdPlayComplete(map: Map<String, Any>?) {
            super.onDPAdPlayComplete(map)
            delegate.onDPAdPlayComplete(map)
        }
    }

    /**
     * These four classes are empty subclasses that override nothing, so every call that reaches
     * them runs the IDPNewsListener or IDPAdListener defaults.
     */
    class DefaultNewsListener : IDPNewsListener()

    class NoopNewsListener : IDPNewsListener()

    class NoopAdListener : IDPAdListener()

    /**
     * Only the tab set uses this one, as its ad listener.
     */
    class PassThroughAdListener : IDPAdListener()
}
