/*
 * Exposes its contents as a read-only Kotlin Map through asMap.
 */
package unnamed

interface MapSource<K, V> {
    val asMap: Map<K, V>
}
