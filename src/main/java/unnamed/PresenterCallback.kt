/*
 * Receives what a presenter loads: heat-sorted dramas, balance, history, the bound avatar url,
 * level and mode.
 */
package unnamed

interface PresenterCallback {
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatDramaItem>)
    fun balanceInfoCallback(info: UserProfileData.BalanceInfo)
    fun dramaListHistoryCallback(dramaList: List<DramaItem>)
    fun userBindInfoCallback(userIconUrl: String?)
    fun userLevelCallback(userLevel: Int)
    fun userModeCallback(userMode: String?)
}
