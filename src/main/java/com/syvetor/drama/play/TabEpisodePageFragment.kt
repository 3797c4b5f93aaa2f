/*
 * Shows the episodes as a three-column grid of tiles and reports which tile the user taps. The
 * host sets episodes, currentIndex and onItemClickListener. When the view is created, the fragment
 * asks DataCenter for member status, and only inside that callback does it build
 * TabEpisodePageAdapter, give it episodes and attach it to the grid. The adapter styles each tile
 * from three inputs: whether the tile is the current episode, the member flag given at
 * construction, and the episode's locked field.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenUtils
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Read inside the member-status callback, so it must be set before the view is created.
     * Reassigning it later does not update an adapter that already exists.
     */
    var episodes: List<DramaItem.Episode>? = null

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    /**
     * Compared with each episode's episodeIndex to pick the selected tile, and handed to the
     * adapter when the adapter is built.
     */
    var currentIndex: Int? = null

    var onItemClickListener: ((episode: DramaItem.Episode?) -> Unit)? = null

    override fun layoutResID(): Int = R.layout.gz_fragment_tab_episode_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // The adapter and layout manager are only set up here, so the grid stays empty until this
        // callback runs.
        DataCenter.getInstance().checkMemberStatus { it ->
            val userType = DataCenter.getInstance().getRedPocketAmount()
            // If any of the four UserUtil checks pass on the value from getRedPocketAmount, tiles
            // get the member style whatever the callback's flag says. Otherwise the callback's
            // flag decides.
            if(UserUtil.isUserType1102(userType!!) ||UserUtil.isUserType1103(userType!!)||UserUtil.isUserType1106(userType!!)||UserUtil.isUserType1104(userType!!)){
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex,true)
            }else{
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, it)
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // Puts gz_dp_8 spacing on all four sides. The span count of 3 matches the
            // GridLayoutManager set below.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8)
                )
            )
            // Looks up the episode in the fragment's own list, not the adapter's. The positions
            // match because this same list was passed to setNewData. If the list is null, the
            // listener receives null.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }


    /**
     * When memberUserWhetherItWorks is true, it overrides the locked check for every tile that is
     * not the current one.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?,val memberUserWhetherItWorks: Boolean) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * Checks run in this order: current episode first, then the member flag, then locked. A
         * null episode leaves the recycled view exactly as it was.
         */
        override fun convert(holder: BaseViewHolder, episode: DramaItem.Episode?) {
            episode?.let {
                it.episodeLabel?.let { it1 -> holder.setText(R.id.tv_title, it1) }

                if (it.episodeIndex == currentIndex) {//选中状态
                    holder.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }else //未选中状态
                    if(memberUserWhetherItWorks){
                        //会员已解锁样式
                        holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }else if (it.locked) {
                        //锁定状态
                        holder.setTextColor(R.id.tv_title,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        // All three non-current branches set the same background drawable, so only
                        // the decoded colour passed to setTextColor can tell them apart.
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        //解锁状态
                        holder.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        holder.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    }
            }
        }
    }
}
