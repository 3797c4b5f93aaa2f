package unnamed

object LazyFactory {
    fun <T> lazy(initializer: () -> T): LazyValue<T> = kotlin.lazy(initializer)
}
