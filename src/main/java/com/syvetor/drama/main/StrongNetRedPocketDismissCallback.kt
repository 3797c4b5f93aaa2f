/*
 * Acts as the go callback of the new-user red-pocket success dialog. It either reports an event to
 * the float window or opens the first drama's play screen, and then always checks the
 * withdraw-guide test group.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.StringDecoder

class StrongNetRedPocketDismissCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String,
) : BiCallback<IntArray?, IntArray?, Unit> {
    /**
     * Both arrays are ignored; the branch depends only on isCanWithdraw from the constructor.
     */
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isCanWithdraw) {
            DramaCommonWebView.getFloatWindow().reportEvent(1, 1, firstDrama.idString)
        } else {
            // Navigation is skipped when the fragment has no context.
            fragment.context?.let {
                DramaPlayActivity.navigateToDramaPlay(
                    firstDrama.idString,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    it
                )
            }
        }
        // This runs on both branches, and the group result goes to a callback that holds the same
        // drama.
        UserUtil.isWithdrawGuideTestGroup(StrongNetFirstDramaCallbackAlt(firstDrama))
    }
}
