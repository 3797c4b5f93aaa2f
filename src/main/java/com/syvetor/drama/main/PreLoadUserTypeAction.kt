/*
 * Routes an integer user type to the next preload step. Codes passing isUserType1101 to 1104 or
 * 1106 go to an isNewUser check with PreLoadDramaAStepOne, which also receives the code. Literal
 * codes 1001 to 1005 each pick a step for the new-user red-pocket check, with 1001 and 1004
 * sharing step two. Any other code falls back to isNewUser with PreLoadDramaAStepSix.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 特殊用户类型处理和默认处理
 */
class PreLoadUserTypeAction(private val activity: Activity): (Int) -> Unit {
    override fun invoke(p1: Int) {
        when {
            UserUtil.isUserType1101(p1) || UserUtil.isUserType1102(p1)
                    || UserUtil.isUserType1103(p1) || UserUtil.isUserType1106(p1)
                    || UserUtil.isUserType1104(p1) -> {
                UserUtil.isNewUser(PreLoadDramaAStepOne(activity, p1))
            }
            else -> {
                // Literal values are compared only after every isUserType check above has rejected
                // the code.
                when (p1) {
                    1001,
                    1004 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadDramaAStepTwo(activity)
                        )
                    }
                    1002 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadDramaAStepThree(activity)
                        )
                    }
                    1003 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadDramaAStepFour(activity)
                        )
                    }
                    1005 -> {
                        UserUtil.needShowNewUserRedPocket(
                            PreLoadDramaAStepFive(activity)
                        )
                    }
                    else -> {
                        UserUtil.isNewUser(PreLoadDramaAStepSix(activity))
                    }
                }

            }
        }
    }

}
