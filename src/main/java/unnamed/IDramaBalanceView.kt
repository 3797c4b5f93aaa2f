package unnamed

/**
 * 剧集播放页顶部的余额与观剧券区域 (the same view as [BalanceViewApi])
 */
interface IDramaBalanceView : BalanceViewApi
