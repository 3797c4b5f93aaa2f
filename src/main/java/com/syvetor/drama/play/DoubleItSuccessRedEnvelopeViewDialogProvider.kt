/*
 * Each call builds a new DoubleItSuccessRedEnvelopeViewDialog from the stored context.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItSuccessRedEnvelopeViewDialogProvider(private val context: Context) :
    () -> DoubleItSuccessRedEnvelopeViewDialog {
    override fun invoke(): DoubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(context)
}
