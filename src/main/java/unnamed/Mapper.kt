package unnamed

interface Mapper<T, V> {
    fun transform(wrapper: T, property: PropertyRef<*>): V
}
