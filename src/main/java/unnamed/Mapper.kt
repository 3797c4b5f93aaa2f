/*
 * Declares a conversion from a wrapper value to a result, given the property being accessed.
 */
package unnamed

import kotlin.reflect.KProperty

interface Mapper<T, V> {
    fun transform(wrapper: T, property: KProperty<*>): V
}
