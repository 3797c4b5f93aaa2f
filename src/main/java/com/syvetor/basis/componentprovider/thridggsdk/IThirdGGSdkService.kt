/*
 * Declares the content SDK service as an ARouter IProvider, plus four nested interfaces for news,
 * draw widgets, Kuaishou drama pages and drama data. The top level holds SDK setup and state
 * calls: initialising, prefetching, cache clearing, and a personal-recommendation flag read by
 * getPersonRec and written by setPersonalRec. Apart from the version code, the tags, that flag and
 * the Kuaishou pages, results come back through callback parameters rather than return values.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.BiCallback
import unnamed.ContentParam
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.DrawEventHost
import unnamed.OneArgFunction
import unnamed.TubeDetail

/** The third-party content SDK service, served by ARouter at "/thridAd/provider/thridAdSdk". */
interface IThirdGGSdkService : IProvider {
    fun initPangle(context: Context?)
    fun prefetchDrama(context: Context?, dramaId: Long)
    fun getSdkVersionCode(): Int
    fun unbindPosition()
    fun clearDramaCache()
    fun refreshDramaLoader()
    fun destroyKsLoader()
    fun setupSpaceDecoration(fragment: Fragment, isGrid: Boolean, pad: Int)
    fun getPersonRec(): Boolean
    fun setPersonalRec(personalRec: Boolean)

    /**
     * Unlike the outer interface, none of the nested interfaces extends IProvider. The news
     * Fragment is delivered through the callback, which may be null, in which case the caller
     * receives nothing.
     */
    interface NewsService {
        fun openNewsTabs(context: Context?, contentParam: ContentParam?, callback: OneArgFunction<Fragment, Unit>?)
        fun getNewsTag(): String
        fun openNewsTab(context: Context?, channelId: String?, contentParam: ContentParam?, callback: OneArgFunction<Fragment, Unit>?)
    }

    interface DrawService {
        /**
         * The callback receives a nullable Fragment and a nullable DrawEventHost.Event, so a
         * caller must check each value separately.
         */
        fun buildDrawWidget(
            context: Context?, launchDetail: Boolean, scene: Int, eventHost: DrawEventHost,
            callback: BiCallback<Fragment?, DrawEventHost.Event?, Unit>?
        )
    }

    interface DramaKSService {
        /**
         * Returns a non-null Page even though every argument may be null; its content is reached
         * through Page.getFragment.
         */
        fun createKsPage(
            drama: TubeDetail?, pageConfig: GZKsContentPage.PageConfig?, style: GZKsContentPage.Style?,
            listener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.Page

        fun createContentPage(context: Context?, dramaId: Long, adPosId: Int, scene: Int, params: GZKsContentPage.Params): GZKsContentPage.Page
    }

    /**
     * The callbacks here are declared with in-variance, so a function accepting a wider type, such
     * as one taking Any, can be passed where a list or a single item is delivered.
     */
    interface DramaService {
        fun createDramaDetail(
            context: Context, drama: DramaInfo, scene: Int, bizType: Int, listener: View.OnClickListener?,
            config: DramaDetailConfig, callback: OneArgFunction<DramaDetailResult, Unit>
        )

        fun getDramaTag(): String
        fun requestAllDramas(context: Context, callback: OneArgFunction<in List<DramaInfo>, Unit>)
        /**
         * Its id list allows null elements, unlike requestDramas, and its callback may itself be
         * null.
         */
        fun requestDramaList(context: Context, dramaId: Long, dramaIds: MutableList<Long?>, callback: OneArgFunction<in List<TubeDetail>, Unit>?)
        fun requestDramas(context: Context, dramaIds: MutableList<Long>, callback: OneArgFunction<in List<DramaInfo>, Unit>)
        fun requestDrama(context: Context, dramaId: Long, callback: OneArgFunction<in DramaInfo, Unit>)
        fun requestAllDramaPage(context: Context, page: Int, count: Int, callback: OneArgFunction<in List<DramaInfo>, Unit>)
        fun requestDramaPage(context: Context, type: Long, page: Int, pageSize: Int, callback: OneArgFunction<in List<TubeDetail>, Unit>)
        /**
         * Here and in requestDramaInfo, the callback is nullable, so a call may be made just for
         * its effect with no result delivered.
         */
        fun requestDramaEpisodes(context: Context, dramaId: Long, callback: OneArgFunction<in MutableList<TubeDetail>, Unit>?)
        fun requestDramaInfo(context: Context, videoId: Long, dramaId: Long, callback: OneArgFunction<in TubeDetail, Unit>?)
    }
}
