/*
 * A home page that reports the top of its drama data area and shows or hides loading.
 */
package unnamed

/**
 * 首页剧集内容区的页面：给出剧集数据区顶部的位置
 */
interface DramaDataProvider {
    fun getDramaDataTop(): Int
    fun showLoading()
    fun hideLoading()
}
