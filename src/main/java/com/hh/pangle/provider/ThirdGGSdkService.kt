/*
 * Routes a content SDK's news feeds, draw widgets, drama features and personal-recommendation
 * switch to the callers of the component interfaces this class implements; the route annotation
 * registers it under a path. The class holds no state of its own. Most widget and drama calls are
 * forwarded unchanged to the shared PangleContentADHelper singleton, which owns the loaders,
 * caches and built pages. initPangle sets up that helper and ContentSdk, but only when the app
 * preferences report the user active and not blocked. The news openers set channel ids on the
 * caller's ContentParam, build a ContentConfig from it, send a stats event and then pass the
 * config and callback to the helper.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.AppStrings
import unnamed.ConfigHolder
import unnamed.ContentParam
import unnamed.ContentSdk
import unnamed.DebugFlags
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.DrawEventHost
import unnamed.SpaceDecorationHelper
import unnamed.StatsReporter
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.BiCallback
import unnamed.OneArgFunction

/**
 * One instance serves all five interfaces, so whichever one a caller asks for, it reaches the same
 * forwarding code.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {
    override fun init(context: Context?) {
    }

    override fun initPangle(context: Context?) {
        // If either check fails, or the context is null, the call returns without initialising
        // anything and without reporting it.
        if (AppPrefs.getInstance().isActiveAndNotBlocked) {
            if (context != null) {
                PangleContentADHelper.instance.initPangleContent(context)
                // The SDK config switch follows DebugFlags.isDebug(), and ContentSdk is given the
                // application rather than the passed context.
                val configBuilder = ConfigHolder.builder().setEnabled(DebugFlags.isDebug())
                ContentSdk.init(AppHelper.getApplication(), configBuilder.build())
            }
        }
    }

    override fun prefetchDrama(context: Context?, dramaId: Long) {
    }

    override fun getSdkVersionCode(): Int {
        return 3010006
    }



    /**
     * Reads the param's fields at call time, so channelIds must already be set on it. With a null
     * param, the position, channel and session fields become null, but prdId is still taken from
     * AppStrings.PRD_ID.
     */
    private fun buildContentConfig(contentParam: ContentParam?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = contentParam?.contentPosId
        contentConfig.contentPosName = contentParam?.contentPosName
        contentConfig.prdId = AppStrings.PRD_ID
        contentConfig.channelIds = contentParam?.channelIds
        contentConfig.setSessionId(contentParam?.sessionId)
        return contentConfig
    }

    override fun openNewsTabs(context: Context?, contentParam: ContentParam?, callback: OneArgFunction<Fragment, Unit>?) {
        if (context != null && callback != null) {
            // This writes to the caller's ContentParam and replaces any channels it held with an
            // empty list. If the param is null the write is skipped, and the config gets null
            // channels instead.
            contentParam?.channelIds = arrayListOf()
            val contentConfig = buildContentConfig(contentParam)
            // The event carries the same config that is passed to the widget builder on the next
            // step.
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(contentConfig).send()
            PangleContentADHelper.instance.buildNewsTabsWidget(context, contentConfig, callback)
        }
    }

    override fun getNewsTag(): String {

        var str = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return str
    }


    /**
     * 穿山甲内容场景单频道打开
     */
    override fun openNewsTab(
        context: Context?,
        channelId: String?,
        contentParam: ContentParam?,
        callback: OneArgFunction<Fragment, Unit>?
    ) {
        // If any of the three is null, nothing is built and the callback is never called.
        if (context != null && channelId != null && callback != null) {
            // A channel id such as "x" gives channelIds ["x"], which overwrites the caller's list.
            // This is the one-element counterpart of the empty list used by openNewsTabs.
            contentParam?.channelIds = arrayListOf<String>().apply { add(channelId) }
            val contentConfig = buildContentConfig(contentParam)
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(contentConfig).send()
            PangleContentADHelper.instance.buildNewsOneTabWidget(context, channelId, contentConfig, callback)
        }
    }


    /**
     * 向外部提供单页组件
     */
    override fun createKsPage(
        drama: TubeDetail?,
        pageConfig: GZKsContentPage.PageConfig?,
        style: GZKsContentPage.Style?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        return PangleContentADHelper.instance.createKsPage(drama, pageConfig, style, listener)
    }

    /**
     * 向外部提供单个组件
     */
    override fun createContentPage(
        context: Context?,
        dramaId: Long,
        adPosId: Int,
        scene: Int,
        params: GZKsContentPage.Params
    ): GZKsContentPage.Page {
        return PangleContentADHelper.instance.createKsContentPage(context, dramaId, adPosId, scene, params)
    }

    override fun createDramaDetail(context: Context, drama: DramaInfo, scene: Int, bizType: Int, listener: View.OnClickListener?, config: DramaDetailConfig, callback: OneArgFunction<DramaDetailResult, Unit>) {
        PangleContentADHelper.instance.createDramaDetail(context, drama, scene, bizType, listener, config, callback)
    }




    /**
     * Preloading is turned off only for the fixed POS_ID, in whatever activity ComponentManager
     * reports as current at the time of the call.
     */
    override fun unbindPosition() {
        ComponentManager.getInstance().disablePreload(
            ComponentManager.getInstance().currentActivity(),
            POS_ID
        )

    }

    override fun clearDramaCache() {
        PangleContentADHelper.instance.clearDramaCache()
    }

    override fun refreshDramaLoader() {
        PangleContentADHelper.instance.refreshDramaLoader()
    }

    override fun destroyKsLoader() {
        PangleContentADHelper.instance.destroyKsLoader()
    }

    override fun getDramaTag(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A null context or callback skips the helper, so the callback is never called.
     */
    override fun buildDrawWidget(context: Context?, launchDetail: Boolean, scene: Int, eventHost: DrawEventHost, callback: BiCallback<Fragment?, DrawEventHost.Event?, Unit>?) {
        if (context != null && callback != null) {
            PangleContentADHelper.instance.buildDrawWidget(context, launchDetail, scene, eventHost, callback)
        }
    }

    override fun requestAllDramas(context: Context, callback: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.instance.requestAllDramas(context, callback)
    }

    override fun requestDramaList(context: Context, dramaId: Long, dramaIds: MutableList<Long?>, callback: OneArgFunction<in List<TubeDetail>, Unit>?) {
        // Nulls are dropped before forwarding, so [3, null, 5] becomes [3, 5]. dramaId travels as
        // a separate argument.
        PangleContentADHelper.instance.requestDramaList(context, dramaId, dramaIds.filterNotNull(), callback)
    }

    override fun requestDramas(context: Context, dramaIds: MutableList<Long>, callback: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.instance.requestDramas(context, dramaIds, callback)

    }

    /**
     * The call goes to the helper's requestDrama2.
     */
    override fun requestDrama(context: Context, dramaId: Long, callback: OneArgFunction<in DramaInfo, Unit>) {
        PangleContentADHelper.instance.requestDrama2(context, dramaId, callback)
    }

    override fun requestAllDramaPage(context: Context, page: Int, count: Int, callback: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.instance.requestAllDramaPage(context, page, count, callback)
    }

    override fun requestDramaPage(context: Context, type: Long, page: Int, pageSize: Int, callback: OneArgFunction<in List<TubeDetail>, Unit>) {
        PangleContentADHelper.instance.requestDramaPage(context, type, page, pageSize, callback)
    }

    override fun requestDramaEpisodes(context: Context, dramaId: Long, callback: OneArgFunction<in MutableList<TubeDetail>, Unit>?) {
        // Wraps the caller's callback so that each list from the helper is copied into a
        // MutableList before delivery. A null callback is forwarded as null.
        PangleContentADHelper.instance.requestDramaEpisodes(context, dramaId, callback?.let { g -> { list -> g(list.toMutableList()) } })
    }

    override fun requestDramaInfo(context: Context, videoId: Long, dramaId: Long, callback: OneArgFunction<in TubeDetail, Unit>?) {
        PangleContentADHelper.instance.requestDramaInfo(context, videoId, dramaId, callback)
    }

    override fun setupSpaceDecoration(fragment: Fragment, isGrid: Boolean, pad: Int) {
        // The decoration is created for the fragment and refreshed straight away.
        SpaceDecorationHelper.create(fragment, isGrid, pad).refresh()
    }

    /**
     * Reads the personal-recommendation flag directly from the SDK's DPUpdate, without going
     * through the helper.
     */
    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    /**
     * Writes the flag straight to DPUpdate.
     */
    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    companion object {
        /**
         * Of the methods in this class, only unbindPosition reads this position id.
         */
        private const val POS_ID = 1000006
    }

}
