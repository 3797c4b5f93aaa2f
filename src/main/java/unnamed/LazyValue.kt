package unnamed

typealias LazyValue<T> = Lazy<T>
