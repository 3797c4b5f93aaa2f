/*
 * Contract for the main screen. It covers two variants of the new-user red pocket loading view, a
 * red pocket dialog with an open timer that starts, pauses and resumes, tips, tab display and
 * scrolling, award receipt, the new-user guide and the member-success dialog.
 */
package unnamed

interface MainView {
    fun goToInnerBuyPage(isNewUser: Boolean)
    fun showNewUserRedPocketLoadingView()
    fun dismissNewUserRedPocketLoadingView()
    fun showNewUserRedPocketLoadingView2()
    fun dismissNewUserRedPocketLoadingView2()
    fun showFloatWindow()
    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)
    fun startNewUserRedPocketDialogOpenTimber()
    fun pauseNewUserRedPocketDialogOpenTimber()
    fun resumeNewUserRedPocketDialogOpenTimber()
    fun newUserRedPocketDialogIsDismiss(): Boolean
    fun showNewUserTip(show: Boolean)
    fun showNewUserUnLockSuccessTip()
    fun showTabPage(mainTabs: List<MainTabItem>)
    fun receiveAward(newUserRedPocketLoaded: Boolean, adResult: AdResult?)
    fun scrollToTab(style: Int)
    fun showMainTab(sourceType: Int)
    fun removePrivilegeItem()
    fun showNewUserGuide(introApiResponse: Any?)
    fun showReceiveMemberSuccessDialog(vipExpiredTime: Long, state: Int)
}
