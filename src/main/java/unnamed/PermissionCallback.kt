/*
 * Reports the outcome of a permission request through three separate methods.
 */
package unnamed

/**
 * 必要权限申请的结果
 */
interface PermissionCallback {
    /** 需要申请，申请页即将打开 */
    fun onRequired()

    fun onGranted()

    fun onDenied()
}
