/*
 * Opens CPOnSPage with the primary label, but only for the user type tested by isUserType2001.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings2
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaAction2(private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(uType: Int) {
        // Any other type leaves the activity untouched.
        if (UserUtil.isUserType2001(uType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getPrimaryLabel()
            CPOnSPage.start(activity, AppStrings2.getPrimaryLabel())
        }
    }
}
