/*
 * Builds a new FanliSuccessRedEnvelopeViewDialog from the held context on every invoke.
 */
package com.syvetor.drama.play

import android.content.Context

internal class FanliSuccessRedEnvelopeViewDialogProvider(
    private val context: Context
) : Function0<FanliSuccessRedEnvelopeViewDialog> {

    override fun invoke(): FanliSuccessRedEnvelopeViewDialog {
        return FanliSuccessRedEnvelopeViewDialog(context)
    }
}
