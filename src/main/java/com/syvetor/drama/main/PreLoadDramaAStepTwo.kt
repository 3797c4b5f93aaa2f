/*
 * On a true result, requests three page loads through the shared ACompareLoadCenter instance using
 * the activity passed at construction. A false result is ignored, and so is the int argument.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAStepTwo(private val activity: Activity) : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            // the decoded values below are not used further
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Each loadPage call gets its own decoded key, and the calls are made one after
            // another in the order written.
            ACompareLoadCenter.instance.loadPage(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), activity)
            ACompareLoadCenter.instance.loadPage(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), activity)
            // This is the third and last request. Unlike step five, nothing here opens a page or
            // posts a delayed ad preload.
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity
            )
        }
    }
}
