/*
 * Abstract base for a draggable overlay view that holds its id, layout parameters, launch mode and
 * saved state, and implements the lifecycle and drag callbacks. Each callback here is empty or
 * returns a fixed value, and the getters give null or -1, so any real behaviour must come from
 * subclass overrides. Override and open members can be replaced; plain functions are final in
 * Kotlin and keep these fixed results.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode
import com.didichuxing.doraemonkit.kit.core.DokitFrameLayout

/**
 * 可视化插件展示的基础类
 *
 */
abstract class DokitViewBase : DokitViewCallbacks,
    DokitDragHandler.DragListener {
    /**
     * Dokit View的标识
     */
    var dokitId: String = ""

    /**
     * Dokit View FrameLayout的LayoutParams
     */
    var layoutParams: FrameLayout.LayoutParams? = null

    /**
     * Dokit View WindowManager的LayoutParams
     */
    var windowLayoutParams: WindowManager.LayoutParams? = null

    /**
     * context
     */
    val context: Context?
        get() = null

    /**
     * context.getResource
     */
    val resources: Resources?
        get() = null

    /**
     * DokitView的启动模式
     */
    var launchMode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE

    /**
     * View是否还在前台
     */
    var isResumed: Boolean = false
        /**
         * Only this class may assign it and none of its members does, so it stays false.
         */
        private set

    /**
     * View的一些临时存储数据
     */
    var savedState: Bundle? = null

    /**
     * 默认的X位置
     */
    val defaultX: Int
        get() = -1

    /**
     * 默认的Y位置
     */
    val defaultY: Int
        get() = -1

    /**
     * 是否支持生命周期严格模式
     */
    open fun isModal(): Boolean = true

    /**
     * 是否可拖动
     *
     * return Boolean
     */
    override fun isDragEnabled(): Boolean = true

    /**
     * 拖动时的回调
     *
     * @param dx x轴变化量
     * @param dy y轴变化量
     */
    override fun onDrag(x: Int, y: Int, dx: Int, dy: Int) {

    }

    /**
     * 拖动监听
     * @param x x轴
     * @param y y轴
     */
    override fun onDragStart(x: Int, y: Int) {
    }

    /**
     * 标签
     */
    val tag: String = ""

    /**
     * 始终为空的占位字段
     */
    @JvmField
    var placeholder: Nothing? = null

    /**
     * 边缘吸附效果
     *
     * @return 默认不开启
     */
    val isEdgeSnapEnabled: Boolean
        get() = false


    /**
     * Fixed false even though isDragEnabled returns true; a subclass overrides each one
     * separately.
     */
    override fun canDrag(): Boolean = false

    /**
     * Final and empty: the root passed in is not stored, so getDokitFrameLayout keeps returning
     * null.
     */
    fun attachDecorView(decorRootView: FrameLayout?) {

    }

    fun attachActivity(activity: Activity) {

    }

    override fun onCreate() {

    }

    fun onAttach() {

    }

    override fun onChildAttached(dokitView: DokitViewBase?) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onBackPressed(): Boolean = false

    /**
     * Open hook, like onViewHidden, onResumeFromBack, onPostLayout and isModal; the default does
     * nothing.
     */
    open fun onDetach() {

    }

    override fun onDestroy() {

    }

    open fun onViewHidden() {

    }

    override fun onPositionChanged(x: Int, y: Int) {

    }

    open fun onResumeFromBack(tag: String, isActivityBackResume: Boolean) {

    }

    open fun onPostLayout() {

    }

    fun getActivity(): Activity? {
        return null
    }

    fun getTouchView(): View? {
        return null
    }

    /**
     * 获取rootView
     *
     */
    fun getDokitFrameLayout(): DokitFrameLayout? {
        return null
    }

    /**
     * Final and empty, so the runnable is never run; postDelayedTask likewise ignores both of its
     * arguments.
     */
    fun postTask(run: Runnable) {

    }

    fun postDelayedTask(
        run: Runnable,
        delayMillis: Long
    ) {
    }

    fun getStringById(@StringRes resId: Int): String? {
        return null
    }

    /**
     * Returns null for any id, whatever T the caller infers, so callers must handle null.
     */
    fun <T : View?> findViewById(@IdRes id: Int): T? {
        return null
    }

    override fun onStop() {
    }
}
