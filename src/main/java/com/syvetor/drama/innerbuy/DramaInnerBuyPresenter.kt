/*
 * Drives an in-app purchase screen by loading purchasable goods, building a padded, looping
 * carousel of recommended dramas, and running a payment followed by polling for membership
 * confirmation. Every result goes to the attached view, which destroy clears so later callbacks do
 * nothing. After a successful payment, a 500 ms timer on the io scheduler calls checkIndexConfig
 * on each tick. The timer stops on a true result or once refreshCount reaches maxRefreshCount, and
 * the outcome is posted to the main thread. The carousel pads its list with wrapped items, then
 * finds where the centre item sits in that list.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaInnerBuyPresenter(view: InnerBuyView?) : BasePresenter {

    var view: InnerBuyView? = view

    fun attachView(view: InnerBuyView?) {
        this.view = view
    }

    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Counts checkIndexConfig replies across timer ticks, and is compared with maxRefreshCount to
     * end polling.
     */
    private var refreshCount = 0

    private val maxRefreshCount = 3

    /**
     * A null result from queryCommodityList is passed on as an empty list, so the view always gets
     * a non-null list.
     */
    fun loadGoodsList() {
        InnerPay.lazyInstance.queryCommodityList(object : ResultCallback<List<UserProfileData.MemberInfo.MemberGoods>> {

            override fun onResult(result: List<UserProfileData.MemberInfo.MemberGoods>?) {
                if (result == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(result)
                }
            }
        })
    }

    override fun destroy() {
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * 请求轮播剧集；来源类型为 1 时先刷新剧集详情。
     */
    fun requestCarouselDramas() {
        // With no recommendations, the view gets an empty list and index 0, and the source type is
        // never fetched.
        DataCenter.instance.getCarouselDramas { recommendDramas ->
            if (recommendDramas == null || recommendDramas.isEmpty()) {
                view?.carouselDramasCallback(emptyList(), 0)
                return@getCarouselDramas
            }

            // Only non-empty ids are collected, which makes the `!!` safe. Entries without an id
            // are still shown through buildDrama in the source-type-1 branch.
            val ids = ArrayList<String>()
            for (recommendDrama in recommendDramas) {
                if (!TextUtils.isEmpty(recommendDrama.id)) {
                    ids.add(recommendDrama.id!!)
                }
            }

            DataCenter.instance.fetchDramaSourceType { sourceType ->
                if (sourceType == 1 && ids.isNotEmpty()) {
                    // Rebuilds the list in recommendation order by matching each id against
                    // idString. Entries with no id are built locally, and ids with no returned
                    // detail are skipped.
                    DataCenter.instance.requestDramaDetail(ids) { requestDramas ->
                        val selectDramas = ArrayList<DramaItem>()
                        for (recommendDrama in recommendDramas) {
                            val id = recommendDrama.id
                            if (TextUtils.isEmpty(id)) {
                                selectDramas.add(
                                    DramaUtil.instance.buildDrama(
                                        sourceType,
                                        recommendDrama
                                    )
                                )
                                continue
                            }

                            if (requestDramas == null || requestDramas.isEmpty()) {
                                continue
                            }

                            for (drama in requestDramas) {
                                if (drama == null) continue
                                val dramaIdString = drama.idString
                                if (recommendDrama.id == dramaIdString) {
                                    selectDramas.add(drama)
                                    break
                                }
                            }
                        }

                        // selectDramas also holds the locally built entries, so this compares the
                        // id count with every item selected so far.
                        if (ids.size > selectDramas.size) {
                            // 部分剧集未取到时按 id 补拉
                            DramaUtil.instance.fetchUpDpDramaByIndex(
                                ids,
                                selectDramas
                            ) { dramas ->
                                val loopDramas = buildLoopList(dramas)
                                val index = findCurrentIndex(recommendDramas, loopDramas)
                                view?.carouselDramasCallback(loopDramas, index)
                            }
                        } else {
                            val loopDramas = buildLoopList(selectDramas)
                            val index = findCurrentIndex(recommendDramas, loopDramas)
                            view?.carouselDramasCallback(loopDramas, index)
                        }
                    }
                } else {
                    // For other source types (or no ids), the raw recommendations are padded and
                    // converted directly, mirroring buildLoopList.
                    val sampling = ArrayList<UserProfileData.ConfigInfo.RecommendDrama>()
                    val size = recommendDramas.size

                    if (size >= 2) {
                        sampling.add(recommendDramas[size - 2])
                        sampling.add(recommendDramas[size - 1])
                        sampling.addAll(recommendDramas)
                        sampling.add(recommendDramas[0])
                        sampling.add(recommendDramas[1])
                    } else {
                        sampling.addAll(recommendDramas)
                    }

                    var currentIndex = 0
                    var index = 0
                    // The loop has no break, so the last centre-flagged item in range wins. For
                    // lists of 6 or more, the two padded items at each end are excluded. For
                    // example, with 7 items only positions 2 to 4 qualify.
                    for (recommendDrama in sampling) {
                        if (sampling.size >= 6) {
                            if (recommendDrama.center == 1 && currentIndex > 1 && currentIndex < sampling.size - 2) {
                                index = currentIndex
                            }
                        } else {
                            if (recommendDrama.center == 1) {
                                index = currentIndex
                            }
                        }
                        currentIndex++
                    }

                    val dramas = DramaUtil.instance.buildDramas(sourceType, sampling)
                    view?.carouselDramasCallback(dramas, index)
                }
            }
        }
    }

    /**
     * Payment success starts the confirmation timer with the returned value. Failure posts false
     * and the message to the view on the main thread.
     */
    fun startPay(activity: Activity, value: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.lazyInstance.pay(activity, value, payMode, object : ResultCallback<String?> {
            override fun onResult(outRefundNo: String?) {
                startRefreshMemberUserTimber(outRefundNo)
            }
        }, object : ResultCallback<String> {
            override fun onResult(msg: String?) {
                MainThreadPoster.post { view?.orderWithCommodityCallback(false, msg) }
            }
        })
    }

    /**
     * Holds the running confirmation timer, so a new start or a finished poll can dispose it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * 支付回来后开始刷新会员本地账号
     */
    fun startRefreshMemberUserTimer(value: String?) = startRefreshMemberUserTimber(value)

    fun startRefreshMemberUserTimber(value: String?) {
        // Disposing first means a second payment replaces the earlier timer rather than running
        // alongside it.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                onRefreshTick(value)
            }
    }

    /**
     * 刷新明细
     */
    private fun onRefreshTick(value: String?) {
        // Each reply counts toward the limit. When the result is true or the third reply arrives,
        // the timer is disposed and the view is told the result on the main thread.
        DataCenter.instance.checkIndexConfig { result ->
            refreshCount++
            if (result || refreshCount >= maxRefreshCount) {
                timerDisposable?.dispose()
                MainThreadPoster.post {
                    view?.orderWithCommodityCallback(result, value)
                }
            }
        }
    }

    /**
     * Takes the id and name of the first recommendation with center equal to 1. It returns the
     * first loop position whose idString or dramaLink matches, skipping the two padded items at
     * each end when the list has 6 or more items, and otherwise returns 0.
     */
    private fun findCurrentIndex(
        dramas: List<UserProfileData.ConfigInfo.RecommendDrama>,
        loopDramas: List<DramaItem>
    ): Int {
        var index = 0

        var centerDramaId = ""
        var centerDramaLink = ""
        for (recommendDrama in dramas) {
            if (recommendDrama.center == 1) {
                centerDramaId = if (recommendDrama.id == null) "" else recommendDrama.id!!
                centerDramaLink =
                    if (recommendDrama.dramaName == null) "" else recommendDrama.dramaName!!
                break
            }
        }

        val loopSize = loopDramas.size
        var currentIndex = 0

        // With the padded list [B,C,A,B,C,A,B] and centre B, the match is position 3 rather than
        // 0. Position 0 is a wrapped copy.
        for (drama in loopDramas) {
            if (loopSize >= 6) {
                // 跳过首尾为循环补的两项
                if (currentIndex > 1 && currentIndex < loopSize - 2) {
                    if (drama?.idString.toString() == centerDramaId || drama?.dramaLink == centerDramaLink) {
                        index = currentIndex
                        break
                    }
                }
            } else {
                if (drama?.idString.toString() == centerDramaId || drama?.dramaLink == centerDramaLink) {
                    index = currentIndex
                    break
                }
            }

            currentIndex++
        }
        return index
    }

    /**
     * With two or more items, the last two are put in front and the first two at the back, so n
     * items become n+4. For example, [A,B,C] becomes [B,C,A,B,C,A,B]. This lets the carousel
     * scroll past either end. Zero or one item is returned unpadded.
     */
    private fun buildLoopList(result: List<DramaItem>): List<DramaItem> {
        val selectDramas = ArrayList<DramaItem>()
        val listSize = result.size
        if (listSize >= 2) {
            selectDramas.add(result[listSize - 2])
            selectDramas.add(result[listSize - 1])
            selectDramas.addAll(result)
            selectDramas.add(result[0])
            selectDramas.add(result[1])
        } else {
            selectDramas.addAll(result)
        }
        return selectDramas
    }

}
