package unnamed

/**
 * 随页面恢复、暂停与销毁的 Presenter (the same as [BasePresenter])
 */
interface IPresenter : BasePresenter
