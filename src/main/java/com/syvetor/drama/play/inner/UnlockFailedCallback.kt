/*
 * On unlock failure the message is ignored, but the balance callback still fires with the current
 * episode number.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfileData.ConfigInfo
import unnamed.OneArgFunction

class UnlockFailedCallback(
    private val fragment: InnerDramaPlayFragment,
    private val gzZPDrama: ConfigInfo.TopDramaConfig
) : OneArgFunction<String, Unit> {
    override fun invoke(message: String) {
        fragment.dramaPlayCallBack?.onBalanceChanged(gzZPDrama.current)
    }
}
