/*
 * Starts the award-dialog chain for a given dialog. It asks UserUtil whether the new-user red
 * pocket applies and passes the balance bean, dialog and activity on to UserTypeLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Lambda

import unnamed.AnimationDialog2
import unnamed.UserInfo3

class ShowDialogLambda(
    private val movieTicketBalanceBean: UserInfo3,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), (AnimationDialog2)->Unit {
    override fun invoke(successMovieTicketDramaDialog: AnimationDialog2) {
        UserUtil.needShowNewUserRedPocket(UserTypeLambda(movieTicketBalanceBean, successMovieTicketDramaDialog, activity))
    }
}
