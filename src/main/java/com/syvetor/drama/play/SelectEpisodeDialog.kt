/*
 * A dialog that slides up and down, shows a drama's title, episode total and the user's ticket
 * count, and lets the user pick an episode from tabs of at most 21 episodes each. The companion
 * show builds and displays it, and init does all setup in one pass. First it fills the header,
 * then it starts async lookups that set the ticket group's visibility and the ticket number. Next
 * it chunks the episodes into EpisodeTab entries backed by TabEpisodePageFragment and binds them
 * to a ViewPager2 through a TabLayoutMediator. Results leave through three callbacks: a picked
 * episode, null on cancel, or a ticket-area tap, which also navigates. updateTabTextView styles
 * tabs both when they are created and on later selection changes.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.StatusHolder
import unnamed.StringDecoder

class SelectEpisodeDialog : AnimationDialog {


    val activity: FragmentActivity
    val dramaItem: DramaItem
    /**
     * Receives null when the dialog is cancelled (see the cancel listener in init), so callers
     * must treat null as "nothing chosen".
     */
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit
    var onTicketContentClickListener: () -> Unit
    var onTabChangeClickListener: () -> Unit

    /**
     * Kept as a field so the mediator created and attached in init stays referenced for the
     * dialog's lifetime.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpAnimation(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownAnimation(context)
    }

    companion object {
        /**
         * Builds the dialog and calls show() right away, so the returned instance is already on
         * screen.
         */
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            return SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            ).apply {
                show()
            }
        }
    }

    /**
     * The dialog style is fixed here, and the listeners are stored in vars so a caller can replace
     * them after construction.
     */
    constructor(
        activity: FragmentActivity, dramaItem: DramaItem,
        onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
        onTicketContentClickListener: () -> Unit, onTabChangeClickListener: () -> Unit
    ) : super(
        activity, R.style.drama_common_animation_dialog
    ) {
        this.activity = activity
        this.dramaItem = dramaItem
        this.onEpisodeClickListener = onEpisodeClickListener
        this.onTicketContentClickListener = onTicketContentClickListener
        this.onTabChangeClickListener = onTabChangeClickListener
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    @SuppressLint("")
    override fun init() {
        // window can be null, hence the guard; the navigation bar is set to the white color
        // resource and then hidden.
        if (window != null) {
            BarUtils.setNavBarColor(
                window!!,
                ContextCompat.getColor(window!!.context, R.color.color_ffffff)
            )
            BarUtils.setNavBarVisibility(window!!, false)
        }
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val dramaTotal = findViewById<TextView>(R.id.drama_episode_total)
        val tvTicketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager2 = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTickect = findViewById<Group>(R.id.g_tickect)
        // The ?. calls mean a layout without these ids skips the text instead of failing.
        findViewById<TextView>(R.id.drama_mine_desc)?.text =
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text =
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )

        // Source types other than 1 and 3 leave dramaId empty and curNo at 1, so the ticket route
        // then ends in an empty id and tab selection is measured against episode 1.
        var dramaId = ""
        var curNo = 1
        when (dramaItem.dramaSourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.dramaLink
                // Type 1 uses dramaLink as the title and picks one of two total formats depending
                // on whether totalEpisodes is 0.
                dramaTotal?.text =
                    if (dramaItem.totalEpisodes == 0) dramaItem.total.toString() + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) else StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + dramaItem.total + '集'
                dramaId = dramaItem.idString
                curNo = dramaItem.currentEpisodeNo
            }

            3 -> {
                dramaTitle?.text = dramaItem.title
                dramaTotal?.text =
                    dramaItem.total.toString() + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                dramaId = dramaItem.idString
                curNo = dramaItem.currentEpisodeNo
            }

            else -> {
            }
        }

        // Order matters here: the dialog dismisses, the ticket callback runs, StatusHolder(1) is
        // posted on EventBus, and only then is the path resolved asynchronously for ARouter. The
        // route gets a string made of the resolved path, a decoded piece and dramaId, plus one
        // boolean extra set to true.
        findViewById<View?>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(StatusHolder(1))
            DramaRouterPath.resolvePathAsync {
                ARouter.getInstance().build(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ),
                        it + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ) + dramaId
                    )
                    .withBoolean(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), true
                    )
                    .navigation()
            }
            // Reports the click to the Sensors Data auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Operate modes 4 and 5 hide the ticket group without a further request. Any other mode
        // waits for the withdraw guide and hides the group for user types 1102, 1103, 1104 or
        // 1106. INVISIBLE rather than GONE keeps the group's layout space.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                gTickect?.visibility = View.INVISIBLE
            } else {
                DataCenter.getInstance().getWithdrawGuide { guide ->
                    if (UserUtil.isUserType1102(guide) || UserUtil.isUserType1103(guide)
                        || UserUtil.isUserType1106(guide) || UserUtil.isUserType1104(guide)
                    ) {
                        gTickect?.visibility = View.INVISIBLE
                    } else {
                        gTickect?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Only currentTicktNum is written to the view, as plain text.
        DataCenter.getInstance().requestUserMovieTicket { currentTicktNum, max_gain_ticket ->
            tvTicketCount?.text = currentTicktNum.toString() + ""
        }

        val tabs = ArrayList<EpisodeTab>()
        var slectIndex = 0
        // Example: 50 episodes numbered 1 to 50 give chunks titled "1-21", "22-42" and "43-50".
        // With curNo 30, only the first chunk ends below 30, so slectIndex becomes 1 and the
        // second tab opens. This count equals the index of the chunk holding curNo only when
        // episodes are in ascending episodeIndex order. A chunk of one episode gets a
        // single-number title.
        ListChunker.chunked(dramaItem.episodes, 21)
            .forEachIndexed { index, episodes ->
                val endEpNo = episodes[episodes.size - 1].episodeIndex
                val title = if (episodes.size > 1) "${episodes[0].episodeIndex}-$endEpNo"
                else "${episodes[0].episodeIndex}"
                if (endEpNo < curNo) {
                    slectIndex++
                }
                val fragment = TabEpisodePageFragment()
                val eps = ArrayList<DramaItem.Episode>()
                eps.addAll(episodes)
                fragment.episodes = eps
                // currentIndex receives the episode number curNo, not the tab position.
                fragment.currentIndex = curNo
                // An item click dismisses without the out animation before passing the episode on.
                fragment.onItemClickListener = {
                    dismissNoAnimation()
                    onEpisodeClickListener.invoke(it)
                }
                tabs.add(EpisodeTab(title, fragment))
            }
        // The adapter hands back the prebuilt fragments instead of creating new ones.
        val adapter = EpisodeTabAdapter(activity, tabs)
        viewPager2?.adapter = adapter
        // The !! means a layout lacking the tab layout or view pager throws here. The strategy
        // runs once per tab, and the tab at slectIndex starts styled as selected.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout!!, viewPager2!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                updateTabTextView(tab, position == slectIndex)
                tab.text = tabs[position].title
                // Returning true marks a long press as handled on the tab view.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener { }
            })
        tabLayoutMediator?.attach()

        // Posting defers the jump to slectIndex until the pager has been laid out. The listener is
        // registered after that jump, so onTabChangeClickListener fires only for selections made
        // after it.
        viewPager2.post {
            viewPager2.currentItem = slectIndex
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // Runs for every later selection, whether from a tap or a swipe.
                    onTabChangeClickListener.invoke()

                    // Reports the tab selection to the Sensors Data auto-track helper.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Back press or outside tap cancels, and the episode callback gets null.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Requires the tab's custom view, set in the mediator strategy; without it the !! throws. A
     * selected tab gets bold text, one decoded color and a visible underline, while an unselected
     * tab gets normal text, another decoded color and an INVISIBLE underline, which keeps its
     * space. Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
     * color.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView: TextView = tab.customView!!.findViewById(android.R.id.text1)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            val lineView: View = tab.customView!!.findViewById(R.id.under_line)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            )
            lineView.visibility = View.VISIBLE
        } else {
            val textView: TextView = tab.customView!!.findViewById(android.R.id.text1)
                ?: throw NullPointerException(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            val lineView: View = tab.customView!!.findViewById(R.id.under_line)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            textView.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            )
            lineView.visibility = View.INVISIBLE
        }
    }

    /**
     * Pairs a tab title with the fragment shown on that page.
     */
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: List<EpisodeTab>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Returns the same stored instance for a position each time it is asked.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }
}
