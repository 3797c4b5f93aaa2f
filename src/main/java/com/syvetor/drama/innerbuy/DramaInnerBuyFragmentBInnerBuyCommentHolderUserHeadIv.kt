/*
 * Finds the user_head_iv ImageView inside the item view passed to the constructor.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 用户头像
 */
class DramaInnerBuyFragmentBInnerBuyCommentHolderUserHeadIv(@JvmField val itemView: View) :
    Lambda<ImageView?>(0), () -> ImageView? {
    /**
     * The search repeats on every call, and the result is null when itemView lacks user_head_iv.
     */
    override fun invoke(): ImageView? = itemView.findViewById<ImageView>(
        R.id.user_head_iv)
}
