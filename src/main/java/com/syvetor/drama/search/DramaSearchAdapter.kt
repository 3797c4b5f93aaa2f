/*
 * Shows drama search results in a RecyclerView and opens the play screen when a row is tapped.
 * setNewData or clearData replaces the list and redraws every row, and onBindViewHolder fills a
 * SearchHolder from its item. The adapter tracks the holders in use, adding them on create and
 * bind and dropping them on recycle, so onResume and onScrollStop reach each live row. The search
 * key, highlight flag and module name are read on every bind, so they must be set before the data.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    companion object

    /**
     * Backing list, changed only through setNewData and clearData, which both refresh the whole
     * view.
     */
    private var mList = mutableListOf<DramaItem>()
    /**
     * Used to highlight titles and also passed on to the play screen.
     */
    var mSearchKey = ""

    //模块名
    var adapterModuleName = ""

    //标题是否高亮搜索词
    var needSpannableString = false

    /**
     * Holders that are created or bound and not yet recycled.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    var recyclerView : RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * When the list is already empty, no refresh is triggered.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size ?: 0
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Always refreshes, even for an empty list, so an empty result clears the screen.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val ii = mList[position]
        if (ii != null) {
            holder.onBind(ii, position)
            // Removing first keeps one entry per holder, since onCreateViewHolder already added
            // it.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolder(view)
        pageItemViewHolder.add(holder)
        // Holders get the RecyclerView set at creation time, so setting it later does not reach
        // existing holders.
        holder.setRecyclerView(recyclerView)
        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // Recycled holders stop receiving onResume and onScrollStop.
        pageItemViewHolder.remove(holder)
    }

    /**
     * Inner class, so it reads the adapter's current search key, flag and module name at bind
     * time.
     */
    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on later binds.
         */
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv) }

        override fun onBind(ii: DramaItem, i: Int) {
            super.onBind(ii, i)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setModuleName(adapterModuleName)
            // Order is one-based, so position 0 is reported as 1.
            setModuleOrder(i + 1)
            MediaLoader.loadImage(itemView!!.context, coverRiv, ii!!.coverUrl)

            val dramaTitle = ii!!.dramaLink
            if (needSpannableString) {
                val titleSP: SpannableString
                // Case-insensitive match of the first occurrence only, e.g. title "My Love Story"
                // with key "love" gives index 3 and colors the span from 3 to 7.
                val index = dramaTitle.indexOf(mSearchKey, 0, false)
                if (index == -1) {
                    titleTv.text = dramaTitle
                } else {
                    titleSP = SpannableString(dramaTitle)
                    //文字高亮
                    titleSP.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                            index, index + mSearchKey.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = titleSP
                }
            } else {
                titleTv.text = dramaTitle
            }
            //简介含指定文字时展示短剧名称，不展示简介
            descTv.text = if (ii!!.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                ii!!.dramaLink
            } else {
                ii!!.title
            }

            // Zero episodes use a fixed decoded label, any other count a decoded prefix followed
            // by total.
            val noShow = if (ii!!.totalEpisodes == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ii!!.total + ""
            }
            // Text is total, a decoded separator, then the part chosen above.
            totalNoTv.text = "" + ii!!.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + noShow

            // The listener is set again on each bind, so it always uses this row's item and
            // position.
            itemView.setOnClickListener {
                // The leave event is reported before navigation starts.
                DramaTrackReporter.trackModuleLeave(ii!!, adapterModuleName, i + 1)
                it?.let { it1 ->
                    DramaPlayActivity.navigateToDramaPlay(
                        ii!!.idString,
                        adapterModuleName,
                        i + 1,
                        mSearchKey,
                        it1.context
                    )
                }
            }
        }
    }



    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the mSearchKey
     * property.
     */
    @JvmName("mSearchKeyOf")
    fun setMSearchKey(value: String) {
        mSearchKey = value
    }

    @JvmName("needSpannableStringOf")
    fun setNeedSpannableString(value: Boolean) {
        needSpannableString = value
    }

    @JvmName("recyclerViewOf")
    fun setRecyclerView(value: RecyclerView?) {
        recyclerView = value
    }
}
