/*
 * Callbacks to the purchase page: goods list, carousel dramas with their default centre index, and
 * order outcome with optional error.
 */
package unnamed

interface InnerBuyView {
    fun goodsListCallback(goodsList: List<UserProfileData.MemberInfo.MemberGoods>)
    fun carouselDramasCallback(list: List<DramaItem>, defaultCentraPosition: Int)
    fun orderWithCommodityCallback(success: Boolean, errorInfo: String?)
}
