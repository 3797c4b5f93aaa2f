package unnamed

/** 首页主界面（与 [MainView] 同一接口） */
typealias DramaMainView = MainView
