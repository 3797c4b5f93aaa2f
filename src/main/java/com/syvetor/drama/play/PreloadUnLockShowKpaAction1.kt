/*
 * Opens CPOnSPage with the primary label when the presenter reports that the given value matches
 * its user type.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AppStrings2
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaAction1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(aPosition: Int) {
        // Nothing happens on a non-matching value.
        if (presenter.isMatchedUserType(aPosition)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getPrimaryLabel()
            CPOnSPage.start(activity, AppStrings2.getPrimaryLabel())
        }
    }
}
