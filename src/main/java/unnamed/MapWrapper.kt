/*
 * Combines read-only Map with MapSource, and implementers must supply asMap typed as Map<K, V>.
 */
package unnamed

interface MapWrapper<K, V> : Map<K, V>, MapSource<K, V> {
    override val asMap: Map<K, V>
}
