/*
 * Finds the user_comment_tv TextView inside the item view it was built with.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 用户评论
 */
class DramaInnerBuyFragmentBInnerBuyCommentHolderUserCommentTv(@JvmField val itemView: View) :
    Lambda<TextView?>(0), () -> TextView? {
    /**
     * Each call searches itemView again, and the result is null when no view carries
     * user_comment_tv.
     */
    override fun invoke(): TextView? = itemView.findViewById<TextView>(
        R.id.user_comment_tv)
}
