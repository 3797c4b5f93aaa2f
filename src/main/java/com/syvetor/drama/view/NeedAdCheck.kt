/*
 * Maps an integer user type to a boolean for the wrapped callback: the eight listed user types
 * give false, and every other value gives true.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction

internal class NeedAdCheck(
    private val callback: OneArgFunction<Boolean, Unit>
) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The untyped argument is read as a Number, so a Long or Double value is narrowed to Int
        // before the checks.
        invoke((p1 as Number).toInt())
        return Unit
    }

    fun invoke(i: Int) {
        val userUtil = UserUtil.instance
        if (userUtil.isUserType1001(i) || userUtil.isUserType1003(i) || userUtil.isUserType1005(i) || userUtil.isUserType5(i) ||
            userUtil.isUserType6(i) || userUtil.isUserType7(i) || userUtil.isUserType8(i) || userUtil.isUserType1105(i)
        ) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
