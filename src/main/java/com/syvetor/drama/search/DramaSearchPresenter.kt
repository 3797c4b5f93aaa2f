/*
 * Presenter for a drama search screen that sends queries, history requests and recommendation
 * loads to data sources and reports results through the nullable view callback. Searches and tip
 * queries go through DataCenter, with tracking calls before and after each one. History is read on
 * an io thread and delivered on the main thread, and is saved through MainThreadPoster. Two
 * disposables hold the history load and the latest tip query so destroy can cancel them; destroy
 * also clears the view, and every later callback is then dropped by the safe calls.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.DramaItem
import unnamed.DramaListCallback2
import unnamed.MainThreadPoster
import unnamed.SensorsTracker
import unnamed.StringChecks
import unnamed.StringDecoder
import unnamed.UsageTracker2

class DramaSearchPresenter(private var view: DramaListCallback2? = null) : BasePresenter {

    /**
     * Reassigned on each loadSearchHistory call, so destroy disposes only the most recent load.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Disposed before every new tip query, so only the newest query can deliver tips.
     */
    private var tipDisposable: Disposable? = null

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        searchDisposable?.dispose()
        tipDisposable?.dispose()
        view = null
    }

    /**
     * 搜索短剧并回调结果
     */
    fun searchDrama(searchKey: String, searchSource: String) {
        // An empty key returns an empty list at once, with no tracking and no DataCenter call.
        if (StringChecks.isEmptyText(searchKey)) {
            view?.searchDramaResultCallback(emptyList())
            return
        }
        SensorsTracker.trackSearchClick(searchKey, searchSource)
        DataCenter.getInstance().searchDrama(searchKey) {
            // A null result counts as zero hits and reaches the view as an empty list.
            SensorsTracker.trackSearchResult(searchKey, searchSource, it?.size ?: 0)
            view?.searchDramaResultCallback(it ?: emptyList())
        }
    }

    fun loadSearchHistory() {
        searchDisposable = Observable.create<List<String>> {
            it.onNext(UsageTracker2.getRecentList())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.searchRecordListCallback(it)
            }
    }

    fun addSearchHistory(usage: List<String>) {
        // The given list is saved as it is.
        MainThreadPoster.post {
            UsageTracker2.saveRecentList(usage)
        }
    }

    fun clearSearchHistory() {
        // Clearing works by saving an empty list.
        MainThreadPoster.post {
            UsageTracker2.saveRecentList(emptyList())
        }
    }

    fun searchTips(usage: String) {
        // After disposal, a slower earlier query can no longer push stale tips to the view.
        tipDisposable?.dispose()
        if (StringChecks.isEmptyText(usage)) {
            view?.searchDramaTipCallback(emptyList())
            return
        }
        SensorsTracker.trackSearchClick(usage, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // No schedulers are set, so tips arrive on whatever thread DataCenter's callback uses.
        tipDisposable = Observable.create<List<DramaItem>> {
            DataCenter.getInstance().searchDrama(usage) { list ->
                it.onNext(list ?: emptyList())
            }
        }.subscribe {
            SensorsTracker.trackSearchResult(usage, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.size)
            view?.searchDramaTipCallback(it)
        }
    }

    fun loadRecommendDramaList() {
        DataCenter.getInstance().fetchTagList({ allSeeIdList ->
            DataCenter.getInstance().getDramaListByIds(allSeeIdList) { list ->
                if (allSeeIdList.size > list.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // This path runs when some ids resolved to no item; for example, 10 ids and 8
                    // items come here, while 10 and 10 go straight to the view.
                    DramaUtil.fetchUpDpDramaAtTheEnd(allSeeIdList, list, 1) {
                        view?.allSeeDramaListCallback(it)
                    }
                } else {
                    view?.allSeeDramaListCallback(list)
                }
            }
        }, { guessYouLikeIdList ->
            DataCenter.getInstance().getDramaListByIds(guessYouLikeIdList) { list ->
                if (guessYouLikeIdList.size > list.size) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Same fallback as for the first list, with 2 instead of 1 as the third
                    // argument.
                    DramaUtil.fetchUpDpDramaAtTheEnd(guessYouLikeIdList, list, 2) {
                        view?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    view?.guestYouLikeDramaListCallback(list)
                }
            }
        })
    }

}
