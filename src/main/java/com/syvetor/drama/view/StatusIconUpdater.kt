/*
 * Updates the tip view's video icon and texts from an integer user type. The types checked by
 * isUserType1101 through 1104 and isUserType1106 switch the icon and set a countdown suffix. Those
 * types, plus the one checked by isUserType1004, get one free-get text and return early. All other
 * types fall through to the final text assignment.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction
import unnamed.StringDecoder

internal class StatusIconUpdater(
    private val view: NewUserTipView
) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        invoke((p1 as Number).toInt())
        return Unit
    }

    fun invoke(i: Int) {
        val userUtil = UserUtil.instance
        if (userUtil.isUserType1101(i) || userUtil.isUserType1102(i) || userUtil.isUserType1103(i) || userUtil.isUserType1106(i) || userUtil.isUserType1104(i)) {
            // The safe call skips the update when the view currently has no icon view.
            NewUserTipView.getVideoIconViewStatic(view)?.setImageResource(R.drawable.drama_video_icon2)
            NewUserTipView.setCountdownSuffix(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (userUtil.isUserType1004(i) || userUtil.isUserType1101(i) || userUtil.isUserType1102(i) || userUtil.isUserType1103(i) || userUtil.isUserType1106(i) || userUtil.isUserType1104(i)) {
            NewUserTipView.getFreeGetTvStatic(view)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Returning here keeps the final assignment from overwriting the text that was just
            // set.
            return
        }
        NewUserTipView.getFreeGetTvStatic(view)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
