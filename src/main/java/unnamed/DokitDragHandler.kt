/*
 * Holds only the DragListener interface; the object itself has no state and no behavior.
 */
package unnamed

/**
 * 调试浮窗的拖动处理
 */
object DokitDragHandler {
    interface DragListener {
        fun isDragEnabled(): Boolean
        fun canDrag(): Boolean
        fun onDragStart(x: Int, y: Int)
        fun onDrag(x: Int, y: Int, dx: Int, dy: Int)
    }
}
