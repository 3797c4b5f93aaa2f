/*
 * Builds the drama home screen: a pull-to-refresh page with a search bar, a balance and user-level
 * header, a horizontal recent-watch strip, and category tabs bound to a ViewPager2 of detail
 * pages. DramaHomePresenter is created and attached in newBasePresenter, and it reports back
 * through the PresenterCallback overrides below, which copy the results into this fragment's lists
 * and views. onViewCreated registers for EventBus, wires the views, shows loading and asks for the
 * user mode and the heat-sorted lists. onResume reloads the balance, history and user info. A
 * pull-to-refresh raises isRefresh, and the first data callback after that ends the refresh
 * animation through checkRefresh. Recent-watch holders are kept in pageItemViewHolder so that
 * resume and scroll-stop events can be passed on to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnalyticsReporter
import unnamed.BalanceEventHandler
import unnamed.DimenUtils
import unnamed.DramaDataTopProvider
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.EnvironmentChecker
import unnamed.GlideProvider
import unnamed.HeatDramaItem
import unnamed.MediaLoader
import unnamed.PresenterCallback
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * Serves as the presenter's view and as a DramaDataTopProvider, whose getDramaDataTop reports the
 * vertical offset of the recent-watch section.
 */
class DramaHomeFragment: BasePresenterFragment<DramaHomePresenter>(), PresenterCallback, DramaDataTopProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Every view lookup is lazy and reads the fragment's view, so the first access must happen
     * after the view exists: lazy keeps its first result, including null, for the fragment's
     * lifetime.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchLl: LinearLayout? by lazy { view?.findViewById(R.id.search_ll) }
    private val searchTv: TextView? by lazy { view?.findViewById(R.id.search_tv) }
    private val amountTv: TextView? by lazy { view?.findViewById(R.id.amount_tv) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    /**
     * Assigned in initRecentWatchRecyclerView and left null if the layout has no recent-watch
     * RecyclerView, in which case the notify calls in dramaListHistoryCallback are skipped.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val withdrawTv: TextView? by lazy { view?.findViewById(R.id.withdraw_tv) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val userLevelCl: ViewGroup? by lazy { view?.findViewById(R.id.user_level_cl) }
    private val userHeadIv: ImageView? by lazy { view?.findViewById(R.id.user_head_iv) }
    private val userLevelNumTv: TextView? by lazy { view?.findViewById(R.id.user_level_num_tv) }
    private val userLevelTextTv: TextView? by lazy { view?.findViewById(R.id.user_level_text_tv) }
    private val myPocketTextTv: TextView? by lazy { view?.findViewById(R.id.my_pocket_text_tv) }
    private val amountUnitTv: TextView? by lazy { view?.findViewById(R.id.amount_unit_tv) }

    /** 最近追看的剧集列表 */
    private val recentWatchList: MutableList<DramaItem> = mutableListOf()

    /** 所有的剧集列表 */
    private val dramaListByHeatList: MutableList<HeatDramaItem> = mutableListOf()

    /**
     * Detail pages keyed by ViewPager2 position and read by getCacheFragment before it builds a
     * new page.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragment>()

    /**
     * Set by the pull-to-refresh listener and cleared by checkRefresh once the refresh header has
     * been finished.
     */
    private var isRefresh = false
    /**
     * Tab widths used by the mediator: the first tab gets dp80, the last gets dp49 and every tab
     * in between gets dp69.
     */
    private val dp80 = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_80)
    private val dp69 = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_69)
    private val dp49 = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_49)


    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Creates the presenter and attaches this fragment to it, so the presenter's results come back
     * through the callback methods below.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.attachView(this)
        return presenter
    }

    /**
     * Runs on the main thread for every BalanceEventHandler posted on the default bus once
     * onViewCreated has registered this fragment, and only reloads the balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(balanceEventHandler: BalanceEventHandler) {
        presenter?.loadBalanceInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)
        // Views and listeners, including the recent-watch adapter, are set up before loading is
        // shown and any data is requested.
        this.initView()
        showLoading()
        this.requestData()
        AnalyticsReporter.finishSession()
        // markReady is passed as a callback, so it runs when the lifecycle component reports ready
        // rather than at this point.
        ComponentManager.get().getLifecycleComponent().onReady {
            DramaStatTracker.markReady()
        }
    }

    /**
     * Called first in the balance, history and heat-list callbacks; after a pull, whichever of
     * them arrives first finishes the refresh, and the others find the flag already cleared.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.loadBalanceInfo()
        presenter.loadDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        // Passes the resume event on to every holder currently listed in pageItemViewHolder.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.also { recyclerView ->
            val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            // The adapter reads recentWatchList directly, so every change to that list has to be
            // followed by a matching notify call, as dramaListHistoryCallback does.
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    // Each new holder joins pageItemViewHolder and receives the RecyclerView it
                    // lives in.
                    return RecentWatchHolder(view).also { holder ->
                        pageItemViewHolder.add(holder)
                        holder.setRecyclerView(recyclerView)
                    }
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list so they no longer receive resume or
                    // scroll-stop events.
                    pageItemViewHolder.remove(holder)
                }

                override fun getItemCount(): Int = recentWatchList.size

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing and then adding keeps a rebound holder in the list exactly once and
                    // moves it to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only when the state changes into IDLE from a different
                    // state. For example, DRAGGING, SETTLING, IDLE fires it once, and a repeated
                    // IDLE does not fire it.
                    if(newState==RecyclerView.SCROLL_STATE_IDLE){
                        if(recyclerViewOnScrollStateChangedLastState!=RecyclerView.SCROLL_STATE_IDLE){
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                    }

                    recyclerViewOnScrollStateChangedLastState=newState
                }

            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(SpaceItemDecoration(DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8), DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12), DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8)))
        }
    }

    /**
     * Called from every heat-list callback, so it also runs after a pull-to-refresh. It adds one
     * tab per category, installs the pager adapter and then lets TabLayoutMediator label and style
     * each tab.
     */
    private fun initTabLayout() {
        tabLayout?.apply {
            for (position in 0 until dramaListByHeatList.size) {
                val tab = newTab()
                // Returning true consumes the long press, so the tab's default long-press handling
                // does not run.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
                addTab(tab)
            }
        }
        dramaViewPager?.apply {
            // Keeps one detail page on each side of the current one alive in the pager.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Pages are supplied by getCacheFragment, which builds each one from the
                    // current dramaListByHeatList.
                    return getCacheFragment(position)
                }
            }
        }
        // The mediator is attached only when both the tab bar and the pager exist, which makes the
        // !! below non-null.
        if (tabLayout != null && dramaViewPager != null) {
            val tabLayoutMediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].title
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let{
                    val layout = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val view = it.findViewById<View>(R.id.line)
                    // Position decides alignment, width and divider. With four categories, tab 0
                    // is left-aligned at dp80 with its line shown, tab 3 is right-aligned at dp49
                    // with its line hidden, and tabs 1 and 2 are centred at dp69. With a single
                    // category only the first branch applies, because position 0 is checked first.
                    if (position == 0) {
                        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp80
                        view.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1) {
                        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp49
                        view.visibility = View.INVISIBLE
                    } else {
                        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER
                        it.layoutParams.width = dp69
                        view.visibility = View.VISIBLE
                    }
                    it.requestLayout()
                }
                // Only the tab at position 0 starts out styled as selected; the listener below
                // restyles tabs as the selection changes.
                updateTabTextView(tab, position == 0)
            }
            tabLayoutMediator.attach()
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    private fun initView() {

        // Label texts come from StringDecoder rather than from resources.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(getContext()))
        // A pull requests user mode and heat lists again, then raises isRefresh so the next
        // callback can close the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            SensorsTracker.trackPageEntry()
            activity?.also {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        userLevelCl?.setOnClickListener {
            // unbind is true when there is no activity, or when either the environment check or
            // the user-id comparison fails. Only when both hold is the bind flow skipped.
            val unbind = activity?.let{
                val userId = ComponentManager.get().getAccountComponent().userInfo?.getUserId()
                !(EnvironmentChecker.matchesPrimaryId(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId)
            }?:true
            if(unbind){
                this.presenter.startUserBind()
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        withdrawTv?.setOnClickListener {
            // The withdraw target depends on the user mode that DataCenter hands to this callback:
            // modes matching containsMarker2 open the floating web window, and all others open the
            // default withdraw route.
            DataCenter.getInstance().getUserMode { model ->
                if(DataCenter.getInstance().containsMarker2(model)){
                    activity?.let {
                        DramaCommonWebView.getFloatWindow().show(it)
                    }
                }else{
                    DramaRouterPath.openWithdrawDefault(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
    }

    /**
     * Results arrive through userModeCallback and allDramaListByHeatTypeCallback.
     */
    private fun requestData(){
        presenter.loadUserMode()
        presenter.loadAllDramaListByHeatType()
    }

    /**
     * Returns the entry stored for this position if there is one. Otherwise it builds a detail
     * page titled with that category's title, or an empty string when the title is null, and hands
     * it the whole category list.
     */
    private fun getCacheFragment(position: Int): Fragment {
        return (fragments[position] ?: run {
            DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].title ?: "").apply {
                this.setDramaList(dramaListByHeatList)
            }
        })
    }

    /**
     * Takes the dramaLink of the first drama in the first category, passes it to
     * DramaUtil.setSource and shows it in the search bar. If the category list, that category's
     * drama list or the link is empty, the search text stays as it was.
     */
    private fun setNumOneDramaName(dramaTypeList: List<HeatDramaItem>) {
        if (dramaTypeList.isNotEmpty()) {
            val numOnePlay = dramaTypeList[0].dramaList
            if (!numOnePlay.isNullOrEmpty()) {
                val dramaName = numOnePlay[0].dramaLink
                if (!dramaName.isNullOrEmpty()) {
                    DramaUtil.setSource(dramaName)
                    searchTv?.text = dramaName
                }
            }
        }
    }

    /**
     * A selected tab gets bold text and a visible underline; an unselected tab gets normal text
     * and an INVISIBLE underline, which still keeps its space. Both colours are parsed from
     * decoded strings.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Replaces the category list, rebuilds tabs and pager, hides the loading view and updates the
     * search bar from the new data.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatDramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    /**
     * The balance text is shown exactly as the presenter formatted it in showBalance.
     */
    override fun balanceInfoCallback(info: UserProfileData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = info.showBalance
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, each measured within its own
     * parent, and treats a missing view as 0. For example, tops of 0 and 300 give 300.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Skips the update when the first item keeps both its id and its episode number. For example,
     * an old first item (A, episode 5) and a new first item (A, episode 5) return early even if
     * later items differ. Otherwise the whole list is removed, the new list is inserted with
     * matching notifications, and the section is hidden when the list ends up empty.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty()&&recentWatchList.size>0&&recentWatchList.get(0).idString==dramaList.get(0).idString&&recentWatchList.get(0).currentEpisodeNo==dramaList.get(0).currentEpisodeNo){
            return
        }
        if(recentWatchList.isNotEmpty()) {
            val size= recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0,size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0,size)
        }
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the bundled default head; otherwise Glide loads the URL
        // cropped to a circle.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                GlideProvider.with(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The user-level section is visible only for modes that pass containsMarker2, the same check
     * the withdraw button uses.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.getInstance().containsMarker2(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Holders that receive onResume and onScrollStop, kept current by the recent-watch adapter's
     * create, bind and recycle callbacks.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1, which matches no RecyclerView scroll state, so the first IDLE seen also counts
     * as a change into IDLE.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Binds one recently watched DramaItem: cover, title, watched and total episode counts,
     * tracking data and a click that opens playback.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            //埋点
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based, so position 0 is reported as 1; the click tracking and
            // navigation below use the same position+1.
            setModuleOrder(position+1)

            MediaLoader.loadImage(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaLink
            // The watched text is a decoded prefix followed by lastViewNo, and the total text is
            // the plain episode count.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            // Stores the adapter position on the item view as its tag.
            itemView.tag=position
            itemView.setOnClickListener { v ->
                //埋点
                val trackArg=StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The module-leave event is reported before navigation starts.
                DramaTrackReporter.trackModuleLeave(item,trackArg,position+1)

                v?.run {
                    item.let {
                        // Playback opens by the item's idString with the 1-based position, an
                        // empty string argument and the item view's context.
                        DramaPlayActivity.navigateToDramaPlay(it.idString, StringDecoder.decode(byteArrayOf(), byteArrayOf()),position+1,"",itemView.context)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
