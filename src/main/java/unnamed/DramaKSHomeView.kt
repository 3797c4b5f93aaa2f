/*
 * Receives the user's balance info from UserProfileData for the drama home screen.
 */
package unnamed

interface DramaKSHomeView {
    fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo)
}
