/*
 * Builds a draw-feed widget through DPSdk with fixed content and channel settings. It returns a
 * holder that exposes the widget and its fragment and implements paging for the host. The holder
 * is created before the widget so that the listener adapter can write page changes into it.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Draw 流组件工厂。
 */
class DrawWidgetFactory {

    fun createWidget(
        enableRefresh: Boolean = true,
        progressBarStyle: Int = 2,
        host: DrawEventHost
    ): DrawWidgetHolder {
        val holder = DrawWidgetHolder()

        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(DrawListenerAdapter(host, holder))
                .adListener(AdListenerStub())
        )

        holder.widget = widget
        holder.fragment = widget?.fragment

        return holder
    }

    /**
     * 持有组件引用并提供翻页操作。
     */
    class DrawWidgetHolder : DrawEventHost.PageControl {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        /**
         * Stays -1 until the first page-change callback; from that state nextPage targets page 0
         * and prevPage targets -2.
         */
        var currentPage: Int = -1

        override fun nextPage() {
            // Exceptions thrown by setCurrentPage are caught and discarded, so they never reach
            // the caller of nextPage or prevPage.
            try {
                widget?.setCurrentPage(currentPage + 1)
            } catch (e: Exception) {
            }
        }

        override fun prevPage() {
            try {
                widget?.setCurrentPage(currentPage - 1)
            } catch (e: Exception) {
            }
        }

        override fun pause() {
        }

        override fun resume() {
        }
    }
}
