/*
 * Holds a single read-only name, set when the object is made.
 */
package unnamed

class GroupMetrics(val name: String)
