/*
 * Keeps a one-time drama/string pair with queued listeners, turns recommended-drama config entries
 * into DramaItem objects, tops up search result lists with dramas from the DataCenter heat list,
 * and styles tip and rank-badge views. setPendingPairValue stores the first non-null pair and,
 * under the shared lock, runs every callback queued by whenReady; whenReady calls made after that
 * run at once. The two fetch-up methods compare searchIds with the list they get and request the
 * drama list only when searchIds is longer. Fetched dramas whose ids are not in searchIds are then
 * added. All view styling is posted through MainThreadPoster.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DramaContentItem
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfileData

object DramaUtil {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: DramaUtil get() = this

    /**
     * Guards the pair assignment, the flush and callback registration, so a callback is either
     * queued before the pair arrives and flushed, or sees the pair and runs at once.
     */
    private val lock = Any()
    /**
     * Only setPendingPairValue writes this, and only while it is null, so once set it never
     * changes.
     */
    private var pendingPair: Pair<DramaItem, String>? = null
    /**
     * Callbacks waiting for the pair; emptied by flushCallbacks after they run.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()

    /**
     * Read without the lock; null until the first pair has been stored.
     */
    fun getPendingPairValue(): Pair<DramaItem, String>? {
        return pendingPair
    }

    fun setPendingPair(value: Pair<DramaItem, String>?) = setPendingPairValue(value)

    /**
     * Keeps only the first non-null value; null arguments and calls after a pair is stored do
     * nothing.
     */
    fun setPendingPairValue(value: Pair<DramaItem, String>?) {
        if (pendingPair == null && value != null) {
            synchronized(lock) {
                pendingPair = value
                flushCallbacks()
            }
        }
    }

    var source: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * The JVM name differs so that this function does not clash with the setSource setter
     * generated for the source property.
     */
    @JvmName("sourceOf")
    fun setSource(value: String) {
        source = value
    }

    /**
     * Case-sensitive substring test against a decoded string.
     */
    fun containsText(s: String): Boolean {
        return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
    }

    /**
     * Fills gaps in items so that it lines up with searchIds, and delivers the result to callback
     * from inside the asynchronous fetch callback.
     */
    fun fetchUpDpDramaByIndex(searchIds: List<String>, items: List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) {
        // This equals items.size >= searchIds.size; for example, 5 ids and 3 items gives 2, so the
        // fetch goes ahead.
        if ((searchIds.size - items.size).coerceAtLeast(0) <= 0) {
            // decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(items)
            return
        }

        // Works on a copy, so the caller's list is never changed.
        val destList = items.toMutableList()

        DataCenter.getInstance().fetchDramaListWithTimeout { heatItems ->
            // Find indices where we need to insert results
            val insertIndices = mutableListOf<Int>()
            // Records each searchIds position whose id matches no item in destList; searchIds
            // [a,b,c] with destList [a,c] gives insertIndices [1].
            searchIds.forEachIndexed { idx, id ->
                val exists = destList.any { it?.getIdString() == id }
                if (exists) {
                    // decoded but unused
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idx +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // decoded but unused
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idx +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    insertIndices.add(idx)
                }
            }

            // Extract dramas from response
            var fetchedDramas = listOf<DramaItem>()
            // Only the first heat item's dramas are used; an empty response or null dramas leaves
            // nothing to insert.
            if (heatItems.isNotEmpty()) {
                val firstItem = heatItems[0]
                fetchedDramas = firstItem.dramas ?: emptyList()
            }

            // Insert new items at the missing positions
            if (fetchedDramas.isNotEmpty() && insertIndices.size > 0) {
                var insertCount = 0

                run loop@{
                    // Skips fetched dramas whose id is already in searchIds and puts each other
                    // one at the next recorded index, in ascending order. With insertIndices [1],
                    // destList [a,c] and fetched [b,x], b is skipped and x goes in at 1, giving
                    // [a,x,c].
                    fetchedDramas.forEachIndexed { idx, newItem ->
                        val itemIdString = newItem.getIdString()
                        val shouldInsert = !searchIds.contains(itemIdString)

                        if (shouldInsert) {
                            val targetIndex = insertIndices[insertCount]
                            destList.add(targetIndex, newItem)
                            insertCount++
                        }

                        // return@loop leaves the run block, ending the iteration once every
                        // recorded index has been filled.
                        if (insertCount >= insertIndices.size) {
                            return@loop
                        }
                    }
                }
            }

            // Called even when nothing was inserted, with the copy of items.
            callback?.invoke(destList)
        }
    }

    /**
     * Converts each entry with buildDrama, keeping order and count.
     */
    fun buildDramas(sourceType: Int, dramas: List<UserProfileData.ConfigInfo.RecommendDrama>): List<DramaItem> {
        val result = mutableListOf<DramaItem>()

        dramas.forEach { recommendDrama ->
            val drama = buildDrama(sourceType, recommendDrama)
            result.add(drama)
        }

        return result
    }

    /**
     * sourceType 1 fills a DramaInfo into gzDrama with dramaSourceType 1, and 3 returns a blank
     * DramaItem. Any other value fills a DramaContentItem into gzKsDrama with dramaSourceType 2.
     */
    fun buildDrama(sourceType: Int, recommendDrama: UserProfileData.ConfigInfo.RecommendDrama): DramaItem {
        val dramaItem = DramaItem()

        when (sourceType) {
            1 -> {
                val contentItem = DramaInfo()

                // A null id is replaced by a decoded fallback string.
                val idStr = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                contentItem.dramaId = idStr
                contentItem.coverImage = recommendDrama.coverUrl
                contentItem.title = recommendDrama.dramaName
                contentItem.desc = recommendDrama.recommendation

                dramaItem.dramaSourceType = 1
                dramaItem.gzDrama = contentItem
                dramaItem.heatNum = recommendDrama.heatNum
                // A zero heatNum is replaced with a number derived from the title's hash through
                // hashToId; a null title hashes as 0.
                if (dramaItem.heatNum == 0L) {
                    dramaItem.heatNum = DramaItem.hashToId(contentItem.title?.hashCode() ?: 0)
                }
            }
            3 -> {
                // type 3 is left unfilled
            }
            else -> {
                val refName = DramaContentItem.Builder()
                // toLong throws NumberFormatException for a non-numeric id; the builder's id then
                // keeps its default.
                try {
                    val idStr = recommendDrama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    refName.id = idStr.toLong()
                } catch (e: NumberFormatException) {
                    // leave the id unset
                }
                refName.coverUrl = recommendDrama.coverUrl
                refName.dramaName = recommendDrama.dramaName
                refName.recommendation = recommendDrama.recommendation

                val contentItem = DramaContentItem()
                contentItem.builder = refName

                dramaItem.dramaSourceType = 2
                dramaItem.gzKsDrama = contentItem
                dramaItem.heatNum = recommendDrama.heatNum
                // Same zero-heat fallback as type 1, based on the drama name.
                if (dramaItem.heatNum == 0L) {
                    dramaItem.heatNum = DramaItem.hashToId(refName.dramaName?.hashCode() ?: 0)
                }
            }
        }

        return dramaItem
    }

    /**
     * Appends fetched dramas to a copy of originList until fetchUpTotal have been added. addType
     * picks which fetched positions qualify: 2 even indices, 1 odd indices, 3 every index; any
     * other value appends nothing. For example, 6 ids and 4 items give fetchUpTotal 2; with
     * addType 2 and fetched [p,q,r,s], none excluded, p and r are appended.
     */
    fun fetchUpDpDramaAtTheEnd(searchIds: List<String>, originList: List<DramaItem>, addType: Int = 3, callback: ((List<DramaItem>) -> Unit)?) {
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)

        if (fetchUpTotal <= 0) {
            // decoded but unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }

        // The copy is made inside the callback, after the fetch returns.
        DataCenter.getInstance().fetchDramaListWithTimeout { heatItems ->
            val resultList = originList.toMutableList()

            var fetchedDramas = listOf<DramaItem>()
            if (heatItems.isNotEmpty()) {
                val firstItem = heatItems[0]
                fetchedDramas = firstItem.dramas ?: emptyList()
            }

            if (fetchedDramas.isNotEmpty()) {
                var insertedCount = 0

                when (addType) {
                    2 -> {
                        run loop@{
                            fetchedDramas.forEachIndexed { idx, item ->
                                if (idx % 2 == 0) {
                                    val idStr = item.getIdString()
                                    // Compares the string form of the id against searchIds, so
                                    // already-present dramas are not added twice.
                                    val isExcluded = searchIds.contains(idStr.toString())

                                    if (!isExcluded) {
                                        resultList.add(item)
                                        insertedCount++
                                    }
                                }

                                // Checked on every index, skipped ones included, so the loop stops
                                // as soon as enough are added.
                                if (insertedCount >= fetchUpTotal) {
                                    return@loop
                                }
                            }
                        }
                    }
                    3 -> {
                        run loop@{
                            fetchedDramas.forEachIndexed { idx, item ->
                                val idStr = item.getIdString()
                                val isExcluded = searchIds.contains(idStr.toString())

                                if (!isExcluded) {
                                    resultList.add(item)
                                    insertedCount++
                                }

                                if (insertedCount >= fetchUpTotal) {
                                    return@loop
                                }
                            }
                        }
                    }
                    1 -> {
                        run loop@{
                            fetchedDramas.forEachIndexed { idx, item ->
                                if (idx % 2 != 0) {
                                    val idStr = item.getIdString()
                                    val isExcluded = searchIds.contains(idStr.toString())

                                    if (!isExcluded) {
                                        resultList.add(item)
                                        insertedCount++
                                    }
                                }

                                if (insertedCount >= fetchUpTotal) {
                                    return@loop
                                }
                            }
                        }
                    }
                }
            }

            // With an empty fetch or no eligible dramas this holds exactly the originList
            // contents.
            callback?.invoke(resultList)
        }
    }

    /**
     * For dramaType 0, sets the text on the calling thread and picks a style by comparing typeName
     * with four decoded labels; the first match wins and anything else gets the default style. A
     * non-zero dramaType hides the tip.
     */
    fun bindTypeTip(tipView: TextView, dramaType: Int, typeName: String) {
        if (dramaType == 0) {
            tipView.text = typeName
            when (typeName) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() -> {
                    MainThreadPoster.post { styleTipBg3(tipView) }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() -> {
                    MainThreadPoster.post { styleTipBg4(tipView) }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() -> {
                    MainThreadPoster.post { styleTipBg2(tipView) }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() -> {
                    MainThreadPoster.post { styleTipBg1(tipView) }
                }
                else -> {
                    MainThreadPoster.post { styleTipDefault(tipView) }
                }
            }
        } else {
            MainThreadPoster.post { hideTip(tipView) }
        }
    }

    /**
     * rank is zero-based: 0, 1 and 2 show the first, second and third badge, and every other rank
     * hides the view.
     */
    fun showRankBadge(badgeView: View, rank: Int) {
        when (rank) {
            0 -> MainThreadPoster.post { showNo1(badgeView) }
            1 -> MainThreadPoster.post { showNo2(badgeView) }
            2 -> MainThreadPoster.post { showNo3(badgeView) }
            else -> MainThreadPoster.post { hideView(badgeView) }
        }
    }

    /**
     * The drawable is loaded with the application context. Color.parseColor throws
     * IllegalArgumentException if the decoded string is not a colour it accepts.
     */
    private fun styleTipDefault(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_default
        )
        val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipView.setTextColor(Color.parseColor(colorStr))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTipBg1(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_1
        )
        val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipView.setTextColor(Color.parseColor(colorStr))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTipBg2(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_2
        )
        val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipView.setTextColor(Color.parseColor(colorStr))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTipBg3(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_3
        )
        val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipView.setTextColor(Color.parseColor(colorStr))
        tipView.visibility = View.VISIBLE
    }

    private fun styleTipBg4(tipView: TextView) {
        tipView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_type_tip_bg_4
        )
        val colorStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tipView.setTextColor(Color.parseColor(colorStr))
        tipView.visibility = View.VISIBLE
    }

    /**
     * GONE also removes the view's space from the layout.
     */
    private fun hideTip(tipView: TextView) {
        tipView.visibility = View.GONE
    }

    private fun showNo1(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_no1_bg
        )
    }

    private fun showNo2(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_no2_bg
        )
    }

    private fun showNo3(badgeView: View) {
        badgeView.visibility = View.VISIBLE
        badgeView.background = AppCompatResources.getDrawable(
            unnamed.AppHelper.getApplication(),
            R.drawable.drama_no3_bg
        )
    }

    private fun hideView(badgeView: View) {
        badgeView.visibility = View.GONE
    }

    /**
     * If the pair is already stored, the callback runs right away on the calling thread while the
     * lock is held; otherwise it waits for setPendingPairValue.
     */
    fun whenReady(callback: (DramaItem, String) -> Unit) {
        synchronized(lock) {
            val pair = pendingPair
            if (pair != null) {
                callback(pair.first, pair.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    /**
     * Called only from setPendingPairValue inside the lock right after the pair is set, so the !!
     * reads cannot see null. Callbacks run in registration order, and clearing afterwards means
     * each runs once.
     */
    private fun flushCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            for (cb in pendingCallbacks) {
                cb(pendingPair!!.first, pendingPair!!.second)
            }
            pendingCallbacks.clear()
        }
    }
}
