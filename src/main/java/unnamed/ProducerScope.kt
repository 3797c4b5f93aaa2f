package unnamed

typealias ProducerScope<T, R> = DeepRecursiveScope<T, R>
