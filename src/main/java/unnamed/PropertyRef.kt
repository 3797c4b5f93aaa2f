package unnamed

import kotlin.reflect.KProperty

typealias PropertyRef<T> = KProperty<T>
