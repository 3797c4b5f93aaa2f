package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

/**
 * 创建一个处理Function0接口行为的类
 * 恢复视频播放、通知播放回调并上报模块返回
 * @param fragment 内部戏剧播放片段，用于控制视频播放
 * @param dramaItem 戏剧项目，包含戏剧的详细信息
 */
class DramaDetailResumeAction(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    /**
     * 实现invoke方法
     */
    override fun invoke() {
        // 恢复视频播放
        fragment.resumeVideo()

        // 通知播放回调
        fragment.dramaPlayCallBack?.onVideoCompleted()

        // 跟踪模块返回的行为
        DramaTrackReporter.trackModuleReturn(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
