package unnamed

fun interface ZeroArgFunction<out R> {
    operator fun invoke(): R
}
