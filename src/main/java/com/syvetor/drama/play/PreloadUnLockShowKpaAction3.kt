/*
 * Opens CPOnSPage with the primary label when the given user type is any of four UserUtil types.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings2
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaAction3(private val activity: Activity) : Function1<Int, Unit> {
    override fun invoke(uType: Int) {
        // A single match among the four checks is enough; for example, a value that is only type
        // 1104 still opens the page.
        if (UserUtil.isUserType1102(uType)
            || UserUtil.isUserType1103(uType)
            || UserUtil.isUserType1106(uType)
            || UserUtil.isUserType1104(uType)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getPrimaryLabel()
            CPOnSPage.start(activity, AppStrings2.getPrimaryLabel())
        }
    }
}
