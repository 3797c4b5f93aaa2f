package unnamed

fun interface OneArgFunction<in P, out R> {
    operator fun invoke(p: P): R
}
