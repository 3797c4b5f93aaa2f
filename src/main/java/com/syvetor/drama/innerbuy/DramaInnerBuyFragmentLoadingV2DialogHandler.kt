/*
 * Supplies a new Handler bound to the main looper on each call, so posted work runs on the UI
 * thread.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper

object DramaInnerBuyFragmentLoadingV2DialogHandler : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
