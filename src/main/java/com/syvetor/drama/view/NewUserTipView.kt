/*
 * Builds a hidden overlay in code: a close button, a horizontal list of recommended dramas, and a
 * free-get row of icon and text. setListener starts loading. DataCenter is asked for the
 * withdraw-guide test and the new-user recommendations, and the recommendation ids are split by
 * DramaUtil and handed, with a source-type fetch, to RequestDataHandler. showDramaList, reached
 * through showDramaListStatic, refreshes the list and reveals the view the first time. A tap on
 * the free-get text or on a loaded drama passes a one-at-a-time guard; NeedAdCheck's answer for
 * the user type then leads either to getFastAdConfig with ShowDramaLoadAction or straight to
 * goToWatch. notifyResult ends a flow by clearing the guard, opening the first loaded drama when
 * asked to, and reporting to the host, while the companion functions expose this private state to
 * classes such as ShowDramaCallback2.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import unnamed.AdDisplayManager
import unnamed.DramaItem
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserProfileData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The new user's tip: the recommended dramas and a button that, after an ad where the user's group has one,
 * opens the first of them; its host is told when it shows and how it ends.
 */
class NewUserTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * onBtnClick or onAutoBtnClick fires as a free-get flow starts, onShown once when the view
     * first appears, onResult when a flow or the close button finishes, and onRetry only through
     * retryDrama.
     */
    interface Listener2 {
        fun onBtnClick()
        fun onShown(v: View)
        fun onResult(v: View, open: Boolean)
        fun onRetry()
        fun onAutoBtnClick()
    }

    companion object {
        fun resetClickGuard(view: NewUserTipView) = view.clickGuard.set(false)
        fun getDramaList(view: NewUserTipView) = view.dramaList
        fun getRecommendDramas(view: NewUserTipView) = view.recommendDramas
        fun retryDrama(view: NewUserTipView) = view.listener?.onRetry()
        fun getCurrentTask(view: NewUserTipView) = view.currentTask
        fun getActivityStatic(view: NewUserTipView): Activity? = ActivityUtils.getActivityByContext(view.context)
        fun getFreeGetTvStatic(view: NewUserTipView): TextView? = view.freeGetTv
        fun getVideoIconViewStatic(view: NewUserTipView): ImageView? = view.videoIcon
        fun getCloseDialog(view: NewUserTipView) = view.closeDialog
        fun setCountdownSuffix(view: NewUserTipView, suffix: String) {
            view.countdownSuffix = suffix
        }

        fun showToastStatic(view: NewUserTipView) {
            // The toast text is a decoded message with countdownSuffix appended, the suffix being
            // whatever setCountdownSuffix last stored.
            ToastHelper.show(view.context, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + view.countdownSuffix)
        }

        fun showToastThenRunStatic(view: NewUserTipView, block: () -> Unit) {
            showToastStatic(view)
            // post queues the block on the view's message queue, so it runs after this call has
            // returned and the toast has been requested.
            view.post { block() }
        }

        fun showDramaListStatic(view: NewUserTipView, sourceType: Int, recommendDramas: List<UserProfileData.ConfigInfo.RecommendDrama>) =
            view.showDramaList(sourceType, recommendDramas)
    }

    private var listener: Listener2? = null
    private val dramaList = mutableListOf<DramaItem?>()
    private var recommendDramas: List<UserProfileData.ConfigInfo.RecommendDrama> = emptyList()
    /**
     * True while a free-get flow is under way; compareAndSet in onFreeGetClick lets one tap
     * through and drops the rest until notifyResult or resetClickGuard sets it back to false.
     */
    private val clickGuard = AtomicBoolean(false)
    private var currentTask: AdDisplayManager? = null
    private var closeDialog: DramaCloseDialogView? = null
    private var countdownSuffix = ""
    private var shown = false
    private val freeGetTv = TextView(context).apply { gravity = Gravity.CENTER }
    private val videoIcon = ImageView(context)
    private val closeView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
    private val dramaAdapter = DramaAdapter()

    init {
        // Stays hidden until showDramaList runs for the first time.
        visibility = View.GONE
        // An empty listener still makes the view clickable, so taps on its blank area are consumed
        // instead of reaching views behind it.
        setOnClickListener { }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(closeView, LinearLayout.LayoutParams(dp(32), dp(32)).apply { gravity = Gravity.END })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = dramaAdapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)))
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER
                addView(videoIcon, dp(24), dp(24))
                addView(freeGetTv)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        }
        addView(column, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Closing counts as a finished flow with open=false: no drama opens, but the guard is
        // cleared and the host gets onResult.
        closeView.setOnClickListener { notifyResult(false) }
        freeGetTv.setOnClickListener { onFreeGetClick(false) }
    }

    /**
     * Converts dp to pixels by truncation: at density 2.75, dp(32) is 88 px; at 1.5, dp(25) is
     * 37.5, cut to 37.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    fun setListener(listener: Listener2?) {
        this.listener = listener
        // Each call starts a fresh round of requests, so setting a listener is what triggers
        // loading.
        requestData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestData() {
        DataCenter.getInstance().getWithdrawGuideTest { userType -> StatusIconUpdater(this).invoke(userType) }
        // A null answer is kept as an empty list, which the adapter can still read by position.
        DataCenter.getInstance().getNewUserRecommend(OneArgFunction { list ->
            recommendDramas = list ?: emptyList()
            // Ids for which containsText is true land in zpIds, the rest in csjIds: ids [a, b, c]
            // with only b matching give zpIds [b] and csjIds [a, c]; the handler receives csjIds
            // first.
            val (zpIds, csjIds) = recommendDramas.map { it.id }.partition { DramaUtil.instance.containsText(it) }
            DataCenter.getInstance().fetchDramaSourceType(RequestDataHandler(csjIds, zpIds, this) as OneArgFunction<Int, Unit>)
        })
    }

    private fun showDramaList(sourceType: Int, recommend: List<UserProfileData.ConfigInfo.RecommendDrama>) {
        dramaAdapter.notifyDataSetChanged()
        // The flag makes onShown and the switch to visible happen once; later calls only refresh
        // the list.
        if (!shown) {
            shown = true
            visibility = View.VISIBLE
            listener?.onShown(this)
        }
    }

    /** The free-get button: after an ad where the user's group has one, the first drama opens. */
    private fun onFreeGetClick(auto: Boolean) {
        // A second tap while a flow runs returns here, so the listener and DataCenter are not
        // called twice.
        if (!clickGuard.compareAndSet(false, true)) return
        if (auto) listener?.onAutoBtnClick() else listener?.onBtnClick()
        // The ad decision is taken per user type: NeedAdCheck reports whether an ad comes first,
        // and without one the drama opens at once.
        DataCenter.getInstance().getWithdrawGuideTest { userType ->
            NeedAdCheck(OneArgFunction { needAd ->
                if (needAd) DataCenter.getInstance().getFastAdConfig(ShowDramaLoadAction(this, userType)) else goToWatch()
            }).invoke(userType)
        }
    }

    fun goToWatch() = notifyResult(true)

    fun notifyResult(open: Boolean) {
        clickGuard.set(false)
        if (open) {
            // Opens the first non-null entry: for [null, A, B] that is A; with no loaded drama
            // nothing opens, yet onResult still reports open=true.
            dramaList.firstOrNull { it != null }?.let {
                DramaPlayActivity.navigateToDramaPlay(it.getIdString(), "", 0, "", context)
            }
        }
        listener?.onResult(this, open)
    }

    private inner class DramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: RoundImageView = CoverRivFinder(itemView).invoke()
        val desc: TextView = DescTvFinder(itemView).invoke()
    }

    private inner class DramaAdapter : RecyclerView.Adapter<DramaHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHolder {
            val item = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(RoundImageView(parent.context).apply {
                    id = R.id.cover_riv
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }, dp(96), dp(128))
                addView(TextView(parent.context).apply { id = R.id.desc_tv })
            }
            return DramaHolder(item)
        }

        /**
         * The count comes from dramaList, while name and cover come from recommendDramas at the
         * same position.
         */
        override fun getItemCount() = dramaList.size

        override fun onBindViewHolder(holder: DramaHolder, position: Int) {
            val drama = dramaList[position]
            // getOrNull leaves name and cover null when recommendDramas is shorter than dramaList.
            val recommend = recommendDramas.getOrNull(position)
            holder.desc.text = recommend?.dramaName
            Glide.with(holder.cover).load(recommend?.coverUrl).into(holder.cover)
            // A tap runs the same flow as the free-get button, so what opens is the first loaded
            // drama, not necessarily this one; an item whose drama is null ignores taps.
            holder.itemView.setOnClickListener { if (drama != null) onFreeGetClick(false) }
        }
    }
}
