/*
 * Base fragment for a grid of drama items that can add one extra row at the end showing a case
 * number. The extra row appears only when the drawable service's showDrawableFragment() flag is
 * on. checkCaseNumberItemAdd appends a placeholder item to mDramaList, and
 * getRecyclerViewItemViewType and the span lookup in getGridLayoutManager both treat the list's
 * last position as that row. The placeholder should be appended only after the real items, and the
 * flag should read the same on every call. Otherwise a real item gets the case number layout, or
 * the placeholder shows as an ordinary cell.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder

import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserIdentityManager

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    /**
     * View-type selection, span sizing and the caller's adapter all share this list, so its last
     * element decides which row gets the case number layout.
     */
    val mDramaList = mutableListOf<DramaItem>()

    /**
     * The property's generated getter already has the JVM name getMDramaList, so this function is
     * renamed to avoid a signature clash.
     */
    @JvmName("mDramaListOf")
    fun getMDramaList(): MutableList<DramaItem> = mDramaList

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    /**
     * With the flag on and 5 items, position 4 gets holderTypeCaseNumber and positions 0 to 3 get
     * holderTypeDefault. An empty list never yields the case number type.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.get().getComponentDrawableService().showDrawableFragment()) {
            if (mDramaList.size > 0 && mDramaList.size - 1 == position)
                holderTypeCaseNumber else holderTypeDefault
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    /**
     * Each call appends another empty DramaItem, so calling it twice adds two placeholders, and
     * only the last one is treated as the case number row.
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.get().getComponentDrawableService().showDrawableFragment()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.gz_drama_holder_home_detail_case_number,
                    parent,
                    false
                )
        return DramaCaseNumberHolder(view)
    }

    /**
     * The lookup reads mDramaList each time layout runs, so spans follow later list changes. With
     * spanCount 3 and 7 items, position 6 spans 3 columns.
     */
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.get().getComponentDrawableService().showDrawableFragment()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The case number item is the last one and takes the whole row
                override fun getSpanSize(position: Int) =
                    if (mDramaList.size > 0 && mDramaList.size - 1 == position) gridLayoutManager.spanCount else 1
            }
        }
        return gridLayoutManager
    }

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * If the inflated layout has no case_number_tv, this is null and binding leaves the row
         * unchanged.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.case_number_tv) }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // The text and click handler are set only when the identity callback runs, so until
            // then the row keeps its inflated contents.
            UserIdentityManager.instance.whenReady { caseCode: String ->
                caseNumberTv?.apply {
                    text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$caseCode${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    setOnClickListener {
                        UserIdentityManager.instance.navigateToRoute()
                    }
                }
            }
        }
    }
}
