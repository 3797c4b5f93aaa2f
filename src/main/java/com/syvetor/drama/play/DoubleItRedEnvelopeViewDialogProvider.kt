/*
 * Each call builds a new DoubleItRedEnvelopeViewDialog from the stored context.
 */
package com.syvetor.drama.play

import android.content.Context

class DoubleItRedEnvelopeViewDialogProvider(private val context: Context) :
    () -> DoubleItRedEnvelopeViewDialog {
    override fun invoke(): DoubleItRedEnvelopeViewDialog {
        return DoubleItRedEnvelopeViewDialog(context)
    }
}
