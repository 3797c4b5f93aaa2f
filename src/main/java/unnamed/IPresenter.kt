package unnamed

/**
 * 随页面恢复与暂停的 Presenter
 */
interface IPresenter {
    fun resume()
    fun pause()
}
