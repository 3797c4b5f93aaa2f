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

@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {
    override fun init(context: Context?) {
    }

    override fun initPangle(context: Context?) {
        if (AppPrefs.getInstance().isActiveAndNotBlocked) {
            if (context != null) {
                PangleContentADHelper.getInstance().initPangleContent(context)
                val configBuilder = ConfigHolder.builder().enabled(DebugFlags.isDebug)
                ContentSdk.init(AppHelper.getApplication(), configBuilder.build())
            }
        }
    }

    override fun prefetchDrama(context: Context?, dramaId: Long) {
    }

    override fun getSdkVersionCode(): Int {
        return 3010006
    }



    private fun buildContentConfig(contentParam: ContentParam?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = contentParam?.contentPosId
        contentConfig.contentPosName = contentParam?.contentPosName
        contentConfig.prdId = AppStrings.PRD_ID
        contentConfig.channelIds = contentParam?.channelIds
        contentConfig.setSessionId(contentParam?.sessionId)
        return contentConfig
    }

    override fun openNewsTabs(context: Context?, contentParam: ContentParam?, ge: OneArgFunction<Fragment, Unit>?) {
        if (context != null && ge != null) {
            contentParam?.channelIds = arrayListOf()
            val contentConfig = buildContentConfig(contentParam)
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .report(contentConfig).send()
            PangleContentADHelper.getInstance().firstInit(context, contentConfig, ge)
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
        ge: OneArgFunction<Fragment, Unit>?
    ) {
        if (context != null && channelId != null && ge != null) {
            contentParam?.channelIds = arrayListOf<String>().apply { add(channelId) }
            val contentConfig = buildContentConfig(contentParam)
            StatsReporter.begin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .report(contentConfig).send()
            PangleContentADHelper.getInstance().buildNewsOneTabWidget(context, channelId, contentConfig, ge)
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
        return PangleContentADHelper.getInstance().createKsPage(drama, pageConfig, style, listener)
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
        return PangleContentADHelper.getInstance().createKsContentPage(context, dramaId, adPosId, scene, params)
    }

    override fun createDramaDetail(context: Context, drama: DramaInfo, scene: Int, bizType: Int, listener: View.OnClickListener?, config: DramaDetailConfig, ge: OneArgFunction<DramaDetailResult, Unit>) {
        PangleContentADHelper.getInstance().createDramaDetail(context, drama, scene, bizType, listener, config, ge)
    }




    override fun unbindPosition() {
        ComponentManager.getInstance().disablePreload(
            ComponentManager.getInstance().currentActivity(),
            POS_ID
        )

    }

    override fun clearDramaCache() {
        PangleContentADHelper.getInstance().clearDramaCache()
    }

    override fun refreshDramaLoader() {
        PangleContentADHelper.getInstance().refreshDramaLoader()
    }

    override fun destroyKsLoader() {
        PangleContentADHelper.getInstance().destroyKsLoader()
    }

    override fun getDramaTag(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun buildDrawWidget(context: Context?, launchDetail: Boolean, scene: Int, eventHost: DrawEventHost, ke: BiCallback<Fragment?, DrawEventHost.Event?, Unit>?) {
        if (context != null && ke != null) {
            PangleContentADHelper.getInstance().buildDrawWidget(context, launchDetail, scene, eventHost, ke)
        }
    }

    override fun requestAllDramas(context: Context, ge: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.getInstance().requestAllDramas(context, ge)
    }

    override fun requestDramaList(context: Context, dramaId: Long, escape: MutableList<Long?>, ge: OneArgFunction<in List<TubeDetail>, Unit>?) {
        PangleContentADHelper.getInstance().requestDramaList(context, dramaId, escape, ge)
    }

    override fun requestDramas(context: Context, dramaIds: MutableList<Long>, ge: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.getInstance().requestDramas(context, dramaIds, ge)

    }

    override fun requestDrama(context: Context, dramaId: Long, ge: OneArgFunction<in DramaInfo, Unit>) {
        PangleContentADHelper.getInstance().requestDrama(context, dramaId, ge)
    }

    override fun requestAllDramaPage(context: Context, sscr: Int, d: Int, ge: OneArgFunction<in List<DramaInfo>, Unit>) {
        PangleContentADHelper.getInstance().requestAllDramaPage(context, sscr, d, ge)
    }

    override fun requestDramaPage(context: Context, type: Long, sscr: Int, d: Int, ge: OneArgFunction<in List<TubeDetail>, Unit>) {
        PangleContentADHelper.getInstance().requestDramaPage(context, type, sscr, d, ge)
    }

    override fun requestDramaEpisodes(context: Context, dramaId: Long, ge: OneArgFunction<in MutableList<TubeDetail>, Unit>?) {
        PangleContentADHelper.getInstance().requestDramaEpisodes(context, dramaId, ge)
    }

    override fun requestDramaInfo(context: Context, videoId: Long, dramaId: Long, ge: OneArgFunction<in TubeDetail, Unit>?) {
        PangleContentADHelper.getInstance().requestDramaInfo(context, videoId, dramaId, ge)
    }

    override fun setupSpaceDecoration(fragment: Fragment, isGrid: Boolean, pad: Int) {
        SpaceDecorationHelper.create(fragment, isGrid, pad).refresh()
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    companion object {
        private const val POS_ID = 1000006
    }

}
