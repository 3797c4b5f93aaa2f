/*
 * Every function and both properties return AppUtils.isAppDebug(), whether the app is debuggable.
 * The @JvmName annotations give the two property getters Java names that differ from the functions
 * of the same names.
 */
package unnamed

import com.blankj.utilcode.util.AppUtils

object DebugFlags {

    @JvmStatic
    fun isDebug(): Boolean = AppUtils.isAppDebug()

    @JvmStatic
    fun isEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebug()

    @JvmStatic
    fun isLogEnabled(): Boolean = isDebug()

    @JvmStatic
    fun get(): Boolean = isDebug()

    @JvmStatic
    fun getMinInterval(): Boolean = isDebug()

    val isEnabled: Boolean
        @JvmName("isEnabledValue") get() = isDebug()

    val isDebug: Boolean
        @JvmName("isDebugValue") get() = isDebug()
}
