package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 特殊用户类型处理和默认处理
 */
class PreLoadUserTypeAction(private val activity: Activity): kotlin.jvm.functions.Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when {
            UserUtil.isUserType1101(p1) || UserUtil.isUserType1102(p1)
                    || UserUtil.isUserType1103(p1) || UserUtil.isUserType1106(p1)
                    || UserUtil.isUserType1104(p1) -> {
                UserUtil.isNewUser(PreLoadUserTypeFallback(activity, p1))
            }
            else -> {
                when (p1) {
                    1001,
                    1004 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadUserType1001Callback(activity)
                        )
                    }
                    1002 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadUserType1002Callback(activity)
                        )
                    }
                    1003 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadUserType1003Callback(activity)
                        )
                    }
                    1005 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadUserType1005Callback(activity)
                        )
                    }
                    else -> {
                        UserUtil.isNewUser(PreLoadOtherUserTypeAction(activity))
                    }
                }

            }
        }
    }

}
