/*
 * Finds the user_name_tv TextView inside a given item view when invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 用户名称
 */
class DramaInnerBuyFragmentBInnerBuyCommentHolderUserNameTv(@JvmField val itemView: View) :
    Lambda<TextView?>(0), () -> TextView? {
    /**
     * Nothing is cached, and the result is null if itemView has no user_name_tv child.
     */
    override fun invoke(): TextView? = itemView.findViewById<TextView>(
        R.id.user_name_tv)
}
