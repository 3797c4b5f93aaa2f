/*
 * Namespace object whose only member is the empty ExtInterceptorProxy interface.
 */
package unnamed

/** 调试工具的外部拦截器 */
object InterceptorHolder {
    interface ExtInterceptorProxy
}
