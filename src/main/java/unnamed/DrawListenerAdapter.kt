/*
 * Adapts the SDK's draw-feed listener callbacks to a DrawEventHost and keeps the shared
 * DrawWidgetHolder's page index in step. Page, video and refresh callbacks call the superclass
 * first and then forward to the host. Quiz callbacks give the host a lambda that reports the
 * chosen answer back through the SDK's quiz handler.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler

/**
 * 将 SDK 的 IDPDrawListener 回调委托给宿主 DrawEventHost 的适配器。
 */
class DrawListenerAdapter(
    private val host: DrawEventHost,
    private val holder: DrawWidgetFactory.DrawWidgetHolder
) : IDPDrawListener() {

    /**
     * 兼容旧接口：优先使用宿主创建的视图，为空时返回轻量占位视图，避免 SDK 拿到 null。
     */
    @Suppress("DEPRECATION")
    override fun onCreateQuizView(parent: ViewGroup?): View {
        // The SDK expects a non-null view, so a null from the host is replaced by an empty
        // FrameLayout built on the application context.
        return host.createQuizView(parent)
            ?: FrameLayout(AppHelper.getApplication())
    }

    /**
     * 旧版兼容回调：转发到宿主模块处理。
     */
    @Suppress("DEPRECATION")
    override fun onQuizBindData(
        view: View?,
        options: MutableList<String>?,
        answer: Int,
        lastAnswer: Int,
        quizHandler: IDPQuizHandler?,
        map: MutableMap<String, Any>?
    ) {
        host.onQuizBindData(view, options, answer, lastAnswer, { selected ->
            reportQuizResult(quizHandler, selected)
        }, map)
    }

    override fun onDPPageChange(position: Int, extra: MutableMap<String, Any>?) {
        super.onDPPageChange(position, extra)
        host.onPageChange(position, extra)
        // Recording the position here is what DrawWidgetHolder's paging relies on: after position
        // 3, nextPage asks for page 4.
        holder.currentPage = position
    }

    override fun onDPVideoPlay(map: Map<String, Any?>?) {
        super.onDPVideoPlay(map)
        host.onVideoPlay(map)
    }

    override fun onDPVideoContinue(map: Map<String, Any?>?) {
        super.onDPVideoContinue(map)
        host.onVideoContinue(map)
    }

    override fun onDPVideoCompletion(map: Map<String, Any?>?) {
        super.onDPVideoCompletion(map)
        host.onVideoCompletion(map)
    }

    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        host.onRefreshFinish()
    }

    /**
     * 上报答题结果，handler 为空时忽略。
     */
    private fun reportQuizResult(handler: IDPQuizHandler?, selectedIndex: Int) {
        handler?.reportResult(selectedIndex)
    }
}
