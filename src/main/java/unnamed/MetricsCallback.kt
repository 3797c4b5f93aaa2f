/*
 * Marker interface with no members, implemented only as a type tag.
 */
package unnamed

interface MetricsCallback
