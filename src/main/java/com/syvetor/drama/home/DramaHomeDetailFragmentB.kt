/*
 * Shows one category's dramas as a two-column grid inside a tab. The data comes either from a list
 * handed in through setDramaList or from a presenter request. allDramaListByHeatTypeCallback then
 * picks the group whose type name matches this tab, copies it into the base class's list and
 * refreshes the adapter. Holders are tracked in pageItemViewHolder so that scroll-stop and resume
 * events reach each visible card. Scrolling also fades the list background in. onViewCreated must
 * read the arguments before building the list and requesting data, because both use the type name.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtils
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.DramaItem
import unnamed.HeatDramaItem
import unnamed.MainExitHandler
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragmentB: BaseDramaHomeDetailFragment() {
    /**
     * Looked up through the fragment's view on every access, so it is null before the view exists
     * or after it is destroyed; every use goes through a safe call.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Read from the arguments in onViewCreated. It picks the matching group in the callback and is
     * the prefix of each module name.
     */
    private var mTypeName: String = ""
    
    /**
     * A value of 0 combined with list position 0 gates both the pending pair and the new-user
     * guide check.
     */
    private var mTypeOrder: Int = 0
    /**
     * Holders currently in use: added when created or bound and dropped when recycled, so
     * scroll-stop and resume only reach live cards.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()
    /**
     * Running total of every dy since the scroll listener was attached; it drives the background
     * alpha.
     */
    private var recyclerViewScrollY: Int = 0
    /**
     * Starts at -1, so the first IDLE state counts as a change and triggers onScrollStop.
     */
    var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Scroll distance in pixels over which the background alpha climbs from 0 to 255.
     */
    private val gradientHeight: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_584)
    /**
     * The var dramaList already generates a JVM setter named setDramaList with the same signature,
     * so this method needs a different JVM name to avoid a clash.
     */
    @JvmName("dramaListOf")
    fun setDramaList(value: List<HeatDramaItem>?) {
        dramaList = value
    }

    /**
     * When non-null, requestData uses it instead of asking the presenter.
     */
    var dramaList: List<HeatDramaItem>?  = null
    /**
     * Built on first use and needs an attached activity at that moment; it cannot be cancelled by
     * the user.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        ).apply {
            setCancelable(false)
        }
    }
    private val loadingV2DialogHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    
    /**
     * Cancels any pending delayed show first, so a dialog queued by showLoading cannot appear
     * after this hides it. Exceptions are ignored.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }
    
    // Shows the dialog only if it is still wanted after a short delay
    private fun showLoading(hint: String) {
        try {
            // Only the latest request within the 300 ms window survives, because each call clears
            // the earlier pending one.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) {
        }
    }
    
    /**
     * Stores the presenter and links it back to this view, so its results arrive in
     * allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        val presenter = DramaHomeDetailPresenter()
        this.presenter = presenter
        presenter.setView(this)
        return presenter
    }
    
    private fun initRecyclerView() {
        mRecyclerView?.apply {
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_10),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_4),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )
            // Count and items are read from getMDramaList on each call, so any change to that list
            // must be followed by a notify call.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return getMDramaList().size
                }
                
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }
                
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // DramaHolderB also needs the type name to build its module name; other
                    // holders use the base bind.
                    if (holder is DramaHolderB) {
                        holder.onBind(getMDramaList()[position], mTypeName, position)
                    } else {
                        holder.onBind(getMDramaList()[position], position)
                    }
                    // Removing before adding keeps a single entry per holder even when it is
                    // rebound.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
                
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    val holder: BaseViewHolder
                    if (isHolderTypeCaseNumber(viewType)) {
                        holder = getDramaCaseNumberHolder(parent)
                    } else {
                        val itemView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        holder = DramaHolderB(itemView)
                    }
                    pageItemViewHolder.add(holder)
                    holder.setRecyclerView(this@apply)
                    return holder
                }
    
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a change into IDLE from another state notifies holders, so repeated
                    // IDLE callbacks do nothing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
                
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Fade the list background in over the first gradientHeight pixels of scrolling
                    var alpha = 255
                    if (this@DramaHomeDetailFragmentB.recyclerViewScrollY<=this@DramaHomeDetailFragmentB.gradientHeight) {
                        // Integer math, for example gradientHeight 500 and scroll 250 gives
                        // 255*250/500 = 127. Past gradientHeight the alpha stays at 255.
                        alpha = 255 * this@DramaHomeDetailFragmentB.recyclerViewScrollY / this@DramaHomeDetailFragmentB.gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
                    val scrollMessage = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)+this@DramaHomeDetailFragmentB.recyclerViewScrollY+StringDecoder.decode(byteArrayOf(),byteArrayOf(),)+this@DramaHomeDetailFragmentB.gradientHeight+StringDecoder.decode(byteArrayOf(),byteArrayOf(),)+alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts fully transparent, which matches a scroll offset of 0.
            mRecyclerView?.background?.alpha = 0
            adapter = mAdapter
        }
    }
    
    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }
    
    /**
     * The arguments must be read before initRecyclerView and requestData, which both depend on
     * mTypeName.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            mTypeName = getString(TYPE_NAME, "")
            mTypeOrder = getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }
    
    /**
     * A preset list is handed straight to the callback; otherwise the presenter fetches the data
     * and returns it through the same callback.
     */
    private fun requestData() {
        if(dramaList != null) {
            dramaList?.let { dramaList ->
                allDramaListByHeatTypeCallback(dramaList)
            }
        }else{
            StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            val requestMessage = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)+mTypeName+StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
            presenter.requestAllDramaListByHeatType()
        }
    }
    
    /**
     * Forwards the resume to every tracked holder.
     */
    override fun onResume() {
        super.onResume()
        val pageLabel = mTypeName+StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }
    
    /**
     * An inner class, so each card can read the fragment's mTypeName and mTypeOrder.
     */
    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }
        
        /**
         * The companion flag is shared by every fragment instance and is set before the tab and
         * position test. The first holder bound anywhere sets it, and later binds return at once.
         */
        private fun checkNewUserAnimator(position: Int){
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true
            if(mTypeOrder ==  0 && position == 0) {
                // The event carrying the item view and an 8dp dimension is posted only when the
                // guide is needed and the order reported is 2.
                UserUtil.needShowNewUserGuide { needShowNewUserGuide, newUserOrder ->
                    if (needShowNewUserGuide && newUserOrder == 2) {
                        StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
                        StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
                        EventBus.getDefault().post(MainExitHandler(itemView,DimenUtils.getDimension2(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, position: Int) {
            super.onBind(item, position)
            if(mTypeOrder ==  0 && position == 0) {
                DramaUtil.setPendingPair(Pair(item, typeName))
            }
            setModuleName(typeName + StringDecoder.decode(byteArrayOf(),byteArrayOf(),))
            setModuleOrder(position + 1)
            if (position < 3) {
                noV?.background
            }
            noV?.apply {
                // The badge shown depends on the list position.
                DramaUtil.showRankBadge(this, position)
            }
            tipTv?.apply {
                DramaUtil.bindTypeTip(this, item.gzType, item.getDramaName())
            }
            MediaLoader.loadImage(itemView.context, coverRiv, item.getCoverUrl())
            titleTv?.text = item.getDramaLink()
            // When the title contains the decoded marker, the description repeats the link text
            // instead of the title.
            descTv?.text = if (item.getTitle().contains(StringDecoder.decode(byteArrayOf(),byteArrayOf(),)))
                item.getDramaLink()
            else
                item.getTitle()
            // On click, tracking reports the item with its 1-based position, then opens the play
            // screen with the same module name and position, then hands the view to the analytics
            // helper.
            itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    DramaTrackReporter.trackModuleLeave(item, mTypeName+StringDecoder.decode(byteArrayOf(),byteArrayOf(),), position+1)
                    DramaStatTracker.trackDramaEvent(item)
                    v?.apply {
                        DramaPlayActivity.navigateToDramaPlay(item.getIdString(), mTypeName+StringDecoder.decode(byteArrayOf(),byteArrayOf(),), position+1, "", itemView.context)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            
            // The balance arrives through a callback. The product of total and balance is cut to
            // an Int, so a product of 4.5 is shown as 4.
            DataCenter.instance.getEpisodeBalance {
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf(),) + (item.getTotal() * it).toInt() + ""
            }
            checkNewUserAnimator(position)
        }
    }
    
    /**
     * TYPE_NAME and TYPE_ORDER are the argument keys that newInstance writes and onViewCreated
     * reads.
     */
    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf(),)
        /**
         * Shared by all instances of this fragment; once true, checkNewUserAnimator returns
         * immediately.
         */
        var isCheckNewUserAnimator: Boolean = false
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, typeName)
            bundle.putInt(TYPE_ORDER, typeOrder)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    /**
     * Only a group whose type name equals mTypeName and has items replaces the list. With no match
     * or an empty group, the current list is kept. If several groups match, the last one wins.
     * checkCaseNumberItemAdd runs before the adapter is notified.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<HeatDramaItem>) {
        dramaList.forEach { heatItem: HeatDramaItem ->
            if(heatItem.typeName == mTypeName){
                if (!heatItem.dramaItems.isNullOrEmpty()) {
                    getMDramaList().clear()
                    getMDramaList().addAll(heatItem.dramaItems)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


}
