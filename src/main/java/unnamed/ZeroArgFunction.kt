/*
 * A fun interface that is also a () -> R function type.
 */
package unnamed

fun interface ZeroArgFunction<out R> : () -> R {
    override operator fun invoke(): R
}
