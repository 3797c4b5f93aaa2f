/*
 * Creates a new NewUserRedPocketSuccessDialogV3 bound to the play activity each time it is
 * invoked.
 */
package com.syvetor.drama.play

class DramaPlayNewUserRedPocketDialog(private val activity: DramaPlayActivity) : (() -> NewUserRedPocketSuccessDialogV3?) {
    override fun invoke(): NewUserRedPocketSuccessDialogV3 =
        NewUserRedPocketSuccessDialogV3(activity)
}
