/*
 * Creates a new double-it red envelope dialog on the held context each time it is invoked, so no
 * dialog instance is shared between calls.
 */
package com.syvetor.drama.play

import android.content.Context

internal class DoubleItRedEnvelopeView2DialogProvider(
    private val context: Context
) : Function0<DoubleItRedEnvelopeView2Dialog> {

    override fun invoke(): DoubleItRedEnvelopeView2Dialog {
        return DoubleItRedEnvelopeView2Dialog(context)
    }
}
