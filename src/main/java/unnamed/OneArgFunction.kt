/*
 * A one-argument function type that both Java and Kotlin lambdas can implement.
 */
package unnamed

fun interface OneArgFunction<in P, out R> : (P) -> R {
    override operator fun invoke(p: P): R
}
