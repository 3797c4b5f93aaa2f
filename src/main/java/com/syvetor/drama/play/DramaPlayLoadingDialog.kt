/*
 * Builds a new loading dialog for the play activity on each call, using the color_000000 resource;
 * it is not cancelable, so back presses and outside touches do not dismiss it.
 */
package com.syvetor.drama.play

import androidx.core.content.ContextCompat
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R

class DramaPlayLoadingDialog(private val activity: DramaPlayActivity) : (() -> LoadingV2Dialog?) {
    override fun invoke(): LoadingV2Dialog = LoadingV2Dialog(
        activity,
        ContextCompat.getColor(activity, R.color.color_000000)
    ).apply {
        setCancelable(false)
    }
}
