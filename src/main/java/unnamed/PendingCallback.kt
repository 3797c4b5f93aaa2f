/*
 * Java and Kotlin lambdas can implement this single no-argument action.
 */
package unnamed

/**
 * 等条件满足后再执行的动作（如登录完成后继续跳转）
 */
fun interface PendingCallback {
    fun invoke()
}
