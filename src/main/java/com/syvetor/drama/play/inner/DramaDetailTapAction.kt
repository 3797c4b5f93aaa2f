/*
 * Reports a tap on a drama's detail entry by handing the item, with the fragment's module name,
 * module order and search keywords, to the tracking reporter when invoked.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 创建一个处理Function0接口行为的类
 * 该类主要用于处理戏剧详细信息的点击事件
 * @param dramaItem 戏剧项目对象，用于报告戏剧信息
 * @param fragment 内部戏剧播放器对象，用于获取模块名称、模块顺序等信息
 */
class DramaDetailTapAction(
    private val dramaItem: DramaItem,
    private val fragment: InnerDramaPlayFragment,
) : () -> Unit {
    /**
     * 实现invoke方法，当点击事件触发时会被调用
     */
    override fun invoke() {
        DramaTrackReporter.trackModuleTap(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
