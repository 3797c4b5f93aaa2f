/*
 * Shows a two-column grid of dramas for one page type. The data comes either from a list handed in
 * through setDramaList or from the presenter's heat-type request, and only the group whose
 * typeName equals mTypeName is kept. onViewCreated reads the type from the arguments, builds the
 * RecyclerView with its adapter and scroll listener, then asks for data; the callback refills the
 * inherited mDramaList and refreshes the adapter. Created and bound holders are kept in
 * pageItemViewHolder, so scroll stops and onResume can be passed on to each of them, while
 * scrolling fades the list background in.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.HeatDramaItem
import unnamed.MediaLoader
import unnamed.StringDecoder

/**
 * 首页-详情页
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {
        //常量
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Stores the type name in the arguments Bundle; onViewCreated reads mTypeName back with
         * the TYPE_NAME key, so the key used here has to produce the same text for the type to
         * arrive.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Looked up from the fragment view on every access, so it is null before the view exists and
     * after it is destroyed.
     */
    private val mRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    //页面类型名字
    var mTypeName: String = ""

    /**
     * JvmName gives Java callers dramaListOf, because the property's own setter already takes the
     * JVM name setDramaList with the same signature.
     */
    @JvmName("dramaListOf")
    fun setDramaList(value: List<HeatDramaItem>?) {
        dramaList = value
    }

    /**
     * When set before onViewCreated, requestData uses it and the presenter is not asked.
     */
    var dramaList: List<HeatDramaItem>? = null

    //页面布局ViewHolder
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    //RecyclerView滚动状态
    var recyclerViewOnScrollStateChangedLastState = -1

    //RecyclerView累计滚动的距离
    private var recyclerViewScrollY = 0

    //透明度渐变的上下高度差
    private val gradientHeight: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_584)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * View创建成功
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments mTypeName stays empty, and the callback then only matches a group
        // whose typeName is empty.
        arguments?.let { bundle ->
            mTypeName = bundle.getString(TYPE_NAME) ?: ""
        }
        // The adapter must exist before requestData, since a preset list reaches the callback at
        // once and it calls mAdapter?.notifyDataSetChanged.
        initRecyclerView()
        requestData()
    }

    private fun initRecyclerView() {
        mRecyclerView?.let {
            // Two spans; the item decoration below is given the same column count.
            val layoutManager = getGridLayoutManager(2)
            it.layoutManager = layoutManager

            it.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_10),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_4),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )
            // Item count and view types come from the inherited mDramaList and helpers; a
            // case-number type gets its own holder, every other type gets DramaHolder.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                // DramaHolder also needs the type name for its module label; other holders get the
                // plain base bind.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    when (holder) {
                        is DramaHolder -> holder.onBind(mDramaList[position], mTypeName, position)
                        else -> holder.onBind(mDramaList[position], position)
                    }
                    // Removing before adding keeps each holder in the list once, even when it is
                    // rebound at a new position.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val baseViewHolder = if (isHolderTypeCaseNumber(viewType)) {
                        getDramaCaseNumberHolder(parent)
                    } else {
                        DramaHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail, parent, false)
                        )
                    }
                    // The list holds holders that were created or bound and not yet recycled;
                    // onViewRecycled takes them out again.
                    pageItemViewHolder.add(baseViewHolder)
                    // Gives the holder a reference to this RecyclerView.
                    baseViewHolder.setRecyclerView(it)
                    return baseViewHolder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)

                }

            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Summing dy gives the offset from the top, as long as the list starts at the
                    // top with the counter at 0.
                    recyclerViewScrollY += dy
                    // Multiplying before dividing keeps the integer result from dropping to 0;
                    // e.g. if gradientHeight were 584 px and the scroll 292 px, alpha is
                    // 255*292/584 = 127, and past gradientHeight it stays 255.
                    val realAlpha =
                        if (recyclerViewScrollY > gradientHeight) 255 else 255 * recyclerViewScrollY / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + realAlpha
                    recyclerView.background?.alpha = realAlpha

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the change into IDLE triggers onScrollStop, so a repeated IDLE report
                    // does not call it twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    // The starting value -1 makes the first IDLE after creation count as a change.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            // The background starts fully transparent to match a scroll distance of 0.
            mRecyclerView?.background?.alpha = 0
            it.adapter = mAdapter
        }
    }

    private fun requestData() {
        // A preset list goes straight to the callback; otherwise the presenter answers later
        // through allDramaListByHeatTypeCallback.
        if (dramaList != null) {
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * A matching group with a null or empty list leaves the current items untouched; if several
     * groups share the type name, each non-empty one replaces the previous, so the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<HeatDramaItem>) {
        for (heatDramaItem in dramaList) {
            if (heatDramaItem.typeName == mTypeName) {
                val list = heatDramaItem.dramaItems
                if (list != null && list.isNotEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(list)
                    // Runs after the list is filled and before the refresh, so whatever it changes
                    // in mDramaList is in place when the adapter redraws.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Passes resume on to every holder currently tracked in pageItemViewHolder.
     */
    override fun onResume() {
        super.onResume()
        val message = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        for(holder in pageItemViewHolder){
            holder.onResume()
        }
    }

    /**
     * Creates the presenter, links this fragment to it as its view so callbacks arrive here, and
     * stores it in the inherited presenter field.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        this.presenter = DramaHomeDetailPresenter()
        (this.presenter as DramaHomeDetailPresenter).setView(this)
        return this.presenter as DramaHomeDetailPresenter
    }

    /**
     * Inner class, so the click handler can read the fragment's mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each lookup runs once per holder on first use and gives null if the layout lacks the id.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(dramaItem: DramaItem, typeName: String, position: Int) {
            super.onBind(dramaItem, position)
            setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based: position 0 is reported as 1, the same value sent on click.
            setModuleOrder(position + 1)
            if (position < 3) {
                noV?.background
            }

            noV?.let {
                // The position is passed through, so the badge follows the item's rank in the
                // list.
                DramaUtil.showRankBadge(it, position)
            }
            tipTv?.let{
                DramaUtil.bindTypeTip(it, dramaItem.gzType, dramaItem.dramaName)
            }
            MediaLoader.loadImage(itemView.context, coverRiv, dramaItem.coverUrl)
            hotTv?.text = DecimalUtils.formatCount(dramaItem.heatNum)
            titleTv?.text = dramaItem.dramaLink
            // The description falls back to dramaLink when the title contains the decoded marker
            // text.
            descTv?.text =
                if (dramaItem.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) dramaItem.dramaLink else dramaItem.title
            itemView.setOnClickListener { v ->
                DramaTrackReporter.trackModuleLeave(dramaItem, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                // Navigation needs a non-null view; the click tracking below runs either way.
                if (v != null) {
                    DramaPlayActivity.navigateToDramaPlay(dramaItem.idString, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
