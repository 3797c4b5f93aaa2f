package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/**
 * 禁用触摸区域回调基类
 */
abstract class TouchAreaCallback : TouchAreaListener {

    /**
     * 不响应事件
     *
     * @param list 不响应区 结构列表
     */
    abstract fun onDisableTouchAreas(list: List<DisableTouchAreaBean>)

}
