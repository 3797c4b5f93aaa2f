package com.syvetor.basis.base.dialog

import android.content.Context

/** A loading dialog over the whole page, with a description line. */
class CoverPageLoadingDialog(context: Context, desc: String?, cancelable: Boolean, canceledOnTouchOutside: Boolean) :
    LoadingV2Dialog(context) {
    init {
        setHint(desc)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun showDesc(desc: String?) = setHint(desc)
}
