/*
 * Routes a user type code to the next step of the main flow. Each recognised code builds its own
 * continuation and hands it to UserUtil.needShowNewUserRedPocket, while a code that nothing
 * matches goes to presenter.checkNewUserTip. Checks run in order: types accepted by isUserType1002
 * or isUserType1105 first, then those accepted by the 1101–1106 predicates, and only then the
 * literal codes 1001, 1003, 1004 and 1005.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 主流程 - 用户类型回调
 */
class MainFlowUserTypeCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // A type accepted by both predicates runs both decode pairs below but still hands off a
        // single StartMainFlowServiceLambda.
        if (UserUtil.isUserType1002(userType) || UserUtil.isUserType1105(userType)) {
            if (UserUtil.isUserType1002(userType)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserUtil.isUserType1105(userType)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            UserUtil.needShowNewUserRedPocket(StartMainFlowServiceLambda(presenter))
        } else if (UserUtil.isUserType1101(userType) || UserUtil.isUserType1102(userType) ||
            UserUtil.isUserType1103(userType) || UserUtil.isUserType1106(userType) ||
            UserUtil.isUserType1104(userType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This continuation also receives the raw userType and the activity, unlike the
            // service lambda above.
            UserUtil.needShowNewUserRedPocket(StartMainFlowGuideLambda(userType, activity, presenter))
        } else {
            // Reached only when none of the seven isUserType predicates match, so the literal
            // codes are compared only after those checks.
            when (userType) {
                1001 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // MainFlowStep3, MainFlowStep5 and MainFlowStep6 receive the activity;
                    // MainFlowStep4 receives only the presenter.
                    UserUtil.needShowNewUserRedPocket(MainFlowStep3(presenter, activity))
                }
                1003 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(MainFlowStep4(presenter))
                }
                1004 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(MainFlowStep5(presenter, activity))
                }
                1005 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(MainFlowStep6(presenter, activity))
                }
                else -> {
                    // A code matched by no predicate or case above skips needShowNewUserRedPocket
                    // and goes straight to the new-user tip check.
                    presenter.checkNewUserTip()
                }
            }
        }
    }
}
