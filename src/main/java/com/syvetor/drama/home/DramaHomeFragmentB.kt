/*
 * Builds the drama home screen: a horizontal row of recently watched dramas above a tab strip and
 * ViewPager2 with one detail page per heat category, inside a pull-to-refresh layout. A
 * DramaHomePresenter fetches the data and answers through allDramaListByHeatTypeCallback and
 * dramaListHistoryCallback, which fill recentWatchList and dramaListByHeatList and then update the
 * adapters. The tabs and pager are set up only after the heat list arrives, and hideLoading runs
 * at the end of that setup. Recent-watch view holders are tracked in pageItemViewHolder so that
 * resume and scroll-stop events reach every bound holder. The isRefresh flag links a
 * pull-to-refresh gesture to whichever data callback arrives next, so the spinner can be closed.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder
import unnamed.UserProfileData
import unnamed.DramaItem
import unnamed.HeatDramaItem
import unnamed.DramaTrackReporter
import unnamed.MediaLoader
import unnamed.PresenterCallback
import unnamed.UserInfoCallback
import unnamed.SensorsTracker
import unnamed.DimenUtils
import unnamed.StatusBarUtil2
import unnamed.AnalyticsReporter
import unnamed.DramaStatTracker

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), PresenterCallback,
    UserInfoCallback {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Views are looked up lazily from the fragment's root view, so each is null if first read
     * before onCreateView or after the view is gone, and it stays null for later reads.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }
    private val searchIconV: View? by lazy {
        view?.findViewById(R.id.search_icon_v)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val dramaBalanceView: DramaBalanceView? by lazy {
        view?.findViewById(R.id.drama_balance_view)
    }

    /**
     * Set in initRecentWatchRecyclerView; the history callback calls it for range notifications
     * and skips them while it is still null.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    private val recentWatchList: MutableList<DramaItem> = arrayListOf()

    private val dramaListByHeatList: MutableList<HeatDramaItem> = arrayListOf()

    /**
     * Looked up by getCacheFragment before it creates a new detail page for a position.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = HashMap()

    /**
     * Set when a pull-to-refresh starts and cleared by checkRefresh once data has come back.
     */
    private var isRefresh: Boolean = false

    /**
     * dp73 is the fixed width of the first tab and dp56 the width of the other tabs when equal
     * spacing is not used.
     */
    private val dp73: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_73)

    private val dp56: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_56)

    private val dp49: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_49)

    /**
     * Holders that are bound right now; each appears at most once and is removed when RecyclerView
     * recycles it.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = ArrayList()

    /**
     * Creates the presenter, stores it on the base class and attaches this fragment as its view
     * before handing it back.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        val presenter = DramaHomePresenter()
        this.presenter = presenter
        presenter!!.attachView(this)
        return presenter
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, each measured against its own
     * parent, and treats a missing view as 0.
     */
    override fun getDramaDataTop(): Int {
        var top = 0
        top += refreshLayout?.top ?: 0
        top += recentWatchTitleTv?.top ?: 0
        return top
    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun userLevelCallback(userLevel: Int) {

    }

    override fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }
    /**
     * Both data callbacks call this, so the first one to return after a pull ends the refresh
     * animation, and the flag stops a second call from finishing it again.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }
        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = i + 1
            MediaLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaLink
            watchedNoTv?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            itemView.tag = i
            itemView.setOnClickListener { v ->
                DramaTrackReporter.trackModuleLeave(
                    item,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    i + 1
                )
                if (v != null) {
                    DramaPlayActivity.navigateToDramaPlay(
                        item.idString,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        i + 1,
                        "",
                        itemView.context
                    )
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * Returns the cached page for the position if one exists; otherwise makes a new detail
     * fragment titled from the heat list (an empty title if it is null) and gives it the whole
     * heat list.
     */
    private fun getCacheFragment(position: Int): androidx.fragment.app.Fragment {
        return fragments[position] ?: DramaHomeDetailFragmentB.newInstance(
            dramaListByHeatList[position].title ?: "",
            position
        ).apply {
            setDramaList(dramaListByHeatList)
        }
    }

    /**
     * Sets up the horizontal recent-watch list, its adapter over recentWatchList, scroll-stop
     * notifications and item spacing.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a rebound holder in the list only once and
                    // moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    // A new holder is recorded straight away and given the RecyclerView it belongs
                    // to.
                    return DramaHomeFragment.RecentWatchHolder(itemView).also {
                        pageItemViewHolder.add(it)
                        it.setRecyclerView(recyclerView)
                    }
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on a change into idle. The starting value -1 is not
                    // idle, so the first idle state that is reported also triggers it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * 用来记录 recentWatchRecyclerView 滑动状态
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Adds a tab per heat category, puts a FragmentStateAdapter on the pager, and links the tabs
     * to the pager. The links use either measured equal spacing (five or fewer categories) or
     * fixed tab widths.
     */
    fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            for (i in 0 until dramaListByHeatList.size) {
                val tab = tabLayout.newTab()
                // Returning true consumes the long press, so no default long-click action runs on
                // the tab.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(tab)
            }
        }
        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive next to it.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        tabLayout?.let { tabLayout ->
            dramaViewPager?.let { dramaViewPager ->
                val size = dramaListByHeatList.size
                var spaceWidth = 0
                var textWidth = 0f
                // With at most five titles, the free width is shared out equally. For example, a
                // 1080 px strip with four titles that measure 600 px in total gives (1080-600)/4 =
                // 120 px before each tab after the first. If the strip has not been laid out yet,
                // its width is 0, the result is negative, and the fixed-width branch below is
                // used.
                if (size <= 5) {
                    var screenWidth = tabLayout.width
                    // Titles are measured at the 15dp text size to estimate how much of the
                    // strip's width the text takes.
                    val paint = TextPaint().apply {
                        textSize =
                            DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_15).toFloat()
                    }
                    dramaListByHeatList.forEach {
                        textWidth += paint.measureText(it.title)
                    }
                    val i = screenWidth - textWidth
                    if (size > 0) spaceWidth = (i / size).toInt()
                }
                // The mediator calls this for each position to build its tab. The first tab gets
                // no left margin, so the spacing falls between tabs and not before the first one.
                TabLayoutMediator(tabLayout, dramaViewPager) { tab, position ->
                    tab.text = dramaListByHeatList[position].title
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.let {
                        val tabContent: RelativeLayout = it.findViewById(R.id.tab_content)
                        val line: View = it.findViewById(R.id.line)
                        // The line view in the custom tab layout is always hidden.
                        line.visibility = View.GONE
                        if (size <= 5 && spaceWidth > 0 && textWidth > 0f) {
                            if (position == 0) {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).width =
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            } else {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    leftMargin = spaceWidth
                                }
                            }
                        } else {
                            // Fallback layout: the first tab is left-aligned in a wider slot, and
                            // the others are centred in narrower, equal slots.
                            if (position == 0) {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.LEFT or Gravity.CENTER_VERTICAL
                                it.layoutParams.width = dp73
                            } else {
                                (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.CENTER
                                it.layoutParams.width = dp56
                            }
                        }
                        it.requestLayout()
                    }
                    // When the tab is first built, position 0 gets the selected style and every
                    // other tab gets the unselected style; after that, the listener below keeps
                    // the styles in step with the selection.
                    updateTabTextView(tab, position == 0)
                }.attach()
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(tab, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(tab, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    /**
     * Sets up the header, the pull-to-refresh handling, the search entry, the recent-watch list
     * and the balance view's offset.
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads only the heat categories; the history list is reloaded in onResume.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SensorsTracker.trackPageEntry()
            activity?.let { activity ->
                DramaSearchActivity.startActivity(activity)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Moves the balance view down by the status bar height so that it sits below the status
        // bar.
        dramaBalanceView?.let { dramaBalanceView ->
            (dramaBalanceView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                StatusBarUtil2.getStatusBarHeight(activity)
            dramaBalanceView.requestLayout()
        }
    }

    /**
     * Asks the presenter for every drama's heat category; the answer comes back in
     * allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        presenter.apply {
            loadAllDramaListByHeatType()//获取系统全部剧的热播类型
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * The watch history is reloaded on every resume, so returning from the player updates the
     * recent row. Bound holders are told about the resume, and the balance is refreshed.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.loadDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * Views are set up before the first request, so the callbacks find their adapters and layouts
     * ready. The loading view stays visible until the heat-list setup finishes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        ComponentManager.getInstance().taskRunner.postTask {
            DramaStatTracker.markReady()
        }
        AnalyticsReporter.finishSession()
    }

    /**
     * A selected tab gets bold text and a visible underline. An unselected tab gets normal text
     * and an INVISIBLE underline, which keeps the underline's space so the tab does not change
     * size.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val selectTextView = it.findViewById<TextView>(android.R.id.text1)
                val view = it.findViewById<View>(R.id.under_line)
                selectTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                selectTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                view.visibility = View.VISIBLE
            } else {
                val selectTextView = it.findViewById<TextView>(android.R.id.text1)
                val view = it.findViewById<View>(R.id.under_line)
                view.visibility = View.INVISIBLE
                selectTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                selectTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Replaces the heat list, then asks for the operate modes and rebuilds the tabs in every case.
     * When beforeOperateMode is 5, the rebuild waits for DataCenter's pending-count callback; the
     * other two branches rebuild straight away.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatDramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.getInstance().getAllOperateMode { curOperateMode, beforeOperateMode ->
            if (beforeOperateMode == 5) {
                DataCenter.getInstance().getPendingCount {
                    initTabLayout()
                    hideLoading()
                }
            } else if (curOperateMode == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * Does nothing when the new first entry has the same id and current episode as the shown first
     * entry. Otherwise it removes all old rows, inserts the new ones with range notifications, and
     * hides the title and list when the history is empty.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].idString == dramaList[0].idString && recentWatchList[0].currentEpisodeNo == dramaList[0].currentEpisodeNo) {
            return
        }
        // The removal is reported for the old size before any insert. For example, three old rows
        // and five new rows send a removal of positions 0–2 and then an insertion of 0–4.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shown from onViewCreated and hidden only when initTabLayout has run after a heat-list
     * callback.
     */
    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
